/*
 * Holds typed references to the views of the action_bar layout. inflate creates the layout and
 * hands it to bind, which checks that each of the six views exists before the private constructor
 * looks them up again and stores them. A missing view stops binding with a NullPointerException
 * that names its resource, so every public field is set once a binding exists.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/**
 * Binds the action bar layout action_bar.
 */
public final class ActionBarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final ImageView primaryButton;

  @NonNull
  public final ImageView secondaryButton;

  @NonNull
  public final TextView actionButton;

  private ActionBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.title = rootView.findViewById(R.id.title);
    this.backButton = rootView.findViewById(R.id.back_button);
    this.searchField = rootView.findViewById(R.id.search_field);
    // The primary and secondary buttons are the views with ids action_bar_search_button and
    // action_bar_sort_button; the field names don't follow the ids.
    this.primaryButton = rootView.findViewById(R.id.action_bar_search_button);
    this.secondaryButton = rootView.findViewById(R.id.action_bar_sort_button);
    this.actionButton = rootView.findViewById(R.id.action_button);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root layout params built from parent without
    // adding it. The view is then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // Checks run in this order, so with several views missing the back button is the one reported.
    if (rootView.findViewById(R.id.back_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.back_button)));
    }
    if (rootView.findViewById(R.id.title) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title)));
    }
    if (rootView.findViewById(R.id.search_field) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.search_field)));
    }
    if (rootView.findViewById(R.id.action_bar_search_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.action_bar_search_button)));
    }
    if (rootView.findViewById(R.id.action_bar_sort_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.action_bar_sort_button)));
    }
    if (rootView.findViewById(R.id.action_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.action_button)));
    }
    // Reached only when all six lookups succeeded.
    return new ActionBarBinding(rootView);
  }
}
