/*
 * Binds the snippet_edit layout, rooted at a ScrollView, to typed fields: text inputs, a spinner,
 * a switch, several layouts and text views, and buttons. Either inflate overload creates the
 * layout and passes its root to bind. bind resolves each child by ID in a fixed order and hands
 * them all to the private constructor. Any missing view ends bind with a NullPointerException
 * naming the first missing ID, so a successful binding never holds a null field.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

/**
 * Typed handles to the views of the snippet edit screen. All nineteen views are required, so bind
 * returns a binding with every field non-null or throws. The action bar here is bound through
 * ActionBarBinding3.
 */
public final class SnippetEditBinding {
    /**
     * Exposed only through getRoot; bind supplies it by casting rootView to ScrollView at
     * construction, and no public field aliases it.
     */
    @NonNull
    private final ScrollView rootLayout;

    /**
     * Callers reach the action bar's children through this nested binding; the raw action_bar view
     * itself is not kept.
     */
    @NonNull
    public final ActionBarBinding3 actionBar;

    @NonNull
    public final AppCompatImageButton clearDefaultsImageButton;

    /**
     * A SwitchCompat, so its on/off state is read through isChecked rather than through text.
     */
    @NonNull
    public final SwitchCompat closeAfterRunDefault;

    @NonNull
    public final LinearLayoutCompat createInLayout;

    /**
     * bind only finds this spinner; nothing in this class sets an adapter or a selection, so the
     * caller must do that.
     */
    @NonNull
    public final AppCompatSpinner createInSpinner;

    @NonNull
    public final AppCompatTextView createInTitle;

    /**
     * A plain TextView, held next to its container defaultHostsPickerLayout, which is a separate
     * required lookup.
     */
    @NonNull
    public final TextView defaultHostsPicker;

    @NonNull
    public final LinearLayout defaultHostsPickerLayout;

    /**
     * Bound from R.id.editForSnippetScript; the field name does not follow the ID.
     */
    @NonNull
    public final MaterialEditText snippetScriptInput;

    /**
     * Bound from R.id.editForTitleOfSnippet, again with a field name that differs from the ID.
     */
    @NonNull
    public final MaterialEditText snippetTitleInput;

    @NonNull
    public final LinearLayout packageEditLayout;

    @NonNull
    public final MaterialEditText packageNameEdit;

    /**
     * Typed as an AppCompatImageView, not a button class, despite its name; the typed lookup in
     * bind uses that same type.
     */
    @NonNull
    public final AppCompatImageView packageSelectorImageButton;

    @NonNull
    public final LinearLayoutCompat packageStateLayout;

    @NonNull
    public final AppCompatTextView packageStateTitle;

    @NonNull
    public final AppCompatTextView packageStateValue;

    @NonNull
    public final MaterialButton shareSnippetButton;

    /**
     * The container around shareSnippetButton. It is looked up last, so it appears in the
     * exception only when every other view was found.
     */
    @NonNull
    public final ConstraintLayout shareSnippetButtonLayout;

    /**
     * Assigns in parameter order without checks. Argument positions must match the call in bind
     * exactly: several parameters share a type (three MaterialEditText, three AppCompatTextView),
     * so a swap would still compile and silently bind the wrong view.
     */
    private SnippetEditBinding(@NonNull ScrollView rootView, @NonNull ActionBarBinding3 actionBar,
                               @NonNull AppCompatImageButton clearDefaultsImageButton, @NonNull SwitchCompat closeAfterRunDefault,
                               @NonNull LinearLayoutCompat createInLayout, @NonNull AppCompatSpinner createInSpinner,
                               @NonNull AppCompatTextView createInTitle, @NonNull TextView defaultHostsPicker,
                               @NonNull LinearLayout defaultHostsPickerLayout, @NonNull MaterialEditText snippetScriptInput,
                               @NonNull MaterialEditText snippetTitleInput, @NonNull LinearLayout packageEditLayout,
                               @NonNull MaterialEditText packageNameEdit, @NonNull AppCompatImageView packageSelectorImageButton,
                               @NonNull LinearLayoutCompat packageStateLayout, @NonNull AppCompatTextView packageStateTitle,
                               @NonNull AppCompatTextView packageStateValue, @NonNull MaterialButton shareSnippetButton,
                               @NonNull ConstraintLayout shareSnippetButtonLayout) {
        this.rootLayout = rootView;
        this.actionBar = actionBar;
        this.clearDefaultsImageButton = clearDefaultsImageButton;
        this.closeAfterRunDefault = closeAfterRunDefault;
        this.createInLayout = createInLayout;
        this.createInSpinner = createInSpinner;
        this.createInTitle = createInTitle;
        this.defaultHostsPicker = defaultHostsPicker;
        this.defaultHostsPickerLayout = defaultHostsPickerLayout;
        this.snippetScriptInput = snippetScriptInput;
        this.snippetTitleInput = snippetTitleInput;
        this.packageEditLayout = packageEditLayout;
        this.packageNameEdit = packageNameEdit;
        this.packageSelectorImageButton = packageSelectorImageButton;
        this.packageStateLayout = packageStateLayout;
        this.packageStateTitle = packageStateTitle;
        this.packageStateValue = packageStateValue;
        this.shareSnippetButton = shareSnippetButton;
        this.shareSnippetButtonLayout = shareSnippetButtonLayout;
    }

