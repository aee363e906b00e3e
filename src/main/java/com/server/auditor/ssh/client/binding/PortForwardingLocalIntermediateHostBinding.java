/*
 * Binds the port_forwarding_local_intermediate_host layout: a CoordinatorLayout root with an
 * included action bar, an action-bar ConstraintLayout, a scroll view, an image view, two text
 * views and a select-host button. inflate builds the tree and hands the root to bind. bind looks
 * up seven child ids in order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing one.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class PortForwardingLocalIntermediateHostBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is the nested binding of the action_bar include. Its inner views are reached through
     * this object.
     */
    @NonNull
    public final ActionBarBinding4 actionBar;

    @NonNull
    public final ConstraintLayout actionBarLayout;

    @NonNull
    public final AppCompatTextView localRuleDescription;

    @NonNull
    public final AppCompatTextView localRuleSubtitle;

    @NonNull
    public final AppCompatImageView ruleTypeAnimation;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton selectHostButton;

    private PortForwardingLocalIntermediateHostBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ActionBarBinding4 actionBar, @NonNull ConstraintLayout actionBarLayout,
            @NonNull AppCompatTextView localRuleDescription,
            @NonNull AppCompatTextView localRuleSubtitle,
            @NonNull AppCompatImageView ruleTypeAnimation, @NonNull NestedScrollView scrollView,
            @NonNull MaterialButton selectHostButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionBarLayout = actionBarLayout;
        this.localRuleDescription = localRuleDescription;
        this.localRuleSubtitle = localRuleSubtitle;
        this.ruleTypeAnimation = ruleTypeAnimation;
        this.scrollView = scrollView;
        this.selectHostButton = selectHostButton;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortForwardingLocalIntermediateHostBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The root is added to the parent below, and
        // only if attachToParent is true, in which case the parent must not be null.
        View root = inflater.inflate(R.layout.port_forwarding_local_intermediate_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortForwardingLocalIntermediateHostBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested bind runs only after the include is found, so a missing include reports
            // action_bar.
            ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

            id = R.id.action_bar_layout;
            ConstraintLayout actionBarLayout = rootView.findViewById(id);
            if (actionBarLayout == null) {
                break missingId;
            }

            id = R.id.local_rule_description;
            AppCompatTextView localRuleDescription = rootView.findViewById(id);
            if (localRuleDescription == null) {
                break missingId;
            }

            id = R.id.local_rule_subtitle;
            AppCompatTextView localRuleSubtitle = rootView.findViewById(id);
            if (localRuleSubtitle == null) {
                break missingId;
            }

            id = R.id.rule_type_animation;
            AppCompatImageView ruleTypeAnimation = rootView.findViewById(id);
            if (ruleTypeAnimation == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // select_host_button is checked last. It is named in the exception only if all six
            // earlier ids were present.
            id = R.id.select_host_button;
            MaterialButton selectHostButton = rootView.findViewById(id);
            if (selectHostButton == null) {
                break missingId;
            }

            // The root is cast, not looked up, so the view passed to bind must be a
            // CoordinatorLayout.
            return new PortForwardingLocalIntermediateHostBinding((CoordinatorLayout) rootView,
                    binding_actionBar, actionBarLayout, localRuleDescription, localRuleSubtitle,
                    ruleTypeAnimation, scrollView, selectHostButton);
        }
        // For example, if local_rule_subtitle and select_host_button are both missing,
        // local_rule_subtitle is checked first and is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
