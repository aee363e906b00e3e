/*
 * Binds the pro_trial_successfully_extended layout, a NestedScrollView root holding guidelines, a
 * Lottie confetti animation, two SimpleDraweeView images, several text views and a continue
 * button. inflate inflates without attaching, optionally adds the root to parent, then hands it to
 * bind. bind resolves each id in field order and throws at the first required view that is
 * missing. contentSection is the only optional lookup and is left null when absent. The root is
 * exposed twice, as getRoot and as contentScrollView.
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
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ProTrialSuccessfullyExtendedBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  /**
   * Null when the inflated layout has no content_section view; the only field that bind allows to
   * be missing.
   */
  @Nullable
  public final ConstraintLayout contentSection;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final SimpleDraweeView phoneImage;

  @NonNull
  public final TextView proFeatureArgument;

  /**
   * Same object as the root returned by getRoot, because bind passes the root for both.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final SimpleDraweeView successImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView trialExtendedByDateInfo;

  private ProTrialSuccessfullyExtendedBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline bottomGuide, @NonNull LottieAnimationView confettiAnimation,
      @Nullable ConstraintLayout contentSection, @NonNull MaterialButton continueButton,
      @NonNull Guideline endGuide, @NonNull SimpleDraweeView phoneImage,
      @NonNull TextView proFeatureArgument, @NonNull NestedScrollView contentScrollView,
      @NonNull Guideline startGuide, @NonNull SimpleDraweeView successImage,
      @NonNull TextView title, @NonNull Guideline topGuide,
      @NonNull TextView trialExtendedByDateInfo) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.confettiAnimation = confettiAnimation;
    this.contentSection = contentSection;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.phoneImage = phoneImage;
    this.proFeatureArgument = proFeatureArgument;
    this.contentScrollView = contentScrollView;
    this.startGuide = startGuide;
    this.successImage = successImage;
    this.title = title;
    this.topGuide = topGuide;
    this.trialExtendedByDateInfo = trialExtendedByDateInfo;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProTrialSuccessfullyExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pro_trial_successfully_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProTrialSuccessfullyExtendedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.confetti_animation;
      LottieAnimationView confettiAnimation = rootView.findViewById(id);
      if (confettiAnimation == null) {
        break missingId;
      }

      id = R.id.content_section;
      // No null check: a missing content_section leaves the field null, and the next lookup
      // reassigns id before any break can use it.
      ConstraintLayout contentSection = rootView.findViewById(id);

      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.phone_image;
      SimpleDraweeView phoneImage = rootView.findViewById(id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.pro_feature_argument;
      TextView proFeatureArgument = rootView.findViewById(id);
      if (proFeatureArgument == null) {
        break missingId;
      }

      // The root doubles as contentScrollView; this cast throws ClassCastException when the root
      // is not a NestedScrollView, after the lookups above have run.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.success_image;
      SimpleDraweeView successImage = rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.trial_extended_by_date_info;
      TextView trialExtendedByDateInfo = rootView.findViewById(id);
      if (trialExtendedByDateInfo == null) {
        break missingId;
      }

      // The second cast of the same root fills rootView, so both fields point to one view.
      return new ProTrialSuccessfullyExtendedBinding((NestedScrollView) rootView, bottomGuide,
          confettiAnimation, contentSection, continueButton, endGuide, phoneImage, proFeatureArgument,
          contentScrollView, startGuide, successImage, title, topGuide, trialExtendedByDateInfo);
    }
    // id names the required lookup that failed, because each break follows its own assignment; a
    // missing title, for example, gives a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
