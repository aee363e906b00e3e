package com.server.auditor.ssh.client.fragments.hostngroups

import android.graphics.Point

/**
 * What a hosts-and-groups list tells its screen about taps on its rows. A row calls onItemClick
 * and onItemLongClickAtPoint; the defaults hand those on to the narrower members, so each screen
 * overrides only the members it needs.
 */
interface HostGroupInteractListener {

    /** A tap on the row at position: unless onItemClickHandled takes it, it goes to onClick. */
    fun onItemClick(position: Int, item: HostListItem) {
        if (!onItemClickHandled(position, item)) {
            onClick(position, item)
        }
    }

    fun onItemClickHandled(position: Int, item: HostListItem): Boolean = false

    fun onClick(position: Int, item: HostListItem) {}

    /** A long press at point (null when unknown); true when the screen consumed it. */
    fun onItemLongClickAtPoint(position: Int, point: Point?, item: HostListItem): Boolean =
        onItemLongClick(position, point ?: Point(), item)

    fun onItemLongClick(position: Int, point: Point, item: HostListItem): Boolean =
        onItemLongClick(position, item)

    fun onItemLongClick(position: Int, item: HostListItem): Boolean = false

    fun onItemMenuClick(position: Int, item: HostListItem): Boolean = false

    fun onItemTouched(position: Int, touchPoint: Point, checkedChangeListener: HostListItem): Boolean = false

    fun isItemCheckable(position: Int, checkedChangeListener: HostListItem): Boolean = false

    fun onItemChecked(position: Int, checkedChangeListener: HostListItem) {}
}
