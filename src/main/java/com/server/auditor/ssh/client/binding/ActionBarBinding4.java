/*
 * Typed view references for action_bar_4, a layout with just two looked-up views: action_bar_title
 * and action_bar_back_button. bind checks the back button, then the title, and throws a
 * NullPointerException naming the missing one; inflate creates the layout against parent and
 * delegates to bind. Other bindings in this package call bind on their included toolbar_layout, so
 * a missing view here fails their binding too.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/**
 * Binds the action bar layout action_bar_4.
 * Several fields are one view, under the names that the screens using this action bar give it.
 */
public final class ActionBarBinding4 {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView actionBarBackButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView close;

  private ActionBarBinding4(@NonNull View rootView) {
    this.rootView = rootView;
    // Five fields hold the same title view; setting text through any of them changes the one
    // visible title.
    this.actionBarTitle = rootView.findViewById(R.id.action_bar_title);
    this.toolbarTitle = rootView.findViewById(R.id.action_bar_title);
    this.titleText = rootView.findViewById(R.id.action_bar_title);
    this.titleView = rootView.findViewById(R.id.action_bar_title);
    this.title = rootView.findViewById(R.id.action_bar_title);
    // Four fields, the close aliases among them, hold the back button view; a click listener set
    // through one replaces one set through another.
    this.actionBarBackButton = rootView.findViewById(R.id.action_bar_back_button);
    this.backButton = rootView.findViewById(R.id.action_bar_back_button);
    this.closeButton = rootView.findViewById(R.id.action_bar_back_button);
    this.close = rootView.findViewById(R.id.action_bar_back_button);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent; the view joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding4 bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.action_bar_back_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.action_bar_back_button)));
    }
    if (rootView.findViewById(R.id.action_bar_title) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.action_bar_title)));
    }
    return new ActionBarBinding4(rootView);
  }
}
