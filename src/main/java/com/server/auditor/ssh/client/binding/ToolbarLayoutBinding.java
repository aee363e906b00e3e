/*
 * Wraps toolbar_layout, whose root is an AppBarLayout holding a Toolbar. inflate builds the tree
 * and calls bind, which checks that the toolbar exists before the constructor stores it.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;

import com.server.auditor.ssh.client.R;

/**
 * Binds the views of toolbar_layout that the code uses.
 */
public final class ToolbarLayoutBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarLayoutBinding(@NonNull AppBarLayout rootView) {
    this.rootView = rootView;
    // findViewById on the AppBarLayout searches its subtree, so the Toolbar may be nested at any
    // depth.
    this.toolbar = rootView.findViewById(R.id.toolbar);
  }

  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.toolbar) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    // The cast requires an AppBarLayout root; any other type throws ClassCastException even after
    // the ID check passes.
    return new ToolbarLayoutBinding((AppBarLayout) rootView);
  }
}
