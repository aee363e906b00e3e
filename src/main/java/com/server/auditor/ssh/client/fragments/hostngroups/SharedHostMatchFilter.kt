/*
 * Predicate that selects the shared host referenced by a given tag-host link.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel

internal class SharedHostMatchFilter(private val tagHost: TagHostDBModel) : (HostDBModel) -> Boolean {
    override fun invoke(host: HostDBModel): Boolean {
        // Both conditions must hold, so a host with the matching id that is not shared is
        // rejected.
        return tagHost.hostId == host.idInDatabase && host.isShared
    }
}
