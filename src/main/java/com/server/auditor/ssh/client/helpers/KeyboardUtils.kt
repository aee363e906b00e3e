/*
 * Each helper looks up the input method service from the given context and calls it once.
 */
package com.server.auditor.ssh.client.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard. */
object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(context: Context) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggle reverses the keyboard's current state, so calling this while the keyboard is
        // visible hides it.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With a null view nothing happens; otherwise the keyboard is hidden from that view's
        // window.
        view?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }
}
