/*
 * Inflates port_forwarding_remote_host into a ConstraintLayout and keeps a title, bound as a
 * nested ActionBarBinding4, and a cancel button. inflate calls the constructor directly.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/** Binds the layout port_forwarding_remote_host. */
public final class PortForwardingRemoteHostBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named title but typed as ActionBarBinding4, and built from the view with ID title rather than
   * from toolbar_layout.
   */
  @NonNull
  public final ActionBarBinding4 title;

  @NonNull
  public final MaterialButton cancelButton;

  private PortForwardingRemoteHostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.title = ActionBarBinding4.bind(rootView.findViewById(R.id.title));
    this.cancelButton = rootView.findViewById(R.id.cancel_button);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingRemoteHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_remote_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
    return new PortForwardingRemoteHostBinding((ConstraintLayout) root);
  }
}
