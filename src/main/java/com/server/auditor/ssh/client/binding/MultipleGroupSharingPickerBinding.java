/*
 * Binds the multiple_group_sharing_picker_layout to typed fields. inflate creates the layout and
 * hands its root to bind, which resolves each required child by ID and builds the instance through
 * the private constructor. The included action bar is not stored as a raw view; it is wrapped by
 * ActionBarBinding.bind, so callers reach its children through actionBar. If any required view is
 * missing, bind throws a NullPointerException naming the first missing ID in lookup order.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class MultipleGroupSharingPickerBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A nested binding built from the view with ID action_bar, not that view itself.
     */
    @NonNull
    public final ActionBarBinding actionBar;

    /**
     * Typed as a plain View, so bind accepts any view class under this ID.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Guideline endMarginGuide;

    @NonNull
    public final RecyclerView pickGroupsList;

    @NonNull
    public final TextInputEditText queryInput;

    @NonNull
    public final TextInputLayout queryLayout;

    @NonNull
    public final MaterialButton shareGroupsButton;

    @NonNull
    public final Guideline startMarginGuide;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Stores its arguments without checks; the non-null values come from bind.
     */
    private MultipleGroupSharingPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding actionBar,
                                              @NonNull View bottomDivider, @NonNull Guideline endMarginGuide,
                                              @NonNull RecyclerView pickGroupsList, @NonNull TextInputEditText queryInput,
                                              @NonNull TextInputLayout queryLayout, @NonNull MaterialButton shareGroupsButton,
                                              @NonNull Guideline startMarginGuide, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootView;
        this.actionBar = actionBar;
        this.bottomDivider = bottomDivider;
        this.endMarginGuide = endMarginGuide;
        this.pickGroupsList = pickGroupsList;
        this.queryInput = queryInput;
        this.queryLayout = queryLayout;
        this.shareGroupsButton = shareGroupsButton;
        this.startMarginGuide = startMarginGuide;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each required ID is written to id before its lookup, so the throw at the end reports
     * whichever lookup failed first. For instance, a layout lacking both query_input and
     * subtitle_text is reported as missing query_input, because subtitle_text is never searched.
     */
    @NonNull
    public static MultipleGroupSharingPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(R.id.action_bar);
            if (actionBar != null) {
                // Runs as soon as action_bar is found, before the remaining lookups. Any exception
                // from ActionBarBinding.bind passes straight out of this method, since nothing
                // here catches it.
                ActionBarBinding actionBarBinding = ActionBarBinding.bind(actionBar);
                id = R.id.bottom_divider;
                View bottomDivider = rootView.findViewById(R.id.bottom_divider);
                if (bottomDivider != null) {
                    id = R.id.end_margin_guide;
                    Guideline endMarginGuide = rootView.findViewById(R.id.end_margin_guide);
                    if (endMarginGuide != null) {
                        id = R.id.pick_groups_list;
                        RecyclerView pickGroupsList = rootView.findViewById(R.id.pick_groups_list);
                        if (pickGroupsList != null) {
                            id = R.id.query_input;
                            TextInputEditText queryInput = rootView.findViewById(R.id.query_input);
                            if (queryInput != null) {
                                id = R.id.query_layout;
                                TextInputLayout queryLayout = rootView.findViewById(R.id.query_layout);
                                if (queryLayout != null) {
                                    id = R.id.share_groups_button;
                                    MaterialButton shareGroupsButton = rootView.findViewById(R.id.share_groups_button);
                                    if (shareGroupsButton != null) {
                                        id = R.id.start_margin_guide;
                                        Guideline startMarginGuide = rootView.findViewById(R.id.start_margin_guide);
                                        if (startMarginGuide != null) {
                                            id = R.id.subtitle_text;
                                            AppCompatTextView subtitleText = rootView.findViewById(R.id.subtitle_text);
                                            if (subtitleText != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all lookups succeed. A root of another class
                                                // gets through every lookup and then throws a
                                                // ClassCastException.
                                                return new MultipleGroupSharingPickerBinding((ConstraintLayout) rootView, actionBarBinding, bottomDivider, endMarginGuide,
                                                        pickGroupsList, queryInput, queryLayout, shareGroupsButton, startMarginGuide, subtitleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then holds that lookup's ID, and
        // getResourceName turns it into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The only inflate overload in this class, so callers always supply a parent argument, which
     * may be null. The layout is inflated detached, with parent used only for layout params, and
     * is added to parent by hand when attachToParent is true; that case needs a non-null parent.
     */
    @NonNull
    public static MultipleGroupSharingPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multiple_group_sharing_picker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
