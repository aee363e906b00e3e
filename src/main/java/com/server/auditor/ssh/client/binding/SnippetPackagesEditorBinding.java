/*
 * Binds the views of the snippet package editor: a name input, a scope section with icon and
 * title, a sharing-state spinner, guidelines and a nested action bar. inflate builds
 * R.layout.snippet_packages_editor_layout and passes its root to bind. bind resolves each required
 * child in a fixed order, wraps the action bar view through ActionBarBinding3.bind, and throws a
 * NullPointerException naming the first missing ID. The result holds fixed references only; input
 * handling and spinner data are left to the caller.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

public final class SnippetPackagesEditorBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included action bar, created inside bind before any later lookup
     * runs.
     */
    @NonNull
    public final ActionBarBinding3 actionBar;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final AppCompatTextView createInTitle;

    @NonNull
    public final Guideline leftGuideline;

    /**
     * The layout and its MaterialEditText are found independently by ID; bind does not check how
     * they are nested.
     */
    @NonNull
    public final TextInputLayout nameEditLayout;

    @NonNull
    public final MaterialEditText nameEditText;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final ConstraintLayout scopeSelectionLayout;

    @NonNull
    public final AppCompatImageView scopeTypeIcon;

    @NonNull
    public final ConstraintLayout scopeTypeLayout;

    @NonNull
    public final AppCompatTextView scopeTypeTitle;

    /**
     * Only the spinner reference is held; its adapter and selection are not set here.
     */
    @NonNull
    public final AppCompatSpinner sharingStateSpinner;

    @NonNull
    public final Guideline topGuideline;

    /**
     * Private so that construction goes through bind, which guarantees every argument is non-null.
     */
    private SnippetPackagesEditorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding3 actionBar, @NonNull Guideline bottomGuideline,
            @NonNull AppCompatTextView createInTitle, @NonNull Guideline leftGuideline,
            @NonNull TextInputLayout nameEditLayout, @NonNull MaterialEditText nameEditText,
            @NonNull Guideline rightGuideline, @NonNull ConstraintLayout scopeSelectionLayout,
            @NonNull AppCompatImageView scopeTypeIcon, @NonNull ConstraintLayout scopeTypeLayout,
            @NonNull AppCompatTextView scopeTypeTitle, @NonNull AppCompatSpinner sharingStateSpinner,
            @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuideline = bottomGuideline;
        this.createInTitle = createInTitle;
        this.leftGuideline = leftGuideline;
        this.nameEditLayout = nameEditLayout;
        this.nameEditText = nameEditText;
        this.rightGuideline = rightGuideline;
        this.scopeSelectionLayout = scopeSelectionLayout;
        this.scopeTypeIcon = scopeTypeIcon;
        this.scopeTypeLayout = scopeTypeLayout;
        this.scopeTypeTitle = scopeTypeTitle;
        this.sharingStateSpinner = sharingStateSpinner;
        this.topGuideline = topGuideline;
    }

    /**
     * Returns the top-level ConstraintLayout given to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless form: no LayoutParams come from a parent and nothing is attached until the caller
     * adds the root.
     */
    @NonNull
    public static SnippetPackagesEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so that inflate returns the layout root itself, which is what bind
     * takes. If attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static SnippetPackagesEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snippet_packages_editor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants. Any null result breaks out of the
     * labeled block to the single throw, with id holding the ID that failed.
     */
    @NonNull
    public static SnippetPackagesEditorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The action bar is checked first. If it is missing, the message names action_bar even
            // when other views are also absent.
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }
            // Hands the action bar view to its own binding class; failures inside that call come
            // from ActionBarBinding3, not from this method's message.
            ActionBarBinding3 binding_actionBar = ActionBarBinding3.bind(actionBar);

            id = R.id.bottom_guideline;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.create_in_title;
            AppCompatTextView createInTitle = rootView.findViewById(id);
            if (createInTitle == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = rootView.findViewById(id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.name_edit_layout;
            TextInputLayout nameEditLayout = rootView.findViewById(id);
            if (nameEditLayout == null) {
                break missingId;
            }

            id = R.id.name_edit_text;
            MaterialEditText nameEditText = rootView.findViewById(id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = rootView.findViewById(id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.scope_selection_layout;
            ConstraintLayout scopeSelectionLayout = rootView.findViewById(id);
            if (scopeSelectionLayout == null) {
                break missingId;
            }

            id = R.id.scope_type_icon;
            AppCompatImageView scopeTypeIcon = rootView.findViewById(id);
            if (scopeTypeIcon == null) {
                break missingId;
            }

            id = R.id.scope_type_layout;
            ConstraintLayout scopeTypeLayout = rootView.findViewById(id);
            if (scopeTypeLayout == null) {
                break missingId;
            }

            id = R.id.scope_type_title;
            AppCompatTextView scopeTypeTitle = rootView.findViewById(id);
            if (scopeTypeTitle == null) {
                break missingId;
            }

            id = R.id.sharing_state_spinner;
            AppCompatSpinner sharingStateSpinner = rootView.findViewById(id);
            if (sharingStateSpinner == null) {
                break missingId;
            }

            id = R.id.top_guideline;
            Guideline topGuideline = rootView.findViewById(id);
            if (topGuideline == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups pass. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new SnippetPackagesEditorBinding((ConstraintLayout) rootView, binding_actionBar,
                    bottomGuideline, createInTitle, leftGuideline, nameEditLayout, nameEditText,
                    rightGuideline, scopeSelectionLayout, scopeTypeIcon, scopeTypeLayout, scopeTypeTitle,
                    sharingStateSpinner, topGuideline);
        }
        // Converts the numeric ID to a resource name such as one ending in
        // id/sharing_state_spinner, so the exception points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
