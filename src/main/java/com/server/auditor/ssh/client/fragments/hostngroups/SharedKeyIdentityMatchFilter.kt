/*
 * Predicate over identities that keeps the shared ones whose SSH key id equals keyId.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel

internal class SharedKeyIdentityMatchFilter(private val keyId: Long) : (IdentityDBModel) -> Boolean {
    override fun invoke(identity: IdentityDBModel): Boolean {
        // An identity with a matching key that is not shared is rejected.
        return identity.isShared && identity.sshKeyId == keyId
    }
}
