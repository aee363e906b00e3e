package com.server.auditor.ssh.client.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

object SpanUtils {

    /** Applies each span over the first occurrence of [highlight]; a text without it stays plain. */
    @JvmStatic
    fun applySpans(text: SpannableStringBuilder, highlight: String, vararg spans: Any): SpannableStringBuilder {
        val start = text.indexOf(highlight)
        if (start >= 0) {
            spans.forEach { text.setSpan(it, start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        return text
    }
}
