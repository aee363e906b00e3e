package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.adapters.DowngradeItem
import com.server.auditor.ssh.client.adapters.Feature
import com.server.auditor.ssh.client.adapters.ProPlanItem
import com.server.auditor.ssh.client.models.PlanFeatureModel
import com.server.auditor.ssh.client.views.PlanOverviewView
import moxy.MvpPresenter
import kotlin.math.roundToInt

/**
 * A plan overview with buy buttons: the hobby and Pro pages, the prices and discount of the
 * yearly plan, the feature comparison, and the restore of a subscription bought before.
 */
abstract class AbstractPlanOverviewPresenter<V : PlanOverviewView> : MvpPresenter<V>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The pages come first, so the pager that initView sets up can open on the Pro page.
        viewState.updatePlanOverviewPages(listOf(DowngradeItem, ProPlanItem))
        viewState.initView()
        viewState.updateFooterCardVisibility(isFullScreenMode())
        viewState.updateContentLoadingProgress(true)
        viewState.tryToObtainPlanFeatureComparisonList()
    }

    /** Full screen mode shows the static plan cards instead of the pager. */
    open fun isFullScreenMode(): Boolean = false

    fun onBuyMonthlyClicked() {
        viewState.buyMonthlySubscription()
    }

    fun onBuyYearlyClicked() {
        viewState.buyYearlySubscription()
    }

    /** Keeping the free plan leaves the overview. */
    open fun onHobbyPlanClicked() {
        viewState.navigateBack()
    }

    open fun onBackButtonClicked() {
        viewState.navigateBack()
    }

    /** A subscription bought or restored: there is nothing left to choose here. */
    open fun onSubscriptionUpdated() {
        viewState.navigateBack()
    }

    fun onSubscriptionAlreadyPurchased() {
        viewState.showRestoreRequiredAlert()
    }

    fun onRestoreSubscriptionClicked() {
        viewState.restoreSubscription()
    }

    fun onNoSubscriptionToRestore() {
        viewState.showRestoreSubscriptionErrorMessage()
    }

    /** Without prices the buttons keep their plain titles and no discount is shown. */
    fun onBillingPriceUnavailable() {
        showDiscount(null)
    }

    fun onBillingPricesObtained(currencySymbol: String, monthlyPrice: String, yearlyPrice: String) {
        viewState.updateFooterBuyMonthlyButtonLabel(currencySymbol, monthlyPrice)
        viewState.updateFooterBuyYearlyButtonLabel(currencySymbol, yearlyPrice)
        viewState.updateStaticBuyMonthlyButtonLabel(currencySymbol, monthlyPrice)
        viewState.updateStaticBuyYearlyButtonLabel(currencySymbol, yearlyPrice)
        viewState.updateStaticHorizontalBuyMonthlyButtonLabel(currencySymbol, monthlyPrice)
        viewState.updateStaticHorizontalBuyYearlyButtonLabel(currencySymbol, yearlyPrice)
        viewState.updateStaticAnnuallyPriceLabel(currencySymbol, yearlyPrice)
        viewState.updateStaticHorizontalAnnuallyPriceLabel(currencySymbol, yearlyPrice)
        viewState.updateFeatureComparisonAnnuallyPriceLabel(currencySymbol, yearlyPrice)
        showDiscount(yearlyDiscount(monthlyPrice, yearlyPrice))
    }

    fun onPlanFeatureComparisonObtained(models: List<PlanFeatureModel>) {
        viewState.updatePlanFeatureComparisonList(Feature.fromModels(models))
        viewState.updatePlanFeatureComparisonListVisibility(true)
        viewState.updateContentLoadingProgress(false)
    }

    fun onPlanFeatureComparisonNotFound() {
        hideFeatureComparison()
    }

    fun onPlanFeatureComparisonParsingFailed() {
        hideFeatureComparison()
    }

    private fun hideFeatureComparison() {
        viewState.updatePlanFeatureComparisonListVisibility(false)
        viewState.updateContentLoadingProgress(false)
    }

    /** A discount is shown only when there is one. */
    private fun showDiscount(discount: Int?) {
        val visible = discount != null && discount > 0
        if (visible) {
            viewState.updateFooterDiscountLabel(discount!!)
            viewState.updateStaticDiscountLabel(discount)
            viewState.updateStaticHorizontalDiscountLabel(discount)
        }
        viewState.updateFooterDiscountLabelVisibility(visible)
        viewState.updateStaticDiscountLabelVisibility(visible)
        viewState.updateStaticHorizontalDiscountLabelVisibility(visible)
    }

    companion object {
        /** What a year bought at once saves against twelve months, in whole percent; null for prices that are no numbers. */
        fun yearlyDiscount(monthlyPrice: String, yearlyPrice: String): Int? {
            val monthly = monthlyPrice.replace(',', '.').toDoubleOrNull() ?: return null
            val yearly = yearlyPrice.replace(',', '.').toDoubleOrNull() ?: return null
            if (monthly <= 0.0) return null
            return ((1.0 - yearly / (monthly * 12)) * 100).roundToInt()
        }
    }
}
