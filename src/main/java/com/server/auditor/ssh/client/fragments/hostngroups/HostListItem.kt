package com.server.auditor.ssh.client.fragments.hostngroups

/** Handed with each tap on a row: told when the row is checked or unchecked, with its id. */
fun interface HostListItem {
    fun onCheckedChanged(checked: Boolean, id: Long)
}
