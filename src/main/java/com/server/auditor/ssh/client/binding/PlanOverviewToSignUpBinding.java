/*
 * Wraps the plan_overview_to_sign_up layout, whose root is a NestedScrollView. bind resolves seven
 * required children by ID in order. Three of them, dialog_title, feature_comparing_card and
 * pro_plan_slide, are wrapped in their own bindings through ActionBarBinding4, PlanPricesBinding
 * and PlanCardBinding. The first gap, at either level, ends bind with a NullPointerException.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.server.auditor.ssh.client.R;

public final class PlanOverviewToSignUpBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgress;

  @NonNull
  public final ActionBarBinding4 dialogTitle;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final PlanPricesBinding featureComparingCard;

  /**
   * Same object as the root: bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlanCardBinding proPlanSlide;

  @NonNull
  public final Guideline startGuide;

  private PlanOverviewToSignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline bottomGuide, @NonNull ContentLoadingProgressBar contentLoadingProgress,
      @NonNull ActionBarBinding4 dialogTitle, @NonNull Guideline endGuide,
      @NonNull PlanPricesBinding featureComparingCard, @NonNull NestedScrollView scrollView,
      @NonNull PlanCardBinding proPlanSlide, @NonNull Guideline startGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.contentLoadingProgress = contentLoadingProgress;
    this.dialogTitle = dialogTitle;
    this.endGuide = endGuide;
    this.featureComparingCard = featureComparingCard;
    this.scrollView = scrollView;
    this.proPlanSlide = proPlanSlide;
    this.startGuide = startGuide;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanOverviewToSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root LayoutParams of its type, while attaching waits for the addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plan_overview_to_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanOverviewToSignUpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.content_loading_progress;
      ContentLoadingProgressBar contentLoadingProgress = rootView.findViewById(id);
      if (contentLoadingProgress == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      // Looked up as a plain View because only its nested binding is kept; the view itself is not
      // stored.
      View dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }
      // Missing children inside the title throw from ActionBarBinding4.bind, so end_guide and the
      // later IDs are not checked.
      ActionBarBinding4 binding_dialogTitle = ActionBarBinding4.bind(dialogTitle);

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.feature_comparing_card;
      View featureComparingCard = rootView.findViewById(id);
      if (featureComparingCard == null) {
        break missingId;
      }
      // Same pattern as the title: the card is reduced to its PlanPricesBinding, which checks its
      // own children.
      PlanPricesBinding binding_featureComparingCard = PlanPricesBinding.bind(featureComparingCard);

      // The cast throws ClassCastException if the root is not a NestedScrollView, before
      // pro_plan_slide is looked up.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.pro_plan_slide;
      View proPlanSlide = rootView.findViewById(id);
      if (proPlanSlide == null) {
        break missingId;
      }
      PlanCardBinding binding_proPlanSlide = PlanCardBinding.bind(proPlanSlide);

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      // Casting rootView again makes rootView and scrollView the same object.
      return new PlanOverviewToSignUpBinding((NestedScrollView) rootView, bottomGuide,
          contentLoadingProgress, binding_dialogTitle, endGuide, binding_featureComparingCard,
          scrollView, binding_proPlanSlide, startGuide);
    }
    // If start_guide alone is absent, all the earlier lookups and nested binds have passed, and
    // the message ends in :id/start_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
