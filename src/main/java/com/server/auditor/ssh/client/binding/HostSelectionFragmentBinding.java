/*
 * Binds the host_selection_fragment layout: a ConstraintLayout root holding an included action
 * bar, four guidelines, a horizontal scroll view, a linear layout, a nested ConstraintLayout and a
 * RecyclerView. The one-argument inflate forwards to the three-argument form with no parent and no
 * attach, and both end in bind. bind checks nine child ids in a fixed order and wraps the included
 * action bar in its own binding. It either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

public final class HostSelectionFragmentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding over the include's root view, which is found under the action_bar
     * id. The views inside the action bar are reached through this object, not through fields of
     * this class.
     */
    @NonNull
    public final ActionBarBinding actionBar;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final HorizontalScrollView groupPathLayout;

    @NonNull
    public final RecyclerView hostsRecyclerView;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final LinearLayout pathItemsLayout;

    @NonNull
    public final ConstraintLayout pathLayout;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final Guideline topGuideline;

    private HostSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding actionBar, @NonNull Guideline bottomGuideline,
            @NonNull HorizontalScrollView groupPathLayout,
            @NonNull RecyclerView hostsRecyclerView, @NonNull Guideline leftGuideline,
            @NonNull LinearLayout pathItemsLayout, @NonNull ConstraintLayout pathLayout,
            @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuideline = bottomGuideline;
        this.groupPathLayout = groupPathLayout;
        this.hostsRecyclerView = hostsRecyclerView;
        this.leftGuideline = leftGuideline;
        this.pathItemsLayout = pathItemsLayout;
        this.pathLayout = pathLayout;
        this.rightGuideline = rightGuideline;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container from which to derive the root's layout
     * parameters, and nothing is attached. The caller must add getRoot() to a container itself.
     */
    @NonNull
    public static HostSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HostSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.host_selection_fragment, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true. The child is added after inflation, and
            // bind still receives the same root view either way.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HostSelectionFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing required view.
        int id;
        missingId: {
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested binding is built only after the include view is found. A missing include
            // is therefore reported as action_bar rather than failing inside the nested bind.
            ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

            id = R.id.bottom_guideline;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.group_path_layout;
            HorizontalScrollView groupPathLayout = rootView.findViewById(id);
            if (groupPathLayout == null) {
                break missingId;
            }

            id = R.id.hosts_recycler_view;
            RecyclerView hostsRecyclerView = rootView.findViewById(id);
            if (hostsRecyclerView == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = rootView.findViewById(id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.path_items_layout;
            LinearLayout pathItemsLayout = rootView.findViewById(id);
            if (pathItemsLayout == null) {
                break missingId;
            }

            id = R.id.path_layout;
            ConstraintLayout pathLayout = rootView.findViewById(id);
            if (pathLayout == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = rootView.findViewById(id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = rootView.findViewById(id);
            if (topGuideline == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind expects the view passed in to be a
            // ConstraintLayout and throws ClassCastException otherwise. The cast is reached only
            // after every child check has passed.
            return new HostSelectionFragmentBinding((ConstraintLayout) rootView, binding_actionBar,
                    bottomGuideline, groupPathLayout, hostsRecyclerView, leftGuideline,
                    pathItemsLayout, pathLayout, rightGuideline, topGuideline);
        }
        // id still holds the failed lookup. For example, with both hosts_recycler_view and
        // top_guideline absent, hosts_recycler_view is reported because its check comes earlier in
        // the sequence.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
