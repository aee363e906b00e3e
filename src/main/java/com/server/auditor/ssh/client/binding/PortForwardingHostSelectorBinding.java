/*
 * Inflates port_forwarding_host_selector into a ConstraintLayout root and keeps its toolbar, bound
 * as a nested ActionBarBinding4, and its hosts list. inflate casts the root and calls the
 * constructor directly, with no separate ID check.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/** Binds the layout port_forwarding_host_selector: the action bar, the group path and the hosts list. */
public final class PortForwardingHostSelectorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding4 toolbarLayout;

  @NonNull
  public final RecyclerView hostsList;

  private PortForwardingHostSelectorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The toolbar_layout view is handed to ActionBarBinding4.bind, so the nested binding is built
    // while this one is being constructed.
    this.toolbarLayout = ActionBarBinding4.bind(rootView.findViewById(R.id.toolbar_layout));
    this.hostsList = rootView.findViewById(R.id.hosts_list);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortForwardingHostSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_host_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout root to be a ConstraintLayout; any other type throws
    // ClassCastException.
    return new PortForwardingHostSelectorBinding((ConstraintLayout) root);
  }
}
