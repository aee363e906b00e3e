/*
 * Binds the views of the pro-trial extension request screen: four guidelines, three cloud images,
 * a progress wheel and a title. inflate builds R.layout.pro_trial_extension_request, attaches it
 * if asked, and passes the root to bind. bind requires every child it looks up, and the order of
 * lookups decides which missing id is reported. The root is exposed both through getRoot and as
 * rootContainer.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.server.auditor.ssh.client.R;

public final class ProTrialExtensionRequestBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Guideline bottomGuide;

  @NonNull public final SimpleDraweeView cloudImageCenter;

  @NonNull public final SimpleDraweeView cloudImageLeft;

  @NonNull public final SimpleDraweeView cloudImageRight;

  @NonNull public final Guideline endGuide;

  @NonNull public final ProgressWheel extensionProgress;

  /**
   * Filled by casting the root, not by an id lookup, so it is the same instance getRoot returns.
   */
  @NonNull public final ConstraintLayout rootContainer;

  @NonNull public final Guideline startGuide;

  @NonNull public final TextView title;

  @NonNull public final Guideline topGuide;

  private ProTrialExtensionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull SimpleDraweeView cloudImageCenter,
      @NonNull SimpleDraweeView cloudImageLeft, @NonNull SimpleDraweeView cloudImageRight,
      @NonNull Guideline endGuide, @NonNull ProgressWheel extensionProgress,
      @NonNull ConstraintLayout rootContainer, @NonNull Guideline startGuide,
      @NonNull TextView title, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.cloudImageCenter = cloudImageCenter;
    this.cloudImageLeft = cloudImageLeft;
    this.cloudImageRight = cloudImageRight;
    this.endGuide = endGuide;
    this.extensionProgress = extensionProgress;
    this.rootContainer = rootContainer;
    this.startGuide = startGuide;
    this.title = title;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ProTrialExtensionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent. Attaching
    // is left to the explicit addView that follows.
    View root = inflater.inflate(R.layout.pro_trial_extension_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup here is required; no field may be null. Example: a layout lacking only
   * cloud_image_right fails with that id, and end_guide and the later ids are never searched.
   */
  @NonNull
  public static ProTrialExtensionRequestBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      Guideline bottomGuide = rootView.findViewById(R.id.bottom_guide);
      if (bottomGuide == null) {
        id = R.id.bottom_guide;
        break missingId;
      }

      SimpleDraweeView cloudImageCenter = rootView.findViewById(R.id.cloud_image_center);
      if (cloudImageCenter == null) {
        id = R.id.cloud_image_center;
        break missingId;
      }

      SimpleDraweeView cloudImageLeft = rootView.findViewById(R.id.cloud_image_left);
      if (cloudImageLeft == null) {
        id = R.id.cloud_image_left;
        break missingId;
      }

      SimpleDraweeView cloudImageRight = rootView.findViewById(R.id.cloud_image_right);
      if (cloudImageRight == null) {
        id = R.id.cloud_image_right;
        break missingId;
      }

      Guideline endGuide = rootView.findViewById(R.id.end_guide);
      if (endGuide == null) {
        id = R.id.end_guide;
        break missingId;
      }

      ProgressWheel extensionProgress = rootView.findViewById(R.id.extension_progress);
      if (extensionProgress == null) {
        id = R.id.extension_progress;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, in the middle of the
      // lookups. A missing start_guide, title or top_guide is then never reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      Guideline startGuide = rootView.findViewById(R.id.start_guide);
      if (startGuide == null) {
        id = R.id.start_guide;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      Guideline topGuide = rootView.findViewById(R.id.top_guide);
      if (topGuide == null) {
        id = R.id.top_guide;
        break missingId;
      }

      // The second cast of the same root cannot fail, since the cast for rootContainer already
      // succeeded.
      return new ProTrialExtensionRequestBinding((ConstraintLayout) rootView, bottomGuide,
          cloudImageCenter, cloudImageLeft, cloudImageRight, endGuide, extensionProgress,
          rootContainer, startGuide, title, topGuide);
    }
    // Converts the first missing id into its resource name, so the message identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
