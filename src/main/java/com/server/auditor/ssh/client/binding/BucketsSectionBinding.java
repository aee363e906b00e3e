/*
 * Binds the three views of the bucket section, a divider, a save-credentials switch and a
 * view-buckets button, from a tree that already exists. There is no inflate, so the section is
 * reached through a parent layout whose binding hands its included view to bind, as
 * AwsEnterCredentialsLayoutBinding does.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class BucketsSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SwitchCompat saveCredentialsSwitch;

  @NonNull
  public final MaterialButton viewBucketsButton;

  private BucketsSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull SwitchCompat saveCredentialsSwitch,
      @NonNull MaterialButton viewBucketsButton) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.saveCredentialsSwitch = saveCredentialsSwitch;
    this.viewBucketsButton = viewBucketsButton;
  }

  /**
   * Checks the three ids in order and throws for the first one missing; the root must also be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static BucketsSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_view;
      // Typed as a plain View, so any view type carrying this id passes.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.save_credentials_switch;
      SwitchCompat saveCredentialsSwitch = rootView.findViewById(id);
      if (saveCredentialsSwitch == null) {
        break missingId;
      }

      id = R.id.view_buckets_button;
      MaterialButton viewBucketsButton = rootView.findViewById(id);
      if (viewBucketsButton == null) {
        break missingId;
      }

      return new BucketsSectionBinding((ConstraintLayout) rootView, dividerView,
          saveCredentialsSwitch, viewBucketsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
