/*
 * Predicate that picks shared tag-host links whose host does not appear as a shared host in the
 * selection.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.TagHostDBModel

internal class UnsharedTagHostFilter(
    private val selection: HostGroupSelectionParams,
) : (TagHostDBModel) -> Boolean {

    override fun invoke(tagHost: TagHostDBModel): Boolean {
        // A link whose host exists in the selection but is unshared still passes, because
        // SharedHostMatchFilter also requires isShared.
        return tagHost.isShared && selection.hosts.filterCollection(SharedHostMatchFilter(tagHost)).isEmpty()
    }
}
