/*
 * Typed reference to the single title view of action_bar_5. bind throws a NullPointerException
 * naming the title resource if the view is absent, and inflate creates the layout against parent
 * before delegating to bind.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.R;

/**
 * Binds the action bar layout action_bar_5.
 */
public final class ActionBarBinding5 {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private ActionBarBinding5(@NonNull View rootView) {
    this.rootView = rootView;
    this.title = rootView.findViewById(R.id.title);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root layout params based on parent without adding
    // it; addView follows only on request.
    View root = inflater.inflate(R.layout.action_bar_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding5 bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.title) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title)));
    }
    return new ActionBarBinding5(rootView);
  }
}
