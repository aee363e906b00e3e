package com.server.auditor.ssh.client.presenters.premium.trial

import com.server.auditor.ssh.client.models.PlanFeatureModel
import com.server.auditor.ssh.client.presenters.AbstractPlanOverviewPresenter
import com.server.auditor.ssh.client.views.PlanOverviewView

/**
 * The Pro plan overview that leads to sign-up: the Pro card, its annual price and the feature
 * comparison. The pages and the footer of the purchase overview are not on this screen.
 */
class TermiusProPlanOverviewToSignUpPresenter : AbstractPlanOverviewPresenter<PlanOverviewView>() {

    fun onBackPressed() = onBackButtonClicked()

    fun onTryForFreeClicked() {
        viewState.showSignUp()
    }

    fun onProductPricesObtained(annuallyPrice: String, monthlyCurrencySymbol: String, annuallyCurrencySymbol: String) {
        viewState.updateFeatureComparisonAnnuallyPriceLabel(annuallyCurrencySymbol, annuallyPrice)
    }

    /** Without prices the comparison card keeps showing no Pro price. */
    fun onProductPricesUnavailable() {
    }

    fun onPlanFeatureComparisonListObtained(models: List<PlanFeatureModel>) = onPlanFeatureComparisonObtained(models)

    fun onPlanFeatureComparisonListNotFound() = onPlanFeatureComparisonNotFound()

    fun onPlanFeatureComparisonListParseFailed() = onPlanFeatureComparisonParsingFailed()
}
