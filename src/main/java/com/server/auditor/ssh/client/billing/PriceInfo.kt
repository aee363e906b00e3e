package com.server.auditor.ssh.client.billing

/** A product's price: the amount alone, its currency symbol and the text the store shows. */
data class PriceInfo(val currencySymbol: String, val price: String, val priceText: String)
