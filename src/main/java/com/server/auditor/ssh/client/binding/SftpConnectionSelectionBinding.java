/*
 * Inflates sftp_connection_selection and keeps the toolbar as a nested ActionBarBinding. It also
 * keeps the list layout with its RecyclerView and new-host button, and the empty layout with its
 * description and its cloud and local storage buttons. inflate casts the root to LinearLayout and
 * calls the constructor directly.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

/** Binds the layout sftp_connection_selection: the hosts list and the empty screen with the storage buttons. */
public final class SftpConnectionSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final View listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View newHostButton;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View cloudStorageHint;

  @NonNull
  public final View cloudStorageButton;

  @NonNull
  public final View localStorageButton;

  private SftpConnectionSelectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The view with ID toolbar is passed to ActionBarBinding.bind, which builds the nested binding
    // during construction.
    this.toolbar = ActionBarBinding.bind(rootView.findViewById(R.id.toolbar));
    this.listLayout = rootView.findViewById(R.id.list_layout);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    // Several fields are named differently from their IDs. newHostButton reads
    // new_host_floating_mini_button, and the cloudStorageHint, cloudStorageButton and
    // localStorageButton fields read the empty_screen_ IDs for the description, the cloud button
    // and the local button.
    this.newHostButton = rootView.findViewById(R.id.new_host_floating_mini_button);
    this.emptyLayout = rootView.findViewById(R.id.empty_layout);
    this.cloudStorageHint = rootView.findViewById(R.id.empty_screen_description);
    this.cloudStorageButton = rootView.findViewById(R.id.empty_screen_cloud_button);
    this.localStorageButton = rootView.findViewById(R.id.empty_screen_local_button);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SftpConnectionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sftp_connection_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SftpConnectionSelectionBinding((LinearLayout) root);
  }
}
