/*
 * Checks text against Android's email address pattern after trimming surrounding whitespace.
 */
package com.server.auditor.ssh.client.utils

import android.util.Patterns

object EmailValidator {

    @JvmStatic
    fun isValid(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
}
