package com.server.auditor.ssh.client.navigation

import android.text.Editable
import com.server.auditor.ssh.client.utils.SimpleTextWatcher

/** Tells the package editor's presenter each change of the package name. */
class NameTextWatcher(private val editor: SnippetPackagesEditor) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        editor.presenter.onNameChanged(s.toString())
    }
}
