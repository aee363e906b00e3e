/*
 * Predicate over telnet config identity links that matches on identity id alone, accepting a link
 * whether it is shared or not.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel

internal class TelnetConfigIdentityFilter(private val identityId: Long) :
    (SharedTelnetConfigIdentityDBModel) -> Boolean {
    override fun invoke(telnetConfigIdentity: SharedTelnetConfigIdentityDBModel): Boolean {
        return (telnetConfigIdentity.identityId == identityId)
    }
}
