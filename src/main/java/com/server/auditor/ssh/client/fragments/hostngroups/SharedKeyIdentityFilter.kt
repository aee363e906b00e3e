/*
 * Predicate over identities that keeps the shared ones whose SSH key id equals keyId.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel

internal class SharedKeyIdentityFilter(
    private val keyId: Long
) : (IdentityDBModel) -> Boolean {
    override fun invoke(identity: IdentityDBModel): Boolean {
        // Because of short-circuiting, the key id is compared only for shared identities.
        return identity.isShared && identity.sshKeyId == keyId
    }

}
