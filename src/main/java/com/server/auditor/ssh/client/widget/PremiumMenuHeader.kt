/*
 * Inflates the header layout into itself once and offers setters that act on the bound views.
 * Subclasses reach the same views through the protected binding, and the bell's text goes through
 * the bell's own message setter.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.server.auditor.ssh.client.binding.PremiumMenuHeaderBinding

/** The drawer header of a signed-in account: its name and the notifications bell. */
open class PremiumMenuHeader(context: Context) : LinearLayout(context) {

    protected val binding: PremiumMenuHeaderBinding

    init {
        orientation = VERTICAL
        // Passing this view as the parent with attach set to true makes the layout's root a child
        // of the header.
        binding = PremiumMenuHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only the top padding changes, so the header's content starts below a status bar of the given
     * height.
     */
    fun setStatusBarHeight(height: Int) = setPadding(paddingLeft, height, paddingRight, paddingBottom)

    fun setOnBellClickListener(listener: OnClickListener) = binding.notificationBell.setOnClickListener(listener)

    fun hideNotificationBell() {
        binding.notificationBell.visibility = GONE
    }

    fun showNotificationBell() {
        binding.notificationBell.visibility = VISIBLE
    }

    fun setNotificationMessage(message: String) = binding.notificationBell.setMessage(message)

    fun setUsername(username: String) {
        binding.username.text = username
    }
}
