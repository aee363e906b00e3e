package com.server.auditor.ssh.client.interactors.profile

import com.server.auditor.ssh.client.billing.SkuMapper

/** Restores a purchase: tells the plan period ("monthly", "yearly" or "old") of the SKU to restore. */
class BillingInteractor(private val callbacks: Callbacks) {

    interface Callbacks {
        fun onPeriodOfSubscriptionReceived(subscriptionPeriod: String)
    }

    suspend fun restore(restoreSku: String?) {
        callbacks.onPeriodOfSubscriptionReceived(SkuMapper.mapSku(restoreSku.orEmpty()))
    }
}
