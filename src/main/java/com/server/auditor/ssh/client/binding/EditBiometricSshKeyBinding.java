/*
 * Typed view references for edit_biometric_ssh_key; inflate creates the layout without a parent,
 * and the constructor stores each findViewById result as found.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/** Binds the layout edit_biometric_ssh_key. */
public final class EditBiometricSshKeyBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText keyTitleEdit;

  /**
   * keyTitleLayout is held as a TextInputLayout, so its hint and error APIs are available without
   * a cast.
   */
  @NonNull
  public final TextInputLayout keyTitleLayout;

  @NonNull
  public final EditText publicKeyEdit;

  @NonNull
  public final Button saveButton;

  private EditBiometricSshKeyBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.keyTitleEdit = rootView.findViewById(R.id.key_title_edit);
    this.keyTitleLayout = rootView.findViewById(R.id.key_title_layout);
    this.publicKeyEdit = rootView.findViewById(R.id.public_key_edit);
    this.saveButton = rootView.findViewById(R.id.save_button);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBiometricSshKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes yield no layout params, so whoever
    // adds the root supplies them.
    return new EditBiometricSshKeyBinding(inflater.inflate(R.layout.edit_biometric_ssh_key, null, false));
  }
}
