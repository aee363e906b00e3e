package com.server.auditor.ssh.client.billing

/** Test code only: the billing stand-in's store holds this purchase (null token: none). */
fun storeHolds(token: String?, sku: String?) {
    for ((name, value) in listOf("purchaseToken" to token, "purchasedSku" to (sku ?: ""))) {
        BillingHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
}
