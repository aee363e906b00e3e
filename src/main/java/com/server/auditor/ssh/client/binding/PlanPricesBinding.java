/*
 * Binds the views of a plan price card: two price texts, a section title, a comparison title with
 * a RecyclerView for feature rows, a Flow helper and four guidelines. Only bind is offered, so the
 * card is inflated elsewhere and handed over as a view. bind checks each required id in order and
 * throws a NullPointerException naming the first one missing. Otherwise it returns a binding whose
 * fields point into the given tree, whose root must be a CardView.
 */
package com.server.auditor.ssh.client.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

public final class PlanPricesBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView basicPlanPrice;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  /**
   * Holds the very same object as rootView: bind casts the given root and passes it for both, so
   * this is the card itself and not a child found by id.
   */
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final RecyclerView featuresComparisonRecyclerView;

  @NonNull
  public final TextView planOverviewComparisonTitle;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references; it is looked up by id
   * like any other view.
   */
  @NonNull
  public final Flow planPriceFlow;

  @NonNull
  public final TextView pricePlanSection;

  @NonNull
  public final TextView proPlanPrice;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  /**
   * Arguments are stored unchanged, and rootView and rootCardView arrive as the same reference.
   */
  private PlanPricesBinding(@NonNull CardView rootView, @NonNull TextView basicPlanPrice,
      @NonNull Guideline bottomGuide, @NonNull Guideline endGuide,
      @NonNull CardView rootCardView,
      @NonNull RecyclerView featuresComparisonRecyclerView,
      @NonNull TextView planOverviewComparisonTitle, @NonNull Flow planPriceFlow,
      @NonNull TextView pricePlanSection, @NonNull TextView proPlanPrice,
      @NonNull Guideline startGuide, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.basicPlanPrice = basicPlanPrice;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.rootCardView = rootCardView;
    this.featuresComparisonRecyclerView = featuresComparisonRecyclerView;
    this.planOverviewComparisonTitle = planOverviewComparisonTitle;
    this.planPriceFlow = planPriceFlow;
    this.pricePlanSection = pricePlanSection;
    this.proPlanPrice = proPlanPrice;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanPricesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.basic_plan_price;
      TextView basicPlanPrice = rootView.findViewById(id);
      if (basicPlanPrice == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = rootView.findViewById(id);
      if (endGuide == null) {
        break missingId;
      }

      // The root is cast here without an id lookup, so a root that is not a CardView throws
      // ClassCastException at this point, before the remaining ids are checked.
      CardView rootCardView = (CardView) rootView;

      id = R.id.features_comparison_recycler_view;
      RecyclerView featuresComparisonRecyclerView = rootView.findViewById(id);
      if (featuresComparisonRecyclerView == null) {
        break missingId;
      }

      // The field name and the id differ: this field holds the view whose id is
      // plan_overview_feature_comparison_title.
      id = R.id.plan_overview_feature_comparison_title;
      TextView planOverviewComparisonTitle = rootView.findViewById(id);
      if (planOverviewComparisonTitle == null) {
        break missingId;
      }

      id = R.id.plan_price_flow;
      Flow planPriceFlow = rootView.findViewById(id);
      if (planPriceFlow == null) {
        break missingId;
      }

      id = R.id.price_plan_section;
      TextView pricePlanSection = rootView.findViewById(id);
      if (pricePlanSection == null) {
        break missingId;
      }

      id = R.id.pro_plan_price;
      TextView proPlanPrice = rootView.findViewById(id);
      if (proPlanPrice == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      // This cast repeats the one made for rootCardView and cannot fail once that one has passed.
      return new PlanPricesBinding((CardView) rootView, basicPlanPrice, bottomGuide, endGuide,
          rootCardView, featuresComparisonRecyclerView, planOverviewComparisonTitle, planPriceFlow,
          pricePlanSection, proPlanPrice, startGuide, topGuide);
    }
    // On a miss, id names the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
