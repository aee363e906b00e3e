/*
 * Holds direct references to the three child views of an action bar layout: a back button, an icon
 * and a title. The static bind method looks each child up by resource id under a given root view.
 * It stops at the first id that is not found and throws a NullPointerException naming that id.
 * Only when every child is found does it build the binding, with the root view cast to
 * ConstraintLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

public final class ActionBarWithIconBinding {
  /**
   * Set once by bind to the same view it searched. Each public field below is a descendant found
   * under it, or the root itself if its id matches.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView actionBarBackButton;

  @NonNull public final AppCompatImageView actionBarIcon;

  @NonNull public final AppCompatTextView actionBarTitle;

  private ActionBarWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionBarBackButton, @NonNull AppCompatImageView actionBarIcon,
      @NonNull AppCompatTextView actionBarTitle) {
    this.rootView = rootView;
    this.actionBarBackButton = actionBarBackButton;
    this.actionBarIcon = actionBarIcon;
    this.actionBarTitle = actionBarTitle;
  }

  @NonNull
  public static ActionBarWithIconBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      AppCompatImageView actionBarBackButton = rootView.findViewById(R.id.action_bar_back_button);
      if (actionBarBackButton == null) {
        id = R.id.action_bar_back_button;
        break missingId;
      }

      AppCompatImageView actionBarIcon = rootView.findViewById(R.id.action_bar_icon);
      if (actionBarIcon == null) {
        id = R.id.action_bar_icon;
        break missingId;
      }

      AppCompatTextView actionBarTitle = rootView.findViewById(R.id.action_bar_title);
      if (actionBarTitle == null) {
        id = R.id.action_bar_title;
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, so a wrong root type surfaces only after the children are
      // found.
      return new ActionBarWithIconBinding((ConstraintLayout) rootView, actionBarBackButton,
          actionBarIcon, actionBarTitle);
    }
    // Example: if the back button is found but action_bar_icon is not, id is R.id.action_bar_icon
    // and the title lookup is skipped. The message then ends with that id's full resource name, in
    // Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
