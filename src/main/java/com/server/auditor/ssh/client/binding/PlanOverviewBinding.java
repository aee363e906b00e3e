/*
 * Binds the plan_overview layout, whose root is a NestedScrollView, giving typed access to
 * guidelines, a loading progress bar, a ViewPager2 with a TabLayout dot indicator, a description
 * text and several included cards. inflate inflates without attaching, optionally adds the root to
 * parent, then delegates to bind. bind walks the ids in field order and throws at the first
 * required view that is missing, while seven lookups are optional and leave their fields null.
 * Included layouts are wrapped in their own binding classes: three required ones are always bound,
 * and three optional ones are bound only when their view is found.
 */
package com.server.auditor.ssh.client.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;

public final class PlanOverviewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgress;

  /**
   * Nested ActionBarBinding4 over the view with id dialog_title; never null once bind returns.
   */
  @NonNull
  public final ActionBarBinding4 dialogTitle;

  @NonNull
  public final TabLayout dotIndicator;

  @NonNull
  public final Guideline endGuide;

  /**
   * Nested PlanPricesBinding over the view with id feature_comparing_card; required, so its
   * absence ends bind.
   */
  @NonNull
  public final PlanPricesBinding featureComparingCard;

  @NonNull
  public final FooterCardBinding footerCard;

  /**
   * Null when the layout has no inner_end_guide; the same holds for innerStartGuide below.
   */
  @Nullable
  public final Guideline innerEndGuide;

  @Nullable
  public final Guideline innerStartGuide;

  /**
   * Same object as the root returned by getRoot, because bind passes the root for both fields.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView planOverviewDescription;

  /**
   * Null when the layout has no plan_overview_pages_container view.
   */
  @Nullable
  public final ConstraintLayout planOverviewPagesContainer;

  @NonNull
  public final ViewPager2 planViewPager;

  /**
   * Null when pro_plan_overview_horizontal_page is absent, otherwise a HorizontalCardBinding over
   * that view.
   */
  @Nullable
  public final HorizontalCardBinding proPlanOverviewHorizontalPage;

  @NonNull
  public final Guideline startGuide;

  /**
   * Null when static_hobby_plan_page is absent; staticProPlanPage and tabletStaticPlanPagesFlow
   * follow the same rule.
   */
  @Nullable
  public final HobbyPlanOverviewPageBinding staticHobbyPlanPage;

  @Nullable
  public final PlanCardBinding staticProPlanPage;

  @Nullable
  public final Flow tabletStaticPlanPagesFlow;

  @NonNull
  public final Guideline topGuide;

  private PlanOverviewBinding(@NonNull NestedScrollView rootView, @NonNull Guideline bottomGuide,
      @NonNull ContentLoadingProgressBar contentLoadingProgress,
      @NonNull ActionBarBinding4 dialogTitle, @NonNull TabLayout dotIndicator,
      @NonNull Guideline endGuide, @NonNull PlanPricesBinding featureComparingCard,
      @NonNull FooterCardBinding footerCard, @Nullable Guideline innerEndGuide,
      @Nullable Guideline innerStartGuide, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView planOverviewDescription,
      @Nullable ConstraintLayout planOverviewPagesContainer, @NonNull ViewPager2 planViewPager,
      @Nullable HorizontalCardBinding proPlanOverviewHorizontalPage,
      @NonNull Guideline startGuide, @Nullable HobbyPlanOverviewPageBinding staticHobbyPlanPage,
      @Nullable PlanCardBinding staticProPlanPage, @Nullable Flow tabletStaticPlanPagesFlow,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.contentLoadingProgress = contentLoadingProgress;
    this.dialogTitle = dialogTitle;
    this.dotIndicator = dotIndicator;
    this.endGuide = endGuide;
    this.featureComparingCard = featureComparingCard;
    this.footerCard = footerCard;
    this.innerEndGuide = innerEndGuide;
    this.innerStartGuide = innerStartGuide;
    this.contentScrollView = contentScrollView;
    this.planOverviewDescription = planOverviewDescription;
    this.planOverviewPagesContainer = planOverviewPagesContainer;
    this.planViewPager = planViewPager;
    this.proPlanOverviewHorizontalPage = proPlanOverviewHorizontalPage;
    this.startGuide = startGuide;
    this.staticHobbyPlanPage = staticHobbyPlanPage;
    this.staticProPlanPage = staticProPlanPage;
    this.tabletStaticPlanPagesFlow = tabletStaticPlanPagesFlow;
    this.topGuide = topGuide;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attachment to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.plan_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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
      View dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing dialog_title is reported
      // under its own id rather than inside the nested binding.
      ActionBarBinding4 binding_dialogTitle = ActionBarBinding4.bind(dialogTitle);

      id = R.id.dot_indicator;
      TabLayout dotIndicator = rootView.findViewById(id);
      if (dotIndicator == null) {
        break missingId;
      }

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
      PlanPricesBinding binding_featureComparingCard = PlanPricesBinding.bind(featureComparingCard);

      id = R.id.footer_card;
      View footerCard = rootView.findViewById(id);
      if (footerCard == null) {
        break missingId;
      }
      FooterCardBinding binding_footerCard = FooterCardBinding.bind(footerCard);

      // Both inner guides are optional: a null from either lookup leaves the field null and
      // binding continues.
      id = R.id.inner_end_guide;
      Guideline innerEndGuide = rootView.findViewById(id);

      id = R.id.inner_start_guide;
      Guideline innerStartGuide = rootView.findViewById(id);

      // The root doubles as contentScrollView; this cast throws ClassCastException when the root
      // is not a NestedScrollView, after earlier lookups have already run.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      id = R.id.plan_overview_description;
      TextView planOverviewDescription = rootView.findViewById(id);
      if (planOverviewDescription == null) {
        break missingId;
      }

      id = R.id.plan_overview_pages_container;
      ConstraintLayout planOverviewPagesContainer = rootView.findViewById(id);

      id = R.id.plan_view_pager;
      ViewPager2 planViewPager = rootView.findViewById(id);
      if (planViewPager == null) {
        break missingId;
      }

      // Optional includes are bound only when found, so a nested bind never receives null and a
      // missing view yields a null field instead of an exception.
      id = R.id.pro_plan_overview_horizontal_page;
      View proPlanOverviewHorizontalPage = rootView.findViewById(id);
      HorizontalCardBinding binding_proPlanOverviewHorizontalPage;
      if (proPlanOverviewHorizontalPage == null) {
        binding_proPlanOverviewHorizontalPage = null;
      } else {
        binding_proPlanOverviewHorizontalPage = HorizontalCardBinding.bind(proPlanOverviewHorizontalPage);
      }

      id = R.id.start_guide;
      Guideline startGuide = rootView.findViewById(id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.static_hobby_plan_page;
      View staticHobbyPlanPage = rootView.findViewById(id);
      HobbyPlanOverviewPageBinding binding_staticHobbyPlanPage;
      if (staticHobbyPlanPage == null) {
        binding_staticHobbyPlanPage = null;
      } else {
        binding_staticHobbyPlanPage = HobbyPlanOverviewPageBinding.bind(staticHobbyPlanPage);
      }

      id = R.id.static_pro_plan_page;
      View staticProPlanPage = rootView.findViewById(id);
      PlanCardBinding binding_staticProPlanPage;
      if (staticProPlanPage == null) {
        binding_staticProPlanPage = null;
      } else {
        binding_staticProPlanPage = PlanCardBinding.bind(staticProPlanPage);
      }

      id = R.id.tablet_static_plan_pages_flow;
      // Optional as well; no break follows, so the next required lookup reassigns id.
      Flow tabletStaticPlanPagesFlow = rootView.findViewById(id);

      id = R.id.top_guide;
      Guideline topGuide = rootView.findViewById(id);
      if (topGuide == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as contentScrollView.
      return new PlanOverviewBinding((NestedScrollView) rootView, bottomGuide,
          contentLoadingProgress, binding_dialogTitle, dotIndicator, endGuide,
          binding_featureComparingCard, binding_footerCard, innerEndGuide, innerStartGuide,
          contentScrollView, planOverviewDescription, planOverviewPagesContainer, planViewPager,
          binding_proPlanOverviewHorizontalPage, startGuide, binding_staticHobbyPlanPage,
          binding_staticProPlanPage, tabletStaticPlanPagesFlow, topGuide);
    }
    // Optional lookups also overwrite id, but they never break, so id here is always the required
    // lookup that failed; for example, a missing plan_view_pager gives a name of the form
    // package:id/plan_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
