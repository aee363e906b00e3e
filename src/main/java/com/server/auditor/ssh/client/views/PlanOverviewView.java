/*
 * Declares the calls a presenter makes on a plan overview screen, and uses Moxy annotations to say
 * how each call is kept for a view that attaches later: @AddToEndSingle calls keep their latest
 * value and are replayed, and @OneExecution calls reach a view once.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.adapters.Feature;
import com.server.auditor.ssh.client.adapters.PlanPage;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * A plan overview screen: the plan pages with their buy buttons, the footer and static cards of
 * wide screens, and the feature comparison card. The methods with an empty default are those that
 * only one kind of overview (the purchase overview or the one that leads to sign-up) has.
 */
public interface PlanOverviewView extends MvpView {

    /**
     * This member has no default, so every implementer must set up its screen here; the call is
     * replayed on each reattach.
     */
    @AddToEndSingle
    void initView();

    /**
     * An implementer without a horizontal static card keeps this empty default, and the call then
     * does nothing on that view.
     */
    @AddToEndSingle
    default void updateStaticHorizontalDiscountLabel(int discount) {
    }

    @AddToEndSingle
    default void updateStaticHorizontalDiscountLabelVisibility(boolean visible) {
    }

    @AddToEndSingle
    default void updateStaticDiscountLabel(int discount) {
    }

    @AddToEndSingle
    default void updateStaticDiscountLabelVisibility(boolean visible) {
    }

    @AddToEndSingle
    default void updateFooterDiscountLabel(int discount) {
    }

    @AddToEndSingle
    default void updateFooterDiscountLabelVisibility(boolean visible) {
    }

    @AddToEndSingle
    default void updateStaticHorizontalAnnuallyPriceLabel(String currencySymbol, String annuallyPrice) {
    }

    /**
     * Unlike the other price labels, this one has no default, so every overview must show the
     * annual price in the feature comparison card.
     */
    @AddToEndSingle
    void updateFeatureComparisonAnnuallyPriceLabel(String currencySymbol, String annuallyPrice);

    @AddToEndSingle
    default void updateStaticAnnuallyPriceLabel(String currencySymbol, String annuallyPrice) {
    }

    @AddToEndSingle
    default void updateFooterBuyMonthlyButtonLabel(String currencySymbol, String monthlyPrice) {
    }

    @AddToEndSingle
    default void updateFooterBuyYearlyButtonLabel(String currencySymbol, String yearlyPrice) {
    }

    @AddToEndSingle
    default void updateStaticHorizontalBuyMonthlyButtonLabel(String currencySymbol, String monthlyPrice) {
    }

    @AddToEndSingle
    default void updateStaticHorizontalBuyYearlyButtonLabel(String currencySymbol, String yearlyPrice) {
    }

    @AddToEndSingle
    default void updateStaticBuyMonthlyButtonLabel(String currencySymbol, String monthlyPrice) {
    }

    @AddToEndSingle
    default void updateStaticBuyYearlyButtonLabel(String currencySymbol, String yearlyPrice) {
    }

    /**
     * A one-time request that is not replayed, so a view that attaches again does not repeat it.
     */
    @OneExecution
    void tryToObtainPlanFeatureComparisonList();

    @AddToEndSingle
    void updatePlanFeatureComparisonList(List<Feature> preparedFeatures);

    @AddToEndSingle
    void updatePlanFeatureComparisonListVisibility(boolean visible);

    @AddToEndSingle
    default void updatePlanOverviewPages(List<PlanPage> planPages) {
    }

    @AddToEndSingle
    default void updateFooterCardVisibility(boolean visible) {
    }

    /**
     * Every implementer must handle this, and the newest value is what a reattached view shows.
     */
    @AddToEndSingle
    void updateContentLoadingProgress(boolean visible);

    /**
     * A one-time action, so a reattached view does not start the purchase again; the empty default
     * ignores it.
     */
    @OneExecution
    default void buyMonthlySubscription() {
    }

    @OneExecution
    default void buyYearlySubscription() {
    }

    @OneExecution
    default void restoreSubscription() {
    }

    @OneExecution
    default void showRestoreRequiredAlert() {
    }

    @OneExecution
    default void showRestoreSubscriptionErrorMessage() {
    }

    @OneExecution
    default void showSignUp() {
    }

    @OneExecution
    default void navigateBack() {
    }
}
