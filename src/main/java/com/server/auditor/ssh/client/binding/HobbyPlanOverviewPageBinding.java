/*
 * Binds the hobby_plan_overview_page layout, whose root is a CardView, to typed fields for its
 * downgrade button, plan name and description, three feature text views and seven guidelines.
 * inflate builds the tree detached, optionally adds it to a parent and calls bind. bind walks the
 * children in a fixed order, treating most as required and breaking out to throw with the missing
 * view's resource name, while three lookups are optional and store null when absent. Callers must
 * null-check freePriceSubtitle, innerHobbyPlanCard and innerCard2; every other field holds a found
 * view.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class HobbyPlanOverviewPageBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton downgradeButton;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView firstHobbyFeatureArgument;

  /**
   * Null when the inflated tree has no view with id free_price_subtitle; bind does not treat its
   * absence as an error.
   */
  @Nullable
  public final TextView freePriceSubtitle;

  /**
   * Not a child lookup: it is the root view itself cast to CardView, the same object getRoot
   * returns. The child with id inner_card is held separately in innerCard2.
   */
  @NonNull
  public final CardView innerCard;

  @NonNull
  public final Guideline innerBottomGuide;

  @Nullable
  public final ConstraintLayout innerHobbyPlanCard;

  @NonNull
  public final Guideline innerEndGuide;

  @Nullable
  public final ConstraintLayout innerCard2;

  @NonNull
  public final Guideline innerStartGuide;

  @NonNull
  public final Guideline innerTopGuide;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView secondHobbyFeatureArgument;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView thirdHobbyFeatureArgument;

  @NonNull
  public final Guideline topGuide;

  private HobbyPlanOverviewPageBinding(@NonNull CardView rootView,
      @NonNull MaterialButton downgradeButton, @NonNull Guideline endGuide,
      @NonNull TextView firstHobbyFeatureArgument, @Nullable TextView freePriceSubtitle,
      @NonNull CardView innerCard, @NonNull Guideline innerBottomGuide,
      @Nullable ConstraintLayout innerHobbyPlanCard, @NonNull Guideline innerEndGuide,
      @Nullable ConstraintLayout innerCard2, @NonNull Guideline innerStartGuide,
      @NonNull Guideline innerTopGuide, @NonNull TextView planDescription,
      @NonNull TextView planName, @NonNull TextView secondHobbyFeatureArgument,
      @NonNull Guideline startGuide, @NonNull TextView thirdHobbyFeatureArgument,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.downgradeButton = downgradeButton;
    this.endGuide = endGuide;
    this.firstHobbyFeatureArgument = firstHobbyFeatureArgument;
    this.freePriceSubtitle = freePriceSubtitle;
    this.innerCard = innerCard;
    this.innerBottomGuide = innerBottomGuide;
    this.innerHobbyPlanCard = innerHobbyPlanCard;
    this.innerEndGuide = innerEndGuide;
    this.innerCard2 = innerCard2;
    this.innerStartGuide = innerStartGuide;
    this.innerTopGuide = innerTopGuide;
    this.planDescription = planDescription;
    this.planName = planName;
    this.secondHobbyFeatureArgument = secondHobbyFeatureArgument;
    this.startGuide = startGuide;
    this.thirdHobbyFeatureArgument = thirdHobbyFeatureArgument;
    this.topGuide = topGuide;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HobbyPlanOverviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hobby_plan_overview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HobbyPlanOverviewPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view id, so a missing view can be named in the
    // exception; optional views are looked up without it and may be null.
    int id;
    missingId: {
      // Required lookups stop at the first null; e.g. with downgrade_button and end_guide present
      // but first_hobby_feature_argument missing, the block exits with id set to that third id and
      // the exception names it.
      id = R.id.downgrade_button;
      MaterialButton downgradeButton = rootView.findViewById(id);
      if (downgradeButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.first_hobby_feature_argument;
      TextView firstHobbyFeatureArgument = rootView.findViewById(id);
      if (firstHobbyFeatureArgument == null) {
        break missingId;
      }

      // Looked up without assigning id and without a null check, so a missing subtitle leaves the
      // binding valid with a null field; id keeps R.id.first_hobby_feature_argument, which is
      // harmless because no break follows before id is reassigned.
      TextView freePriceSubtitle = rootView.findViewById(R.id.free_price_subtitle);

      // Cast of the root itself; a root that is not a CardView throws ClassCastException here,
      // after the first three required lookups have already passed.
      CardView innerCard = (CardView) rootView;

      id = R.id.inner_bottom_guide;
      Guideline innerBottomGuide = rootView.findViewById(id);
      if (innerBottomGuide == null) {
        break missingId;
      }

      // innerHobbyPlanCard holds the view with id inner_hobby_plan_card. It is optional and may be
      // null.
      ConstraintLayout innerHobbyPlanCard = rootView.findViewById(R.id.inner_hobby_plan_card);

      id = R.id.inner_end_guide;
      Guideline innerEndGuide = rootView.findViewById(id);
      if (innerEndGuide == null) {
        break missingId;
      }

      // innerCard2 holds the view with id inner_card. It is optional and may be null.
      ConstraintLayout innerCard2 = rootView.findViewById(R.id.inner_card);

      id = R.id.inner_start_guide;
      Guideline innerStartGuide = rootView.findViewById(id);
      if (innerStartGuide == null) {
        break missingId;
      }

      id = R.id.inner_top_guide;
      Guideline innerTopGuide = rootView.findViewById(id);
      if (innerTopGuide == null) {
        break missingId;
      }

      id = R.id.plan_description;
      TextView planDescription = rootView.findViewById(id);
      if (planDescription == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = rootView.findViewById(id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.second_hobby_feature_argument;
      TextView secondHobbyFeatureArgument = rootView.findViewById(id);
      if (secondHobbyFeatureArgument == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.third_hobby_feature_argument;
      TextView thirdHobbyFeatureArgument = rootView.findViewById(id);
      if (thirdHobbyFeatureArgument == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      // Reaching this line means all thirteen required lookups succeeded; the three optional
      // fields may still be null.
      return new HobbyPlanOverviewPageBinding((CardView) rootView, downgradeButton, endGuide,
          firstHobbyFeatureArgument, freePriceSubtitle, innerCard, innerBottomGuide,
          innerHobbyPlanCard, innerEndGuide, innerCard2, innerStartGuide, innerTopGuide,
          planDescription, planName, secondHobbyFeatureArgument, startGuide,
          thirdHobbyFeatureArgument, topGuide);
    }
    // Only required views reach here, since optional lookups never break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
