/*
 * Holds typed references to the views of the login_fragment layout. inflate builds the layout and
 * passes its root to bind. bind looks up each view by id, wraps the action_bar and
 * sso_buttons_include views in their own binding classes, and passes the results to the private
 * constructor. Every field except content and contentFrame is checked, and the first missing one
 * stops bind with a NullPointerException that names it. The root must be a LinearLayout, because
 * bind casts it to that type.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

public final class LoginFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding made by ActionBarBinding4.bind from the action_bar view, not that view
   * itself.
   */
  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final LinearLayout alreadyHaveAnAccountView;

  @NonNull
  public final Button buttonForgotPassword;

  /**
   * Null when the bound layout has no content_card view; bind does not require it, so callers must
   * null-check before use.
   */
  @Nullable
  public final CardView content;

  /**
   * Null when the bound layout has no content_frame view, for the same reason as content.
   */
  @Nullable
  public final FrameLayout contentFrame;

  @NonNull
  public final MaterialEditText editTextLogin;

  @NonNull
  public final MaterialEditText editTextPassword;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup. Callers that need a
   * specific subclass must cast it themselves.
   */
  @NonNull
  public final View loginScrollView;

  @NonNull
  public final TextView orLoginWithSso;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView passwordRequirementNote;

  @NonNull
  public final MaterialButton signInWithEnterprise;

  /**
   * A nested binding built from the sso_buttons_include view, so the buttons inside it are reached
   * through this object.
   */
  @NonNull
  public final SsoButtonsBinding ssoButtonsInclude;

  @NonNull
  public final LinearLayout ssoButtonsSection;

  /**
   * Called only from bind; content and contentFrame may arrive null, and all other arguments have
   * passed a null check.
   */
  private LoginFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final ActionBarBinding4 actionBar,
      @NonNull final LinearLayout alreadyHaveAnAccountView,
      @NonNull final Button buttonForgotPassword, @Nullable final CardView content,
      @Nullable final FrameLayout contentFrame, @NonNull final MaterialEditText editTextLogin,
      @NonNull final MaterialEditText editTextPassword,
      @NonNull final TextInputLayout emailInputLayout,
      @NonNull final MaterialButton loginButton, @NonNull final View loginScrollView,
      @NonNull final TextView orLoginWithSso,
      @NonNull final TextInputLayout passwordInputLayout,
      @NonNull final TextView passwordRequirementNote,
      @NonNull final MaterialButton signInWithEnterprise,
      @NonNull final SsoButtonsBinding ssoButtonsInclude,
      @NonNull final LinearLayout ssoButtonsSection) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.alreadyHaveAnAccountView = alreadyHaveAnAccountView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.content = content;
    this.contentFrame = contentFrame;
    this.editTextLogin = editTextLogin;
    this.editTextPassword = editTextPassword;
    this.emailInputLayout = emailInputLayout;
    this.loginButton = loginButton;
    this.loginScrollView = loginScrollView;
    this.orLoginWithSso = orLoginWithSso;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordRequirementNote = passwordRequirementNote;
    this.signInWithEnterprise = signInWithEnterprise;
    this.ssoButtonsInclude = ssoButtonsInclude;
    this.ssoButtonsSection = ssoButtonsSection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout parameters from parent
   * without attaching. The manual addView then attaches only when asked, and it needs a non-null
   * parent in that case.
   */
  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order, so the error names only the first missing one. If
   * login_button and sso_buttons_section are both absent, the message names login_button.
   */
  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs before later ids here are checked. An exception it throws propagates
      // out of this method.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.alreadyHaveAnAccountView;
      LinearLayout alreadyHaveAnAccountView = rootView.findViewById(id);
      if (alreadyHaveAnAccountView == null) {
        break missingId;
      }

      id = R.id.buttonForgotPassword;
      Button buttonForgotPassword = rootView.findViewById(id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      // Present only in some layout variants.
      CardView content = rootView.findViewById(R.id.content_card);

      // Neither optional lookup assigns id, so a missing content_card or content_frame can never
      // appear in the error message.
      FrameLayout contentFrame = rootView.findViewById(R.id.content_frame);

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

      id = R.id.login_button;
      MaterialButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_scroll_view;
      // The result goes into a View variable, so no cast happens here and this lookup fails only
      // when the id is absent.
      View loginScrollView = rootView.findViewById(id);
      if (loginScrollView == null) {
        break missingId;
      }

      id = R.id.or_login_with_sso;
      TextView orLoginWithSso = rootView.findViewById(id);
      if (orLoginWithSso == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_requirement_note;
      TextView passwordRequirementNote = rootView.findViewById(id);
      if (passwordRequirementNote == null) {
        break missingId;
      }

      id = R.id.sign_in_with_enterprise;
      MaterialButton signInWithEnterprise = rootView.findViewById(id);
      if (signInWithEnterprise == null) {
        break missingId;
      }

      id = R.id.sso_buttons_include;
      View ssoButtonsInclude = rootView.findViewById(id);
      if (ssoButtonsInclude == null) {
        break missingId;
      }
      // Built only after the null check above, so SsoButtonsBinding.bind always receives a
      // non-null view.
      SsoButtonsBinding binding_ssoButtonsInclude = SsoButtonsBinding.bind(ssoButtonsInclude);

      id = R.id.sso_buttons_section;
      LinearLayout ssoButtonsSection = rootView.findViewById(id);
      if (ssoButtonsSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LoginFragmentBinding((LinearLayout) rootView, binding_actionBar,
          alreadyHaveAnAccountView, buttonForgotPassword, content, contentFrame, editTextLogin,
          editTextPassword, emailInputLayout, loginButton, loginScrollView, orLoginWithSso,
          passwordInputLayout, passwordRequirementNote, signInWithEnterprise,
          binding_ssoButtonsInclude, ssoButtonsSection);
    }
    // Reached only through a break, so id holds the missing required view's id. getResourceName
    // expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
