package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.models.connections.Connection

/** The rows that the lists show besides headers, groups and hosts. */
class GroupItem : ListItem()

class FooterItem : ListItem()

class EmptyStateItem : ListItem()

class LoadingItem : ListItem()

class ProgressItem : ListItem()

class SearchItem : ListItem()

class AddHostItem : ListItem()

/** A connection target of the SFTP lists. */
class ConnectionItem(val connection: Connection) : ListItem() {
    override val viewType: Int
        get() = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 8
    }
}
