package com.server.auditor.ssh.client.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as the app stores them (ISO 8601, UTC) and as it shows them. */
object DateFormatUtils {

    private fun iso() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun shown() = SimpleDateFormat("MMM d, yyyy HH:mm", Locale.getDefault())

    @JvmStatic
    fun toIsoDate(time: Long): String = iso().format(Date(time))

    /** An ISO date as shown to the user; a date it cannot read is shown as it is. */
    @JvmStatic
    fun formatDate(isoDate: String): String =
        try { shown().format(iso().parse(isoDate)!!) } catch (e: java.text.ParseException) { isoDate }

    @JvmStatic
    fun formatDate(time: Long): String = shown().format(Date(time))
}
