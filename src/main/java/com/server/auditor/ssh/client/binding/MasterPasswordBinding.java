/*
 * Binds the master_password layout. inflate builds the view tree, and bind resolves each ID under
 * its root into a final field, including a nested ActionBarBinding4 for the action bar. The
 * buttons, text fields, their TextInputLayouts and the description must be present or bind throws
 * a NullPointerException naming the missing ID. The four guidelines, the content card and the
 * scroll view are optional and stored as null when the inflated tree lacks them. A one-argument
 * inflate overload covers the detached case.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.server.auditor.ssh.client.R;

public final class MasterPasswordBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionBarBinding4 actionBar;

  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton confirmButton;

  @Nullable
  public final CardView contentCard;

  @NonNull
  public final MaterialEditText emailInputField;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Button forgotPasswordButton;

  @Nullable
  public final Guideline leftGuideline;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final AppCompatTextView masterPasswordDescription;

  @NonNull
  public final MaterialEditText masterPasswordInputField;

  @NonNull
  public final TextInputLayout masterPasswordInputLayout;

  @Nullable
  public final Guideline rightGuideline;

  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton signInWithEnterprise;

  @Nullable
  public final Guideline topGuideline;

  private MasterPasswordBinding(@NonNull View rootView, @NonNull ActionBarBinding4 actionBar,
      @Nullable Guideline bottomGuideline, @NonNull MaterialButton confirmButton,
      @Nullable CardView contentCard, @NonNull MaterialEditText emailInputField,
      @NonNull TextInputLayout emailInputLayout, @NonNull Button forgotPasswordButton,
      @Nullable Guideline leftGuideline, @NonNull MaterialButton logoutButton,
      @NonNull AppCompatTextView masterPasswordDescription,
      @NonNull MaterialEditText masterPasswordInputField,
      @NonNull TextInputLayout masterPasswordInputLayout, @Nullable Guideline rightGuideline,
      @Nullable NestedScrollView scrollView, @NonNull MaterialButton signInWithEnterprise,
      @Nullable Guideline topGuideline) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuideline = bottomGuideline;
    this.confirmButton = confirmButton;
    this.contentCard = contentCard;
    this.emailInputField = emailInputField;
    this.emailInputLayout = emailInputLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.leftGuideline = leftGuideline;
    this.logoutButton = logoutButton;
    this.masterPasswordDescription = masterPasswordDescription;
    this.masterPasswordInputField = masterPasswordInputField;
    this.masterPasswordInputLayout = masterPasswordInputLayout;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.signInWithEnterprise = signInWithEnterprise;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached. No layout params
    // are taken from a parent, and addView is never reached, so the null parent cannot trigger a
    // NullPointerException there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Adding happens in the explicit
    // branch below, so the view is never attached twice.
    View root = inflater.inflate(R.layout.master_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below; optional views may be null.
    int id;
    // Each required lookup assigns id right before its null check, so a break leaves id on the
    // missing view. The optional lookups pass their IDs directly and leave id untouched.
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar binding is built before any other lookup. If a later required view is
      // missing, this object is discarded when bind throws.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      // Optional lookup: a null result is kept instead of ending bind, matching the Nullable
      // field.
      Guideline bottomGuideline = rootView.findViewById(R.id.bottom_guideline);

      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      CardView contentCard = rootView.findViewById(R.id.content_card);

      id = R.id.email_input_field;
      MaterialEditText emailInputField = rootView.findViewById(id);
      if (emailInputField == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      Button forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      Guideline leftGuideline = rootView.findViewById(R.id.left_guideline);

      id = R.id.logout_button;
      MaterialButton logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.master_password_description;
      AppCompatTextView masterPasswordDescription = rootView.findViewById(id);
      if (masterPasswordDescription == null) {
        break missingId;
      }

      id = R.id.master_password_input_field;
      MaterialEditText masterPasswordInputField = rootView.findViewById(id);
      if (masterPasswordInputField == null) {
        break missingId;
      }

      id = R.id.master_password_input_layout;
      TextInputLayout masterPasswordInputLayout = rootView.findViewById(id);
      if (masterPasswordInputLayout == null) {
        break missingId;
      }

      Guideline rightGuideline = rootView.findViewById(R.id.right_guideline);

      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);

      id = R.id.sign_in_with_enterprise;
      MaterialButton signInWithEnterprise = rootView.findViewById(id);
      if (signInWithEnterprise == null) {
        break missingId;
      }

      Guideline topGuideline = rootView.findViewById(R.id.top_guideline);

      // Reached only after all required views were found. There are four Guideline parameters and
      // three MaterialButton parameters, so swapped arguments would compile silently; the order
      // must follow the constructor.
      return new MasterPasswordBinding(rootView, binding_actionBar, bottomGuideline, confirmButton,
          contentCard, emailInputField, emailInputLayout, forgotPasswordButton, leftGuideline,
          logoutButton, masterPasswordDescription, masterPasswordInputField,
          masterPasswordInputLayout, rightGuideline, scrollView, signInWithEnterprise,
          topGuideline);
    }
    // Example: if confirm_button is absent, id holds R.id.confirm_button and the message becomes
    // the fixed prefix plus that ID's package:type/entry name, ending in id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
