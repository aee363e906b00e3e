/*
 * Inflates port_forwarding_remote_destination_host into a ConstraintLayout. It keeps the toolbar
 * as a nested ActionBarBinding4, the continue button, the address and port inputs, and the port's
 * TextInputLayout. inflate builds the tree, adds it to parent when asked, and calls the
 * constructor, which looks each view up once.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/** Binds the layout port_forwarding_remote_destination_host: the destination address and port of a remote rule. */
public final class PortForwardingRemoteDestinationHostBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding4 toolbarLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final AppCompatEditText destinationAddressEditText;

  @NonNull
  public final AppCompatEditText destinationPortEditText;

  /**
   * Kept alongside destinationPortEditText. A TextInputLayout is the Material container that wraps
   * an input and can show hint and error text for it.
   */
  @NonNull
  public final TextInputLayout destinationPortLayout;

  private PortForwardingRemoteDestinationHostBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // ActionBarBinding4.bind receives the view with ID toolbar_layout, and the nested binding is
    // created before the other fields are set.
    this.toolbarLayout = ActionBarBinding4.bind(rootView.findViewById(R.id.toolbar_layout));
    this.continueButton = rootView.findViewById(R.id.continue_button);
    this.destinationAddressEditText = rootView.findViewById(R.id.destination_address_edit_text);
    this.destinationPortEditText = rootView.findViewById(R.id.destination_port_edit_text);
    this.destinationPortLayout = rootView.findViewById(R.id.destination_port_layout);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingRemoteDestinationHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params. Attaching is done by
    // addView, and only when requested.
    View root = inflater.inflate(R.layout.port_forwarding_remote_destination_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PortForwardingRemoteDestinationHostBinding((ConstraintLayout) root);
  }
}
