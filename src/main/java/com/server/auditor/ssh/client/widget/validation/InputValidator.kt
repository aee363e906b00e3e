package com.server.auditor.ssh.client.widget.validation

import android.widget.EditText
import androidx.annotation.StringRes

/** Checks a field's text against a rule and shows the message on the field when it fails. */
class InputValidator(private val field: EditText) {

    fun validate(@StringRes message: Int, rule: (String) -> Boolean): Boolean {
        val valid = rule(field.text?.toString().orEmpty())
        field.error = if (valid) null else field.context.getString(message)
        return valid
    }
}
