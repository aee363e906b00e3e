package com.server.auditor.ssh.client.utils

import android.text.SpannableStringBuilder
import android.text.Spanned

object SpanUtils {

    /** Sets [span] on the first occurrence of [substring] in [text]; leaves the text as is without one. */
    @JvmStatic
    fun setSpanToSubstring(text: SpannableStringBuilder, substring: String, span: Any): CharSequence {
        val start = text.indexOf(substring)
        if (start >= 0) {
            text.setSpan(span, start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
