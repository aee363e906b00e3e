/*
 * Predicate over SSH config identity links that accepts a link only when it is shared and its
 * identity id equals the given id.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel

internal class SharedSshIdentityFilter(private val identityId: Long) :
    (SharedSshConfigIdentityDBModel) -> Boolean {
    override fun invoke(sshConfigIdentity: SharedSshConfigIdentityDBModel): Boolean {
        return sshConfigIdentity.identityId == identityId && sshConfigIdentity.isShared
    }
}
