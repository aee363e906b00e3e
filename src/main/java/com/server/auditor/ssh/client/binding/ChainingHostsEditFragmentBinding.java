/*
 * Gives typed, ready-to-use references to the views of the chain-editing screen, so callers need
 * no repeated lookups. inflate builds the tree from R.layout.new_chaining_hosts_edit_fragment and
 * passes its root to bind. bind finds each required child by ID in a fixed order, wraps the action
 * bar view in its own ActionBarBinding3 and stores everything in final fields. The first absent ID
 * stops binding with a NullPointerException that names it. A finished instance never changes, and
 * getRoot hands out the top-level layout for the caller to show.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ChainingHostsEditFragmentBinding {

    /**
     * Private and reached through getRoot; it is the exact view bind received, cast to
     * ConstraintLayout, so it and every child below share one tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included action bar. It is built by ActionBarBinding3.bind during
     * bind, so it already exists when this object does.
     */
    @NonNull
    public final ActionBarBinding3 actionBar;

    @NonNull
    public final ConstraintLayout addHostLayout;

    @NonNull
    public final MaterialButton addHostToChainButton;

    /**
     * The four guidelines are required like every other field: bind fails if any one is missing,
     * even though a guideline draws nothing.
     */
    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ConstraintLayout chainEditContentLayout;

    @NonNull
    public final ConstraintLayout chainLayout;

    @NonNull
    public final MaterialButton clearButton;

    @NonNull
    public final AppCompatTextView connectionTitle;

    @NonNull
    public final ConstraintLayout finalHost;

    @NonNull
    public final AppCompatImageView finalHostIcon;

    @NonNull
    public final AppCompatTextView finalHostTextView;

    @NonNull
    public final AppCompatImageView finalItemBackground;

    /**
     * Only the reference is held. No adapter or layout manager is set here, so the caller must
     * attach them before the list shows rows.
     */
    @NonNull
    public final RecyclerView hostsRecyclerView;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final AppCompatImageView mainArrow;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Private so that instances come only from bind, which has already rejected null for every
     * argument; the constructor just stores them.
     */
    private ChainingHostsEditFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding3 actionBar, @NonNull ConstraintLayout addHostLayout,
            @NonNull MaterialButton addHostToChainButton, @NonNull Guideline bottomGuideline,
            @NonNull ConstraintLayout chainEditContentLayout, @NonNull ConstraintLayout chainLayout,
            @NonNull MaterialButton clearButton, @NonNull AppCompatTextView connectionTitle,
            @NonNull ConstraintLayout finalHost, @NonNull AppCompatImageView finalHostIcon,
            @NonNull AppCompatTextView finalHostTextView, @NonNull AppCompatImageView finalItemBackground,
            @NonNull RecyclerView hostsRecyclerView, @NonNull Guideline leftGuideline,
            @NonNull AppCompatImageView mainArrow, @NonNull Guideline rightGuideline,
            @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.addHostLayout = addHostLayout;
        this.addHostToChainButton = addHostToChainButton;
        this.bottomGuideline = bottomGuideline;
        this.chainEditContentLayout = chainEditContentLayout;
        this.chainLayout = chainLayout;
        this.clearButton = clearButton;
        this.connectionTitle = connectionTitle;
        this.finalHost = finalHost;
        this.finalHostIcon = finalHostIcon;
        this.finalHostTextView = finalHostTextView;
        this.finalItemBackground = finalItemBackground;
        this.hostsRecyclerView = hostsRecyclerView;
        this.leftGuideline = leftGuideline;
        this.mainArrow = mainArrow;
        this.rightGuideline = rightGuideline;
        this.topGuideline = topGuideline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no parent-derived LayoutParams and is not attached, so
     * the caller must add getRoot to a container itself.
     */
    @NonNull
    public static ChainingHostsEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when attaching, so inflate returns the layout root
     * rather than the parent, and bind needs that root. Passing parent still lets the inflater
     * build LayoutParams for the root. When attachToParent is true, parent must be non-null
     * because addView is called on it directly.
     */
    @NonNull
    public static ChainingHostsEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_chaining_hosts_edit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups use findViewById, which searches rootView and all its descendants. The labeled block
     * lets any failed lookup jump to the single error path at the end, with id still holding the
     * ID that failed.
     */
    @NonNull
    public static ChainingHostsEditFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every step writes id before its lookup, so a break reports exactly that resource.
            // Because the steps run in order, only the first missing view is named; for example,
            // if both the clear button and the title are gone, clear_button is reported.
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }
            // The action bar is found as a plain View and handed to ActionBarBinding3.bind, which
            // resolves the views inside it.
            ActionBarBinding3 binding_actionBar = ActionBarBinding3.bind(actionBar);

            id = R.id.add_host_layout;
            ConstraintLayout addHostLayout = rootView.findViewById(id);
            if (addHostLayout == null) {
                break missingId;
            }

            id = R.id.add_host_to_chain_button;
            MaterialButton addHostToChainButton = rootView.findViewById(id);
            if (addHostToChainButton == null) {
                break missingId;
            }

            id = R.id.bottom_guideline;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.chain_edit_content_layout;
            ConstraintLayout chainEditContentLayout = rootView.findViewById(id);
            if (chainEditContentLayout == null) {
                break missingId;
            }

            id = R.id.chain_layout;
            ConstraintLayout chainLayout = rootView.findViewById(id);
            if (chainLayout == null) {
                break missingId;
            }

            id = R.id.clear_button;
            MaterialButton clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.connection_title;
            AppCompatTextView connectionTitle = rootView.findViewById(id);
            if (connectionTitle == null) {
                break missingId;
            }

            id = R.id.finalHost;
            ConstraintLayout finalHost = rootView.findViewById(id);
            if (finalHost == null) {
                break missingId;
            }

            id = R.id.final_host_icon;
            AppCompatImageView finalHostIcon = rootView.findViewById(id);
            if (finalHostIcon == null) {
                break missingId;
            }

            id = R.id.finalHostTextView;
            AppCompatTextView finalHostTextView = rootView.findViewById(id);
            if (finalHostTextView == null) {
                break missingId;
            }

            id = R.id.final_item_background;
            AppCompatImageView finalItemBackground = rootView.findViewById(id);
            if (finalItemBackground == null) {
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

            id = R.id.main_arrow;
            AppCompatImageView mainArrow = rootView.findViewById(id);
            if (mainArrow == null) {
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

            // Reached only when all seventeen lookups succeeded. The cast comes after the child
            // checks, so a root that is not a ConstraintLayout throws ClassCastException only once
            // every child has been found.
            return new ChainingHostsEditFragmentBinding((ConstraintLayout) rootView, binding_actionBar,
                    addHostLayout, addHostToChainButton, bottomGuideline, chainEditContentLayout,
                    chainLayout, clearButton, connectionTitle, finalHost, finalHostIcon,
                    finalHostTextView, finalItemBackground, hostsRecyclerView, leftGuideline,
                    mainArrow, rightGuideline, topGuideline);
        }
        // Turns the numeric ID into its resource name. A missing clear button gives a message
        // ending in id/clear_button rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
