/*
 * Predicate over identities that keeps the shared ones whose SSH key id equals keyId.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel

internal class SharedSshKeyIdentityFilter(private val keyId: Long) : (IdentityDBModel) -> Boolean {
    override fun invoke(identity: IdentityDBModel): Boolean {
        // A non-shared identity is rejected whatever its key id.
        return identity.isShared && identity.sshKeyId == keyId
    }
}
