/*
 * Creates Snackbars from either a literal string or a string resource, and leaves showing them to
 * the caller.
 */
package com.server.auditor.ssh.client.utils

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Builds the app's snackbars; the caller shows them. */
object SnackbarHelper {

    @JvmStatic
    fun make(context: Context, view: View, text: String, duration: Int): Snackbar =
        Snackbar.make(view, text, duration)

    /**
     * Resolves the resource through the context, then delegates to the String overload.
     */
    @JvmStatic
    fun make(context: Context, view: View, @StringRes text: Int, duration: Int): Snackbar =
        make(context, view, context.getString(text), duration)
}
