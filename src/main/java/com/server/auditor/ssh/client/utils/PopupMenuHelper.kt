/*
 * Builds and shows a PopupMenu from a menu resource and passes each item click to a callback.
 */
package com.server.auditor.ssh.client.utils

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.MenuRes

/** Shows a menu resource as a popup at an anchor view. */
class PopupMenuHelper(private val activity: Activity) {

    /**
     * Each call makes a new popup, and the callback's return value tells the menu whether the
     * click was handled.
     */
    fun showMenu(@MenuRes menuRes: Int, anchor: View, onItemClick: (MenuItem) -> Boolean) {
        val popupMenu = PopupMenu(activity, anchor)
        popupMenu.menuInflater.inflate(menuRes, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { onItemClick(it) }
        popupMenu.show()
    }
}
