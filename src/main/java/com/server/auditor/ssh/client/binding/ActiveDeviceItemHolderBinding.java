/*
 * Holds typed references to the views of the active_device_item_holder layout: a ConstraintLayout
 * root with a title, a description, an icon, an error icon, a progress bar and a sign-out text
 * view. Callers either call inflate, which inflates the layout and hands the new root to bind, or
 * call bind on a root they already have. bind looks up each child by id once and throws on the
 * first one that is missing, so a binding it returns has non-null fields.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

public final class ActiveDeviceItemHolderBinding {
  /**
   * Same object as containerLayout, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView signOutButton;

  @NonNull
  public final AppCompatTextView title;

  private ActiveDeviceItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView errorIcon, @NonNull AppCompatImageView icon,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView signOutButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.description = description;
    this.errorIcon = errorIcon;
    this.icon = icon;
    this.progressBar = progressBar;
    this.signOutButton = signOutButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveDeviceItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, then adds the root
    // by hand; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.active_device_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveDeviceItemHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as containerLayout, so the root must be a ConstraintLayout or this
      // cast throws ClassCastException before any lookup runs.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      AppCompatTextView signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActiveDeviceItemHolderBinding((ConstraintLayout) rootView, containerLayout,
          description, errorIcon, icon, progressBar, signOutButton, title);
    }
    // id still holds the lookup that failed; for example, if description is found but error_icon
    // is not, the message ends with a resource name of the form package:id/error_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
