/*
 * Predicate that keeps shared telnet config identity rows linked to the captured identity. It
 * compares each row's identityId with the identity's idInDatabase.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel

internal class SharedTelnetConfigIdentityFilter(private val identity: IdentityDBModel) : (SharedTelnetConfigIdentityDBModel) -> Boolean {

    override fun invoke(sharedTelnetConfigIdentity: SharedTelnetConfigIdentityDBModel): Boolean {
        // Example: for an identity with idInDatabase 7, a shared row with identityId 7 passes, and
        // an unshared row or one with identityId 8 fails.
        return sharedTelnetConfigIdentity.identityId == identity.idInDatabase && sharedTelnetConfigIdentity.isShared
    }

}
