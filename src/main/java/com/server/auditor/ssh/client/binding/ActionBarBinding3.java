/*
 * Typed view references for action_bar_3. bind checks back_button, title_text and save_button in
 * that order and throws a NullPointerException naming the first missing one; only then does the
 * private constructor look the views up again. Three fields share the title_text view and two
 * share back_button, so setting text or a click listener through any alias replaces what another
 * alias set.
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
 * Binds the action bar layout action_bar_3.
 * Several fields are one view, under the names that the screens using this action bar give it.
 */
public final class ActionBarBinding3 {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView saveButton;

  private ActionBarBinding3(@NonNull View rootView) {
    this.rootView = rootView;
    this.titleText = rootView.findViewById(R.id.title_text);
    this.titleView = rootView.findViewById(R.id.title_text);
    this.title = rootView.findViewById(R.id.title_text);
    this.backButton = rootView.findViewById(R.id.back_button);
    // cancelButton is the back_button view, not a separate widget.
    this.cancelButton = rootView.findViewById(R.id.back_button);
    // saveButton is a TextView, so its label is set as text.
    this.saveButton = rootView.findViewById(R.id.save_button);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params here; attaching happens separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding3 bind(@NonNull View rootView) {
    if (rootView.findViewById(R.id.back_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.back_button)));
    }
    if (rootView.findViewById(R.id.title_text) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title_text)));
    }
    if (rootView.findViewById(R.id.save_button) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.save_button)));
    }
    return new ActionBarBinding3(rootView);
  }
}
