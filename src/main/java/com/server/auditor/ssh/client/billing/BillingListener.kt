package com.server.auditor.ssh.client.billing

/** What BillingHelper reports to the screen that made it. */
interface BillingListener {

    /** The billing client is set up; prices and purchases can be asked for. */
    fun onBillingReady()

    fun onBillingError() {}

    fun onProductPurchased() {}
}
