/*
 * Predicate over identities that accepts an identity only if the given list contains it and
 * isIdentityUsingKey reports that it uses the given SSH key's database id.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

internal class IdentitySshKeyFilter(
    private val identities: List<IdentityDBModel>,
    private val hostGroupParams: HostGroupParams,
    private val sshKey: SshKeyDBModel
) : (IdentityDBModel) -> Boolean {
    override fun invoke(identity: IdentityDBModel): Boolean {
        // The list check runs first, so isIdentityUsingKey is only called for identities found in
        // the list by equality.
        return identities.contains(identity) && isIdentityUsingKey(
            hostGroupParams,
            identity,
            sshKey.idInDatabase
        )
    }
}
