package com.server.auditor.ssh.client.fragments.hostngroups

/** A row of the hosts-and-groups lists. */
abstract class ListItem {
    /** The kind of row that shows it. */
    open val viewType: Int
        get() = 0
}
