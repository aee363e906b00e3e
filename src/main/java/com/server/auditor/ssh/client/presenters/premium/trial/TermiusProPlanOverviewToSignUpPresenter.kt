package com.server.auditor.ssh.client.presenters.premium.trial

import com.server.auditor.ssh.client.adapters.Feature
import com.server.auditor.ssh.client.models.PlanFeatureModel
import com.server.auditor.ssh.client.views.PlanOverviewView
import moxy.MvpPresenter

/** The Pro plan overview that leads to sign-up: the Pro card, its annual price and the feature comparison. */
class TermiusProPlanOverviewToSignUpPresenter : MvpPresenter<PlanOverviewView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.updateContentLoadingProgress(true)
        viewState.tryToObtainPlanFeatureComparisonList()
    }

    fun onBackPressed() {
        viewState.navigateBack()
    }

    fun onTryForFreeClicked() {
        viewState.showSignUp()
    }

    fun onProductPricesObtained(annuallyPrice: String, monthlyCurrencySymbol: String, annuallyCurrencySymbol: String) {
        viewState.updateFeatureComparisonAnnuallyPriceLabel(annuallyCurrencySymbol, annuallyPrice)
    }

    /** Without prices the comparison card keeps showing no Pro price. */
    fun onProductPricesUnavailable() {
    }

    fun onPlanFeatureComparisonListObtained(models: List<PlanFeatureModel>) {
        viewState.updatePlanFeatureComparisonList(Feature.fromModels(models))
        viewState.updatePlanFeatureComparisonListVisibility(true)
        viewState.updateContentLoadingProgress(false)
    }

    fun onPlanFeatureComparisonListNotFound() {
        hideFeatureComparison()
    }

    fun onPlanFeatureComparisonListParseFailed() {
        hideFeatureComparison()
    }

    private fun hideFeatureComparison() {
        viewState.updatePlanFeatureComparisonListVisibility(false)
        viewState.updateContentLoadingProgress(false)
    }
}
