/*
 * Shows confirmation dialogs for the AWS screens.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.server.auditor.ssh.client.R

object DialogHelper {

    /** Asks to confirm forgetting the AWS credentials; OK runs the listener. */
    fun showConfirmDialog(context: Context?, onOk: DialogInterface.OnClickListener) {
        // With a null context, no dialog is shown and the listener never runs.
        context ?: return
        // Cancel has no listener, so it only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(R.string.forget_aws_credentials_confirm)
            .setPositiveButton(android.R.string.ok, onOk)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
