/*
 * Wraps sso_buttons and keeps its two sign-in buttons as a primary field and a secondary field.
 * inflate builds the tree and calls bind, which checks both IDs before the constructor stores the
 * buttons. The root must be a LinearLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of sso_buttons that the code uses.
 */
public final class SsoButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton ssoPrimaryButton;

  @NonNull
  public final MaterialButton ssoSecondaryButton;

  private SsoButtonsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The field names are generic while the IDs name the sign-in providers, so tying a field to a
    // provider means reading the ID on each of these lines.
    this.ssoPrimaryButton = rootView.findViewById(R.id.sign_in_with_google_button);
    this.ssoSecondaryButton = rootView.findViewById(R.id.sign_in_with_apple_button);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sso_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoButtonsBinding bind(@NonNull View rootView) {
    // bind checks the secondary field's ID before the primary one's, the reverse of the
    // constructor's order, so with both missing the message names the secondary button's ID.
    if (rootView.findViewById(R.id.sign_in_with_apple_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sign_in_with_apple_button)));
    }
    if (rootView.findViewById(R.id.sign_in_with_google_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sign_in_with_google_button)));
    }
    return new SsoButtonsBinding((LinearLayout) rootView);
  }
}
