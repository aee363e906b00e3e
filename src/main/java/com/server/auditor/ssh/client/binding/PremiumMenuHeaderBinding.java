/*
 * Binds the premium_menu_header layout, whose root must be a ConstraintLayout, to typed fields for
 * the notification bell, profile icon, spacer, title and username. inflate builds the tree
 * detached, optionally adds it to the parent, and calls bind. bind resolves each ID under the root
 * and throws a NullPointerException naming the first one not found. getRoot returns the root
 * already typed as ConstraintLayout.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.NotificationBellView;

public final class PremiumMenuHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NotificationBellView notificationBell;

  @NonNull
  public final AppCompatImageView profileIconView;

  /**
   * Held as a plain View, yet still required: bind fails if spacer is absent, like any other child
   * here.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView username;

  private PremiumMenuHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NotificationBellView notificationBell, @NonNull AppCompatImageView profileIconView,
      @NonNull View spacer, @NonNull AppCompatTextView title, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.notificationBell = notificationBell;
    this.profileIconView = profileIconView;
    this.spacer = spacer;
    this.title = title;
    this.username = username;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below attaches the view once,
    // and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.premium_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumMenuHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookups run notification_bell, profile_icon_view, spacer, title, username, each setting id
    // before its null check. The exception therefore names the earliest missing ID in that order.
    missingId: {
      id = R.id.notification_bell;
      NotificationBellView notificationBell = rootView.findViewById(id);
      if (notificationBell == null) {
        break missingId;
      }

      id = R.id.profile_icon_view;
      AppCompatImageView profileIconView = rootView.findViewById(id);
      if (profileIconView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the view passed to bind is not a
      // ConstraintLayout, even if all children were found.
      return new PremiumMenuHeaderBinding((ConstraintLayout) rootView, notificationBell,
          profileIconView, spacer, title, username);
    }
    // Example: a missing username leaves id on R.id.username, and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
