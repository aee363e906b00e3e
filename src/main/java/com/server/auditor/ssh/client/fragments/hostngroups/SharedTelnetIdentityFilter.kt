/*
 * Predicate over telnet config identity links that accepts a link only when it is shared and its
 * identity id equals the given id.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel

internal class SharedTelnetIdentityFilter(private val identityId: Long) :
    (SharedTelnetConfigIdentityDBModel) -> Boolean {
    override fun invoke(telnetConfigIdentity: SharedTelnetConfigIdentityDBModel): Boolean {
        return (telnetConfigIdentity.identityId == identityId
                && telnetConfigIdentity.isShared)
    }
}
