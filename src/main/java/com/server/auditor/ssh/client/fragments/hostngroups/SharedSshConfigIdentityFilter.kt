/*
 * Predicate that keeps shared SSH config identity rows linked to the captured identity. It
 * compares each row's identityId with the identity's idInDatabase.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel

internal class SharedSshConfigIdentityFilter(
    private val identity: IdentityDBModel
) : (SharedSshConfigIdentityDBModel) -> Boolean {
    override fun invoke(sharedSshConfigIdentity: SharedSshConfigIdentityDBModel): Boolean {
        // Example: for an identity with idInDatabase 5, a shared row with identityId 5 passes, and
        // an unshared row with identityId 5 fails.
        return sharedSshConfigIdentity.identityId == identity.idInDatabase && sharedSshConfigIdentity.isShared
    }

}
