/*
 * Predicate over SSH config identity links that matches on identity id alone, accepting a link
 * whether it is shared or not.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel

internal class SshConfigIdentityFilter(private val identityId: Long) :
    (SharedSshConfigIdentityDBModel) -> Boolean {
    override fun invoke(sshConfigIdentity: SharedSshConfigIdentityDBModel): Boolean {
        return (sshConfigIdentity.identityId == identityId)
    }
}
