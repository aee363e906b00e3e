package com.server.auditor.ssh.client.widget.validation

import android.widget.EditText
import androidx.annotation.StringRes

/** Checks an input field's text; a failed check shows the message as the field's error. */
class InputValidator(private val input: EditText) {

    fun validate(@StringRes errorMessage: Int, check: (String?) -> Boolean): Boolean {
        val isValid = check(input.text?.toString())
        input.error = if (isValid) null else input.context.getString(errorMessage)
        return isValid
    }
}
