/*
 * Wraps the plan_overview_feature_row layout: inflate builds the tree from the layout, and bind
 * finds its four required children by ID, throwing a NullPointerException for the first one
 * absent. rootContainer is not looked up; it is the root cast to ConstraintLayout, so it and
 * getRoot return the same object.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

public final class PlanOverviewFeatureRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow featureComparisonItemFlow;

  @NonNull
  public final AppCompatTextView featureSectionName;

  @NonNull
  public final AppCompatImageView hobbyPlanTypeAvailability;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatImageView proPlanTypeAvailability;

  private PlanOverviewFeatureRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow featureComparisonItemFlow, @NonNull AppCompatTextView featureSectionName,
      @NonNull AppCompatImageView hobbyPlanTypeAvailability,
      @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatImageView proPlanTypeAvailability) {
    this.rootView = rootView;
    this.featureComparisonItemFlow = featureComparisonItemFlow;
    this.featureSectionName = featureSectionName;
    this.hobbyPlanTypeAvailability = hobbyPlanTypeAvailability;
    this.rootContainer = rootContainer;
    this.proPlanTypeAvailability = proPlanTypeAvailability;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanOverviewFeatureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent fixes the LayoutParams type, and false defers attaching to the addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.plan_overview_feature_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanOverviewFeatureRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks to the throw below, with id still naming the view that was absent.
    missingId: {
      id = R.id.feature_comparison_item_flow;
      // Flow is a ConstraintLayout helper, found and required like the views around it.
      Flow featureComparisonItemFlow = rootView.findViewById(id);
      if (featureComparisonItemFlow == null) {
        break missingId;
      }

      id = R.id.feature_section_name;
      AppCompatTextView featureSectionName = rootView.findViewById(id);
      if (featureSectionName == null) {
        break missingId;
      }

      id = R.id.hobby_plan_type_availability;
      AppCompatImageView hobbyPlanTypeAvailability = rootView.findViewById(id);
      if (hobbyPlanTypeAvailability == null) {
        break missingId;
      }

      // No null check is needed here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and pro_plan_type_availability is then never looked up.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.pro_plan_type_availability;
      AppCompatImageView proPlanTypeAvailability = rootView.findViewById(id);
      if (proPlanTypeAvailability == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootContainer refer to one object.
      return new PlanOverviewFeatureRowBinding((ConstraintLayout) rootView,
          featureComparisonItemFlow, featureSectionName, hobbyPlanTypeAvailability, rootContainer,
          proPlanTypeAvailability);
    }
    // If hobby_plan_type_availability is absent, the message names it by its package:type/entry
    // resource name, ending in :id/hobby_plan_type_availability.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
