/*
 * Binds the port_forwarding_local_destination_host layout, whose root is a CoordinatorLayout. It
 * exposes the included action bar, an action-bar ConstraintLayout, a scroll view, an image view,
 * two text views, a continue button, and two edit texts each paired with a TextInputLayout.
 * inflate builds the tree and passes its root to bind, which looks up eleven child ids in a fixed
 * order. The binding is created only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException with the resource name of the first id not found, and no partial binding is
 * returned.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class PortForwardingLocalDestinationHostBinding {
    /**
     * This field is private, so callers reach the root through getRoot, which returns it typed as
     * a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is a nested ActionBarBinding4 over the include found under action_bar. The include's
     * own child views are reached through it, not through fields here.
     */
    @NonNull
    public final ActionBarBinding4 actionBar;

    @NonNull
    public final ConstraintLayout actionBarLayout;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * The edit text and its TextInputLayout wrapper are found under separate ids and stored as
     * separate fields. Both ids must exist for bind to succeed.
     */
    @NonNull
    public final AppCompatEditText destinationAddressEditText;

    @NonNull
    public final TextInputLayout destinationAddressLayout;

    @NonNull
    public final AppCompatEditText destinationPortEditText;

    @NonNull
    public final TextInputLayout destinationPortLayout;

    @NonNull
    public final AppCompatTextView localRuleDescription;

    @NonNull
    public final AppCompatTextView localRuleSubtitle;

    @NonNull
    public final AppCompatImageView ruleTypeAnimation;

    @NonNull
    public final NestedScrollView scrollView;

    private PortForwardingLocalDestinationHostBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ActionBarBinding4 actionBar, @NonNull ConstraintLayout actionBarLayout,
            @NonNull MaterialButton continueButton,
            @NonNull AppCompatEditText destinationAddressEditText,
            @NonNull TextInputLayout destinationAddressLayout,
            @NonNull AppCompatEditText destinationPortEditText,
            @NonNull TextInputLayout destinationPortLayout,
            @NonNull AppCompatTextView localRuleDescription,
            @NonNull AppCompatTextView localRuleSubtitle,
            @NonNull AppCompatImageView ruleTypeAnimation, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionBarLayout = actionBarLayout;
        this.continueButton = continueButton;
        this.destinationAddressEditText = destinationAddressEditText;
        this.destinationAddressLayout = destinationAddressLayout;
        this.destinationPortEditText = destinationPortEditText;
        this.destinationPortLayout = destinationPortLayout;
        this.localRuleDescription = localRuleDescription;
        this.localRuleSubtitle = localRuleSubtitle;
        this.ruleTypeAnimation = ruleTypeAnimation;
        this.scrollView = scrollView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortForwardingLocalDestinationHostBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout parameters. Attaching happens
        // explicitly below, which is why attachToRoot is false here.
        View root = inflater.inflate(R.layout.port_forwarding_local_destination_host, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortForwardingLocalDestinationHostBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested binding is created only once the include view is known to exist. A
            // missing include is therefore reported under the action_bar id.
            ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

            // action_bar_layout is checked separately from the action_bar include, so the layout
            // must define both ids.
            id = R.id.action_bar_layout;
            ConstraintLayout actionBarLayout = rootView.findViewById(id);
            if (actionBarLayout == null) {
                break missingId;
            }

            id = R.id.continue_button;
            MaterialButton continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.destination_address_edit_text;
            AppCompatEditText destinationAddressEditText = rootView.findViewById(id);
            if (destinationAddressEditText == null) {
                break missingId;
            }

            id = R.id.destination_address_layout;
            TextInputLayout destinationAddressLayout = rootView.findViewById(id);
            if (destinationAddressLayout == null) {
                break missingId;
            }

            id = R.id.destination_port_edit_text;
            AppCompatEditText destinationPortEditText = rootView.findViewById(id);
            if (destinationPortEditText == null) {
                break missingId;
            }

            id = R.id.destination_port_layout;
            TextInputLayout destinationPortLayout = rootView.findViewById(id);
            if (destinationPortLayout == null) {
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
            // This is the last check. The sequence runs in field-name order, so scroll_view is
            // reported only when every earlier id was found.
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so the view given to bind must be a
            // CoordinatorLayout or the cast throws ClassCastException.
            return new PortForwardingLocalDestinationHostBinding((CoordinatorLayout) rootView,
                    binding_actionBar, actionBarLayout, continueButton, destinationAddressEditText,
                    destinationAddressLayout, destinationPortEditText, destinationPortLayout,
                    localRuleDescription, localRuleSubtitle, ruleTypeAnimation, scrollView);
        }
        // For example, if continue_button and scroll_view are both absent, the continue_button
        // check breaks first, so its resource name is the one in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
