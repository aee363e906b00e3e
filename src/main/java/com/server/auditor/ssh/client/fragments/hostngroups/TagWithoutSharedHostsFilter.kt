/*
 * Predicate that picks shared tags with no shared link to a shared host in the selection.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.TagDBModel

internal class TagWithoutSharedHostsFilter(
    private val selection: HostGroupSelectionParams,
) : (TagDBModel) -> Boolean {
    override fun invoke(tag: TagDBModel): Boolean {
        // Every tag scans all of selection.tagHosts with SharedTagHostEntryFilter, and an empty
        // match list means the tag qualifies.
        return tag.isShared && selection.tagHosts.filterCollection(SharedTagHostEntryFilter(tag, selection)).isEmpty()
    }
}
