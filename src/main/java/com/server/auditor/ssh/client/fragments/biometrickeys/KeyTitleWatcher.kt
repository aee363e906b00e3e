/*
 * Forwards alias edits to the fragment's presenter: after each change it sends the whole current
 * text, and a null Editable is sent as an empty string.
 */
package com.server.auditor.ssh.client.fragments.biometrickeys

import android.text.Editable
import android.text.TextWatcher

class KeyTitleWatcher(private val fragment: EditBiometricSshKeyFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.presenter.onKeyTitleChanged(s?.toString() ?: "")
    }

}
