/*
 * Backs the premium features screen with three LiveData streams: the user's account from
 * UserAccountInteractorImpl, a fixed list of four features, and the store prices with a yearly
 * discount. The interactor is built with this view model as its callbacks and is asked to refresh
 * once, when the view model is created. Billing results arrive from outside through
 * onObtainBillingPriceSuccess or onObtainBillingPriceFailed.
 */
package com.server.auditor.ssh.client.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractor
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl
import com.server.auditor.ssh.client.models.UserAccount
import com.server.auditor.ssh.client.navigation.Feature
import com.server.auditor.ssh.client.presenters.AbstractPlanOverviewPresenter

/** The premium features list: the account, the Pro features and the store's prices. */
class ProFeaturesListViewModel : ViewModel(), UserAccountInteractor.Callbacks {

    class BillingPrices(val yearlyPrice: String, val monthlyPrice: String, val discountPercent: Int)

    private val accountInteractor = AppContainer.getInstance().let {
        UserAccountInteractorImpl(it.insensitiveKeyValueRepository, it.keyValueStorage, it, this)
    }
    private val prices = MutableLiveData<BillingPrices>()

    val userAccountType: LiveData<UserAccount> get() = accountInteractor.userAccountLiveData
    val billingPrices: LiveData<BillingPrices> get() = prices
    val features: LiveData<List<Feature>> = MutableLiveData(listOf(
        Feature(R.string.premium_feature_sync_title, R.string.premium_feature_sync_description),
        Feature(R.string.premium_feature_vault_title, R.string.premium_feature_vault_description),
        Feature(R.string.premium_feature_snippets_title, R.string.premium_feature_snippets_description),
        Feature(R.string.premium_feature_port_forwarding_title, R.string.premium_feature_port_forwarding_description),
    ))

    init {
        accountInteractor.refreshAccount()
    }

    /** The plan's end is told on the account screen, not here. */
    override fun onTrialExpired() = Unit

    /** The discount is what a year costs less than twelve months of the monthly plan. */
    fun onObtainBillingPriceSuccess(yearlyPrice: String, monthlyDisplayPrice: String, yearlyDisplayPrice: String) {
        // Both amounts are cut out of price strings by amount; a null discount becomes 0, and a
        // negative one is raised to 0.
        val discount = AbstractPlanOverviewPresenter.yearlyDiscount(amount(monthlyDisplayPrice), amount(yearlyPrice))
        prices.value = BillingPrices(yearlyDisplayPrice, monthlyDisplayPrice, discount?.coerceAtLeast(0) ?: 0)
    }

    /** Without prices the buttons keep their labels. */
    fun onObtainBillingPriceFailed() = Unit

    /**
     * Takes the first number in the price: "$9.99 / month" gives "9.99", "12,50 €" gives "12,50",
     * and a price without digits gives an empty string.
     */
    private fun amount(price: String) = Regex("""\d+([.,]\d+)?""").find(price)?.value.orEmpty()
}
