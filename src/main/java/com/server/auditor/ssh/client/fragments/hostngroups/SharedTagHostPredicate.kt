/*
 * Predicate over tag-host links that accepts a link only when it is shared and carries the given
 * tag id.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.TagHostDBModel

internal class SharedTagHostPredicate(private val tagId: Long) : (TagHostDBModel) -> Boolean {
    override fun invoke(tagHost: TagHostDBModel): Boolean {
        return tagHost.tagId == tagId && tagHost.isShared
    }
}
