/*
 * Binds the registration_fragment layout: a ConstraintLayout root holding login and password edit
 * texts with their input layouts, several buttons and text views, a scroll view and an inner
 * container. It also holds four includes, each wrapped in its own nested binding: an action bar, a
 * password strength section, SSO buttons and a why-create-account panel. bind walks the ids in
 * field-name order and builds each nested binding once its include view is found. It throws a
 * NullPointerException naming the first missing required id. Four guides and a content card are
 * looked up without a check and may be null, so code using them must test for null first.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

public final class RegistrationFragmentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionBarBinding4 actionBar;

    @NonNull
    public final AppCompatTextView actionBarLoginButton;

    /**
     * This is null when the layout has no bottom_guide, because bind stores whatever the lookup
     * returns without failing.
     */
    @Nullable
    public final Guideline bottomGuide;

    /**
     * This is null when no content_card view exists in the inflated layout.
     */
    @Nullable
    public final CardView contentCard;

    @NonNull
    public final MaterialButton continueWithoutAccountButton;

    /**
     * This field and editTextPassword use camel-case ids that match their field names, unlike the
     * snake-case ids used elsewhere in this binding.
     */
    @NonNull
    public final MaterialEditText editTextLogin;

    @NonNull
    public final MaterialEditText editTextPassword;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @Nullable
    public final Guideline endGuide;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final TextView orHint;

    /**
     * This is a nested binding over the include found under passphrase_strength_section. Its inner
     * views are reached through this object.
     */
    @NonNull
    public final HibpPasswordStrengthBinding passphraseStrengthSection;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final TextView passwordRequirementNote;

    @NonNull
    public final ConstraintLayout registrationContainer;

    @NonNull
    public final NestedScrollView registrationScrollView;

    @NonNull
    public final SsoButtonsBinding ssoButtonsInclude;

    /**
     * This is distinct from ssoButtonsInclude. This field is the LinearLayout under
     * sso_buttons_section, while the include is bound separately through its own nested binding.
     */
    @NonNull
    public final LinearLayout ssoButtonsSection;

    @Nullable
    public final Guideline startGuide;

    @NonNull
    public final TextView subtitle;

    @Nullable
    public final Guideline topGuide;

    /**
     * Experiment A is exposed as a nested binding, but experiment B, below, is a bare
     * LinearLayoutCompat, so B's children have no fields here.
     */
    @NonNull
    public final WhyCreateAccountBinding welcomeFlowExperimentALayout;

    @NonNull
    public final LinearLayoutCompat welcomeFlowExperimentBLayout;

    private RegistrationFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding4 actionBar, @NonNull AppCompatTextView actionBarLoginButton,
            @Nullable Guideline bottomGuide, @Nullable CardView contentCard,
            @NonNull MaterialButton continueWithoutAccountButton,
            @NonNull MaterialEditText editTextLogin, @NonNull MaterialEditText editTextPassword,
            @NonNull TextInputLayout emailInputLayout, @Nullable Guideline endGuide,
            @NonNull MaterialButton loginButton, @NonNull TextView orHint,
            @NonNull HibpPasswordStrengthBinding passphraseStrengthSection,
            @NonNull TextInputLayout passwordInputLayout, @NonNull TextView passwordRequirementNote,
            @NonNull ConstraintLayout registrationContainer,
            @NonNull NestedScrollView registrationScrollView,
            @NonNull SsoButtonsBinding ssoButtonsInclude, @NonNull LinearLayout ssoButtonsSection,
            @Nullable Guideline startGuide, @NonNull TextView subtitle, @Nullable Guideline topGuide,
            @NonNull WhyCreateAccountBinding welcomeFlowExperimentALayout,
            @NonNull LinearLayoutCompat welcomeFlowExperimentBLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionBarLoginButton = actionBarLoginButton;
        this.bottomGuide = bottomGuide;
        this.contentCard = contentCard;
        this.continueWithoutAccountButton = continueWithoutAccountButton;
        this.editTextLogin = editTextLogin;
        this.editTextPassword = editTextPassword;
        this.emailInputLayout = emailInputLayout;
        this.endGuide = endGuide;
        this.loginButton = loginButton;
        this.orHint = orHint;
        this.passphraseStrengthSection = passphraseStrengthSection;
        this.passwordInputLayout = passwordInputLayout;
        this.passwordRequirementNote = passwordRequirementNote;
        this.registrationContainer = registrationContainer;
        this.registrationScrollView = registrationScrollView;
        this.ssoButtonsInclude = ssoButtonsInclude;
        this.ssoButtonsSection = ssoButtonsSection;
        this.startGuide = startGuide;
        this.subtitle = subtitle;
        this.topGuide = topGuide;
        this.welcomeFlowExperimentALayout = welcomeFlowExperimentALayout;
        this.welcomeFlowExperimentBLayout = welcomeFlowExperimentBLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the only inflate overload in this class, so callers always pass a parent, or
        // null, and an attach flag. A non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.registration_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegistrationFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing required view;
        // the guides and the content card are optional and may be null.
        int id;
        missingId: {
            id = R.id.action_bar;
            View actionBar = rootView.findViewById(id);
            if (actionBar == null) {
                break missingId;
            }
            // The nested binding is built only after the include is found, so a missing include
            // reports action_bar.
            ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

            id = R.id.action_bar_login_button;
            AppCompatTextView actionBarLoginButton = rootView.findViewById(id);
            if (actionBarLoginButton == null) {
                break missingId;
            }

            // This lookup has no id assignment and no check. If bottom_guide is absent, null is
            // stored and id keeps its previous value, which is harmless because id is read only
            // after a break.
            Guideline bottomGuide = rootView.findViewById(R.id.bottom_guide);

            // This lookup is not checked, so a missing content_card leaves the field null instead
            // of stopping bind.
            CardView contentCard = rootView.findViewById(R.id.content_card);

            id = R.id.continue_without_account_button;
            MaterialButton continueWithoutAccountButton = rootView.findViewById(id);
            if (continueWithoutAccountButton == null) {
                break missingId;
            }

            id = R.id.editTextLogin;
            MaterialEditText editTextLogin = rootView.findViewById(id);
            if (editTextLogin == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            MaterialEditText editTextPassword = rootView.findViewById(id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = rootView.findViewById(id);
            if (emailInputLayout == null) {
                break missingId;
            }

            // end_guide is handled like the other guides: a miss yields null and bind continues.
            Guideline endGuide = rootView.findViewById(R.id.end_guide);

            id = R.id.login_button;
            MaterialButton loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.or_hint;
            TextView orHint = rootView.findViewById(id);
            if (orHint == null) {
                break missingId;
            }

            id = R.id.passphrase_strength_section;
            View passphraseStrengthSection = rootView.findViewById(id);
            if (passphraseStrengthSection == null) {
                break missingId;
            }
            // The nested binding is created only after passphrase_strength_section is found, so
            // its absence is reported under that id.
            HibpPasswordStrengthBinding binding_passphraseStrengthSection = HibpPasswordStrengthBinding.bind(passphraseStrengthSection);

            id = R.id.password_input_layout;
            TextInputLayout passwordInputLayout = rootView.findViewById(id);
            if (passwordInputLayout == null) {
                break missingId;
            }

            id = R.id.password_requirement_note;
            TextView passwordRequirementNote = rootView.findViewById(id);
            if (passwordRequirementNote == null) {
                break missingId;
            }

            id = R.id.registration_container;
            ConstraintLayout registrationContainer = rootView.findViewById(id);
            if (registrationContainer == null) {
                break missingId;
            }

            id = R.id.registration_scroll_view;
            NestedScrollView registrationScrollView = rootView.findViewById(id);
            if (registrationScrollView == null) {
                break missingId;
            }

            id = R.id.sso_buttons_include;
            View ssoButtonsInclude = rootView.findViewById(id);
            if (ssoButtonsInclude == null) {
                break missingId;
            }
            // This binding is kept separate from the sso_buttons_section field checked next. Both
            // ids must be present.
            SsoButtonsBinding binding_ssoButtonsInclude = SsoButtonsBinding.bind(ssoButtonsInclude);

            id = R.id.sso_buttons_section;
            LinearLayout ssoButtonsSection = rootView.findViewById(id);
            if (ssoButtonsSection == null) {
                break missingId;
            }

            // start_guide is looked up without a check, so the field may be null.
            Guideline startGuide = rootView.findViewById(R.id.start_guide);

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // top_guide is the last of the optional guides, and its absence never reaches the
            // exception.
            Guideline topGuide = rootView.findViewById(R.id.top_guide);

            id = R.id.welcome_flow_experiment_a_layout;
            View welcomeFlowExperimentALayout = rootView.findViewById(id);
            if (welcomeFlowExperimentALayout == null) {
                break missingId;
            }
            // The nested bind runs only once welcome_flow_experiment_a_layout has been found.
            WhyCreateAccountBinding binding_welcomeFlowExperimentALayout = WhyCreateAccountBinding.bind(welcomeFlowExperimentALayout);

            id = R.id.welcome_flow_experiment_b_layout;
            // This is the last required check, so it is reported only when every earlier required
            // id was present.
            LinearLayoutCompat welcomeFlowExperimentBLayout = rootView.findViewById(id);
            if (welcomeFlowExperimentBLayout == null) {
                break missingId;
            }

            // The nullable guides and card are passed through exactly as found, possibly null. The
            // root is cast, so bind requires a ConstraintLayout root.
            return new RegistrationFragmentBinding((ConstraintLayout) rootView, binding_actionBar,
                    actionBarLoginButton, bottomGuide, contentCard, continueWithoutAccountButton,
                    editTextLogin, editTextPassword, emailInputLayout, endGuide, loginButton,
                    orHint, binding_passphraseStrengthSection, passwordInputLayout,
                    passwordRequirementNote, registrationContainer, registrationScrollView,
                    binding_ssoButtonsInclude, ssoButtonsSection, startGuide, subtitle, topGuide,
                    binding_welcomeFlowExperimentALayout, welcomeFlowExperimentBLayout);
        }
        // For example, with emailInputLayout and subtitle both absent, emailInputLayout is checked
        // first and its name appears. A missing top_guide alone never reaches this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
