package com.server.auditor.ssh.client.navigation.notifications.newcrypto

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Applies the spans to the first occurrence of text in this builder; nothing when it is absent. */
fun SpannableStringBuilder.applySpansToText(text: String, vararg spans: Any) {
    val start = indexOf(text)
    if (start < 0) return
    spans.forEach { setSpan(it, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
