package com.server.auditor.ssh.client.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

object SpanUtils {

    /** Sets the span on the first place where the part stands in the text, if it does. */
    fun applySpan(text: SpannableStringBuilder, part: String, span: Any) {
        val start = text.indexOf(part)
        if (start >= 0) {
            text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
