/*
 * Wraps an AlertDialog.Builder to fill in an error dialog's title and code message, a sign-out
 * question, buttons and a custom view, returning itself for chaining until show or setCustomView.
 */
package com.server.auditor.ssh.client.utils.dialogs

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.server.auditor.ssh.client.R

/** An error dialog whose message tells the error code it is given. */
class ErrorDialogBuilder(val builder: AlertDialog.Builder) {

    fun setErrorCode(errorCode: Int?): ErrorDialogBuilder {
        builder.setTitle(R.string.error_dialog_title)
        // A null code appears as "-" in the message.
        builder.setMessage(builder.context.getString(R.string.error_dialog_code_message, errorCode?.toString() ?: "-"))
        return this
    }

    fun setPositiveButton(@StringRes text: Int, listener: DialogInterface.OnClickListener): ErrorDialogBuilder {
        builder.setPositiveButton(text, listener)
        return this
    }

    fun show(): AlertDialog = builder.show()

    /**
     * Returns the wrapped builder rather than this wrapper, so any further chained calls go to
     * AlertDialog.Builder.
     */
    fun setCustomView(view: android.view.View): AlertDialog.Builder = builder.setView(view)

    /** The question before signing out. */
    fun logoutConfirmation(): AlertDialog.Builder =
        builder.setTitle(R.string.logout_confirmation_title).setMessage(R.string.logout_confirmation_message)
}
