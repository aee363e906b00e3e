/*
 * Binds the views of the pro-trial extension promotion screen: a title, three feature
 * descriptions, request and downgrade buttons, guidelines, and optional images and sections.
 * inflate builds R.layout.pro_trial_extension_promotion, optionally attaches it, then calls bind.
 * bind splits its lookups into two kinds. Required views stop binding with a NullPointerException
 * naming the first missing id. Optional ones (marked @Nullable) are stored as whatever
 * findViewById returns, possibly null. The root is kept as a plain View without any cast, so any
 * root type is accepted.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ProTrialExtensionPromotionBinding {
  /**
   * Typed as View, not a layout class. bind never casts it, so the layout's root type can change
   * without breaking binding.
   */
  @NonNull private final View rootView;

  @Nullable public final View bottomDivider;

  @NonNull public final Guideline bottomGuide;

  @Nullable public final ConstraintLayout bottomSection;

  @Nullable public final NestedScrollView contentScrollContainer;

  @Nullable public final ConstraintLayout contentSection;

  @NonNull public final MaterialButton downgradeButton;

  @NonNull public final Guideline endGuide;

  @NonNull public final TextView firstPremiumFeatureDescription;

  @Nullable public final Guideline innerBottomGuide;

  @Nullable public final Guideline innerEndGuide;

  @Nullable public final Guideline innerStartGuide;

  @Nullable public final SimpleDraweeView monitorImage;

  @Nullable public final SimpleDraweeView phoneImage;

  /**
   * The root view itself rather than a looked-up child. It is the same object getRoot returns.
   */
  @NonNull public final View rootContainer;

  @NonNull public final MaterialButton requestExtensionButton;

  @NonNull public final TextView secondPremiumFeatureDescription;

  @NonNull public final Guideline startGuide;

  @NonNull public final TextView thirdPremiumFeatureDescription;

  @NonNull public final TextView title;

  @NonNull public final Guideline topGuide;

  private ProTrialExtensionPromotionBinding(@NonNull View rootView,
      @Nullable View bottomDivider, @NonNull Guideline bottomGuide,
      @Nullable ConstraintLayout bottomSection, @Nullable NestedScrollView contentScrollContainer,
      @Nullable ConstraintLayout contentSection, @NonNull MaterialButton downgradeButton,
      @NonNull Guideline endGuide, @NonNull TextView firstPremiumFeatureDescription,
      @Nullable Guideline innerBottomGuide, @Nullable Guideline innerEndGuide,
      @Nullable Guideline innerStartGuide, @Nullable SimpleDraweeView monitorImage,
      @Nullable SimpleDraweeView phoneImage, @NonNull View rootContainer,
      @NonNull MaterialButton requestExtensionButton,
      @NonNull TextView secondPremiumFeatureDescription, @NonNull Guideline startGuide,
      @NonNull TextView thirdPremiumFeatureDescription, @NonNull TextView title,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomGuide = bottomGuide;
    this.bottomSection = bottomSection;
    this.contentScrollContainer = contentScrollContainer;
    this.contentSection = contentSection;
    this.downgradeButton = downgradeButton;
    this.endGuide = endGuide;
    this.firstPremiumFeatureDescription = firstPremiumFeatureDescription;
    this.innerBottomGuide = innerBottomGuide;
    this.innerEndGuide = innerEndGuide;
    this.innerStartGuide = innerStartGuide;
    this.monitorImage = monitorImage;
    this.phoneImage = phoneImage;
    this.rootContainer = rootContainer;
    this.requestExtensionButton = requestExtensionButton;
    this.secondPremiumFeatureDescription = secondPremiumFeatureDescription;
    this.startGuide = startGuide;
    this.thirdPremiumFeatureDescription = thirdPremiumFeatureDescription;
    this.title = title;
    this.topGuide = topGuide;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static ProTrialExtensionPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params derived from
    // parent. Attaching happens separately, so bind always receives the new root, not parent.
    View root = inflater.inflate(R.layout.pro_trial_extension_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing required view throws, but a missing optional view does not. Example: a layout
   * without phone_image or bottom_section still binds, with those fields null, while one without
   * downgrade_button fails with that id.
   */
  @NonNull
  public static ProTrialExtensionPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Optional lookup: there is no null check, so a missing bottom_divider leaves the field null
      // and binding continues.
      View bottomDivider = rootView.findViewById(R.id.bottom_divider);

      Guideline bottomGuide = rootView.findViewById(R.id.bottom_guide);
      if (bottomGuide == null) {
        id = R.id.bottom_guide;
        break missingId;
      }

      // These three section and container lookups are optional too, unlike bottom_guide before
      // them and downgrade_button after.
      ConstraintLayout bottomSection = rootView.findViewById(R.id.bottom_section);

      NestedScrollView contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);

      ConstraintLayout contentSection = rootView.findViewById(R.id.content_section);

      MaterialButton downgradeButton = rootView.findViewById(R.id.downgrade_button);
      if (downgradeButton == null) {
        id = R.id.downgrade_button;
        break missingId;
      }

      Guideline endGuide = rootView.findViewById(R.id.end_guide);
      if (endGuide == null) {
        id = R.id.end_guide;
        break missingId;
      }

      TextView firstPremiumFeatureDescription = rootView.findViewById(R.id.first_premium_feature_description);
      if (firstPremiumFeatureDescription == null) {
        id = R.id.first_premium_feature_description;
        break missingId;
      }

      // The inner guidelines and both images are all optional. None of their lookups can stop
      // binding.
      Guideline innerBottomGuide = rootView.findViewById(R.id.inner_bottom_guide);

      Guideline innerEndGuide = rootView.findViewById(R.id.inner_end_guide);

      Guideline innerStartGuide = rootView.findViewById(R.id.inner_start_guide);

      SimpleDraweeView monitorImage = rootView.findViewById(R.id.monitor_image);

      SimpleDraweeView phoneImage = rootView.findViewById(R.id.phone_image);

      // No cast is applied here, so this step cannot fail. rootContainer and rootView end up as
      // the same reference.
      View rootContainer = rootView;

      MaterialButton requestExtensionButton = rootView.findViewById(R.id.request_extension_button);
      if (requestExtensionButton == null) {
        id = R.id.request_extension_button;
        break missingId;
      }

      TextView secondPremiumFeatureDescription = rootView.findViewById(R.id.second_premium_feature_description);
      if (secondPremiumFeatureDescription == null) {
        id = R.id.second_premium_feature_description;
        break missingId;
      }

      Guideline startGuide = rootView.findViewById(R.id.start_guide);
      if (startGuide == null) {
        id = R.id.start_guide;
        break missingId;
      }

      TextView thirdPremiumFeatureDescription = rootView.findViewById(R.id.third_premium_feature_description);
      if (thirdPremiumFeatureDescription == null) {
        id = R.id.third_premium_feature_description;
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

      // Reached only after every required lookup succeeded. Optional arguments may still be null.
      return new ProTrialExtensionPromotionBinding(rootView, bottomDivider, bottomGuide,
          bottomSection, contentScrollContainer, contentSection, downgradeButton, endGuide,
          firstPremiumFeatureDescription, innerBottomGuide, innerEndGuide, innerStartGuide,
          monitorImage, phoneImage, rootContainer, requestExtensionButton,
          secondPremiumFeatureDescription, startGuide, thirdPremiumFeatureDescription, title,
          topGuide);
    }
    // Resolves the first missing required id to its resource name for the message. Optional ids
    // never reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
