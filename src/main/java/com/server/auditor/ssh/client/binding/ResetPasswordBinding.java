/*
 * Wraps reset_password and keeps only its e-mail input. inflate builds the tree and calls bind,
 * which checks that the input exists before the constructor stores it. The root must be a
 * LinearLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.rengwuxian.materialedittext.MaterialEditText;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of reset_password that the code uses.
 */
public final class ResetPasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText editTextEmail;

  private ResetPasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // editTextEmail reads the ID email_input_field. The view is a MaterialEditText from the
    // library imported above.
    this.editTextEmail = rootView.findViewById(R.id.email_input_field);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Only email_input_field is required; other views in the layout may be absent without failing
    // here.
    if (rootView.findViewById(R.id.email_input_field) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.email_input_field)));
    }
    return new ResetPasswordBinding((LinearLayout) rootView);
  }
}
