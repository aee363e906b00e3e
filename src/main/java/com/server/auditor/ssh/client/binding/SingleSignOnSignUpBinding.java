/*
 * Binds the single_sign_on_sign_up layout, rooted at a LinearLayout, to typed fields. bind
 * resolves each required child by ID, wraps the included action bar and the passphrase strength
 * section in their own nested bindings, and builds the instance. inflate creates the layout and
 * calls bind. A missing required view ends in a NullPointerException naming its ID; contentCard is
 * the only field allowed to stay null.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

public final class SingleSignOnSignUpBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ActionBarBinding actionBar;

    /**
     * Null when content_card is not in the inflated layout, so callers must check it before use.
     */
    @Nullable
    public final CardView contentCard;

    @NonNull
    public final MaterialButton continueButton;

    /**
     * Looked up by R.id.passphrase_input_field, an ID that does not match the field name.
     */
    @NonNull
    public final MaterialEditText passphraseInput;

    @NonNull
    public final TextInputLayout passphraseInputLayout;

    /**
     * A nested HibpPasswordStrengthBinding built from the passphrase_strength_section view, not
     * that view itself.
     */
    @NonNull
    public final HibpPasswordStrengthBinding passphraseStrengthSection;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The root view cast to LinearLayout: the same instance that getRoot returns, not a separate
     * child.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final LinearLayout singleSignOnSignUpLayout;

    private SingleSignOnSignUpBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding actionBar,
                                      @Nullable CardView contentCard, @NonNull MaterialButton continueButton,
                                      @NonNull MaterialEditText passphraseInput,
                                      @NonNull TextInputLayout passphraseInputLayout,
                                      @NonNull HibpPasswordStrengthBinding passphraseStrengthSection,
                                      @NonNull NestedScrollView scrollView, @NonNull LinearLayout rootContainer,
                                      @NonNull LinearLayout singleSignOnSignUpLayout) {
        this.rootLayout = rootView;
        this.actionBar = actionBar;
        this.contentCard = contentCard;
        this.continueButton = continueButton;
        this.passphraseInput = passphraseInput;
        this.passphraseInputLayout = passphraseInputLayout;
        this.passphraseStrengthSection = passphraseStrengthSection;
        this.scrollView = scrollView;
        this.rootContainer = rootContainer;
        this.singleSignOnSignUpLayout = singleSignOnSignUpLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Order matters for the error: the first null lookup leaves its ID in id, and the throw below
     * names it. The content_card lookup sits between action_bar and continue_button and never
     * updates id.
     */
    @NonNull
    public static SingleSignOnSignUpBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(R.id.action_bar);
            if (actionBar != null) {
                ActionBarBinding actionBarBinding = ActionBarBinding.bind(actionBar);
                // Optional view: absent in some layout variants
                CardView contentCard = rootView.findViewById(R.id.content_card);

                id = R.id.continue_button;
                MaterialButton continueButton = rootView.findViewById(R.id.continue_button);
                if (continueButton != null) {
                    id = R.id.passphrase_input_field;
                    MaterialEditText passphraseInput = rootView.findViewById(R.id.passphrase_input_field);
                    if (passphraseInput != null) {
                        id = R.id.passphrase_input_layout;
                        TextInputLayout passphraseInputLayout = rootView.findViewById(R.id.passphrase_input_layout);
                        if (passphraseInputLayout != null) {
                            id = R.id.passphrase_strength_section;
                            View passphraseStrengthSection = rootView.findViewById(R.id.passphrase_strength_section);
                            if (passphraseStrengthSection != null) {
                                // The nested binding is built as soon as its host view is found,
                                // before scroll_view is searched. Exceptions from
                                // HibpPasswordStrengthBinding.bind propagate unchanged, since
                                // nothing here catches them.
                                HibpPasswordStrengthBinding strengthBinding = HibpPasswordStrengthBinding.bind(passphraseStrengthSection);
                                id = R.id.scroll_view;
                                NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
                                if (scrollView != null) {
                                    // Cast only after scroll_view is found, so a root of another
                                    // class gets that far and then fails here with a
                                    // ClassCastException.
                                    LinearLayout rootContainer = (LinearLayout) rootView;

                                    id = R.id.single_sign_on_sign_up_layout;
                                    LinearLayout singleSignOnSignUpLayout = rootView.findViewById(R.id.single_sign_on_sign_up_layout);
                                    if (singleSignOnSignUpLayout != null) {
                                        // rootView is cast again and passed as both rootView and
                                        // rootContainer, so the two fields always refer to one
                                        // object.
                                        return new SingleSignOnSignUpBinding((LinearLayout) rootView, actionBarBinding, contentCard, continueButton,
                                                passphraseInput, passphraseInputLayout, strengthBinding, scrollView, rootContainer,
                                                singleSignOnSignUpLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached and attaches by hand only when asked, which needs a non-null parent. The
     * layout root, not the parent, is what bind receives.
     */
    @NonNull
    public static SingleSignOnSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_sign_on_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
