/*
 * Wraps the view tree of the back_up_and_sync_devices_screen layout in one object with typed
 * references to its action bar, device list and app bar, so callers look each child up once.
 * inflate builds the tree from the layout without attaching it, adds it to a parent only on
 * request, then hands it to bind. bind finds each required child by id and throws if one is
 * absent; otherwise it returns a binding whose getRoot gives back the same root view.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.server.auditor.ssh.client.R;

public final class BackUpAndSyncDevicesScreenBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final RecyclerView activeDevicesList;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind casts the root to CoordinatorLayout for both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private BackUpAndSyncDevicesScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull RecyclerView activeDevicesList,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.activeDevicesList = activeDevicesList;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackUpAndSyncDevicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the view detached; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.back_up_and_sync_devices_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackUpAndSyncDevicesScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.active_devices_list;
      RecyclerView activeDevicesList = rootView.findViewById(id);
      if (activeDevicesList == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout; it runs only
      // after all three children were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new BackUpAndSyncDevicesScreenBinding((CoordinatorLayout) rootView, binding_actionBar,
          activeDevicesList, appBarLayout, coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
