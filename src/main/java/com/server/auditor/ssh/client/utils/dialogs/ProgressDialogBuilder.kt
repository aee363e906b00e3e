package com.server.auditor.ssh.client.utils.dialogs

import android.app.AlertDialog
import android.content.Context

/** A dialog that shows the message while work runs and cannot be dismissed by the user. */
class ProgressDialogBuilder(private val message: String) {

    private var dialog: AlertDialog? = null

    fun isShowing() = dialog?.isShowing == true

    fun show(context: Context?) {
        context ?: return
        dialog = AlertDialog.Builder(context).setMessage(message).setCancelable(false).show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
