/*
 * Predicate that keeps shared tag-host links for the given tag when the linked host is in the
 * selection and is itself shared.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel

internal class SharedTagHostEntryFilter(
    private val tag: TagDBModel,
    private val selection: HostGroupSelectionParams,
) : (TagHostDBModel) -> Boolean {
    override fun invoke(tagHost: TagHostDBModel): Boolean {
        // The indexOfKey check runs before get, so a hostId absent from selection.hosts is
        // rejected before get is ever called.
        return tagHost.isShared && tagHost.tagId == tag.idInDatabase && selection.hosts.indexOfKey(tagHost.hostId) >= 0 && selection.hosts.get(tagHost.hostId).isShared
    }
}