    /**
     * Returns the ScrollView given to bind; when built by inflate, this is the inflated layout
     * root.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }

    /**
     * Each step sets id, looks up one view and goes deeper only on non-null, so the first missing
     * view stops the chain and its ID is what the message reports. Example: with everything
     * present up to default_hosts_picker_layout but editForSnippetScript absent, id holds
     * R.id.editForSnippetScript, the remaining lookups never run, and execution drops to the
     * throw.
     */
    @NonNull
    public static SnippetEditBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(R.id.action_bar);
            if (actionBar != null) {
                // The included action bar view gets its own ActionBarBinding3 before the remaining
                // lookups run.
                ActionBarBinding3 actionBarBinding = ActionBarBinding3.bind(actionBar);
                id = R.id.clear_defaults_image_button;
                // findViewById is generic, so a view with this ID but a different class throws a
                // ClassCastException at this assignment instead of reaching the null check.
                AppCompatImageButton clearDefaultsImageButton = rootView.findViewById(R.id.clear_defaults_image_button);
                if (clearDefaultsImageButton != null) {
                    id = R.id.close_after_run_default;
                    SwitchCompat closeAfterRunDefault = rootView.findViewById(R.id.close_after_run_default);
                    if (closeAfterRunDefault != null) {
                        id = R.id.create_in_layout;
                        LinearLayoutCompat createInLayout = rootView.findViewById(R.id.create_in_layout);
                        if (createInLayout != null) {
                            id = R.id.create_in_spinner;
                            AppCompatSpinner createInSpinner = rootView.findViewById(R.id.create_in_spinner);
                            if (createInSpinner != null) {
                                id = R.id.create_in_title;
                                AppCompatTextView createInTitle = rootView.findViewById(R.id.create_in_title);
                                if (createInTitle != null) {
                                    id = R.id.default_hosts_picker;
                                    TextView defaultHostsPicker = rootView.findViewById(R.id.default_hosts_picker);
                                    if (defaultHostsPicker != null) {
                                        id = R.id.default_hosts_picker_layout;
                                        LinearLayout defaultHostsPickerLayout = rootView.findViewById(R.id.default_hosts_picker_layout);
                                        if (defaultHostsPickerLayout != null) {
                                            // These two IDs break the snake_case pattern of the
                                            // others. Renaming one in the layout means changing
                                            // both the id assignment and the lookup, or the
                                            // reported name and the searched view will differ.
                                            id = R.id.editForSnippetScript;
                                            MaterialEditText snippetScriptInput = rootView.findViewById(R.id.editForSnippetScript);
                                            if (snippetScriptInput != null) {
                                                id = R.id.editForTitleOfSnippet;
                                                MaterialEditText snippetTitleInput = rootView.findViewById(R.id.editForTitleOfSnippet);
                                                if (snippetTitleInput != null) {
                                                    id = R.id.package_edit_layout;
                                                    LinearLayout packageEditLayout = rootView.findViewById(R.id.package_edit_layout);
                                                    if (packageEditLayout != null) {
                                                        id = R.id.package_name_edit;
                                                        // The package_name_edit text field, the selector
                                                        // image and the package state views that follow are
                                                        // all required; none of them has an optional lookup
                                                        // here.
                                                        MaterialEditText packageNameEdit = rootView.findViewById(R.id.package_name_edit);
                                                        if (packageNameEdit != null) {
                                                            id = R.id.package_selector_image_button;
                                                            AppCompatImageView packageSelectorImageButton = rootView.findViewById(R.id.package_selector_image_button);
                                                            if (packageSelectorImageButton != null) {
                                                                id = R.id.package_state_layout;
                                                                LinearLayoutCompat packageStateLayout = rootView.findViewById(R.id.package_state_layout);
                                                                if (packageStateLayout != null) {
                                                                    id = R.id.package_state_title;
                                                                    AppCompatTextView packageStateTitle = rootView.findViewById(R.id.package_state_title);
                                                                    if (packageStateTitle != null) {
                                                                        id = R.id.package_state_value;
                                                                        AppCompatTextView packageStateValue = rootView.findViewById(R.id.package_state_value);
                                                                        if (packageStateValue != null) {
                                                                            id = R.id.share_snippet_button;
                                                                            MaterialButton shareSnippetButton = rootView.findViewById(R.id.share_snippet_button);
                                                                            if (shareSnippetButton != null) {
                                                                                id = R.id.share_snippet_button_layout;
                                                                                // Last lookup in the chain; once it succeeds, every
                                                                                // field of the binding is known to be non-null.
                                                                                ConstraintLayout shareSnippetButtonLayout = rootView.findViewById(R.id.share_snippet_button_layout);
                                                                                if (shareSnippetButtonLayout != null) {
                                                                                    // The root is cast to ScrollView only here, after
                                                                                    // all lookups succeed. A root of another class
                                                                                    // passes every lookup and then throws a
                                                                                    // ClassCastException.
                                                                                    return new SnippetEditBinding((ScrollView) rootView, actionBarBinding, clearDefaultsImageButton,
                                                                                            closeAfterRunDefault, createInLayout, createInSpinner, createInTitle, defaultHostsPicker,
                                                                                            defaultHostsPickerLayout, snippetScriptInput, snippetTitleInput, packageEditLayout,
                                                                                            packageNameEdit, packageSelectorImageButton, packageStateLayout, packageStateTitle,
                                                                                            packageStateValue, shareSnippetButton, shareSnippetButtonLayout);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs. getResourceName converts the numeric ID
        // held in id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * No parent: the root gets no parent-derived layout params and is not attached anywhere.
     */
    @NonNull
    public static SnippetEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the inflater returns the layout root, then adds it to
     * parent only when attachToParent is true. In that case parent must be non-null, or the
     * addView call fails with a NullPointerException.
     */
    @NonNull
    public static SnippetEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snippet_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
