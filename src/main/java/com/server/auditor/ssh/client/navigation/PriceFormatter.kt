package com.server.auditor.ssh.client.navigation

/** Puts the currency symbol before a price that does not carry it yet. */
object PriceFormatter {

    fun formatPrice(currencySymbol: String, price: String): String =
        if (price.contains(currencySymbol)) price else currencySymbol + price
}
