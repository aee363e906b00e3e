/*
 * Predicate over SSH certificates that accepts a certificate whose key id equals the database id
 * of the given SSH key.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel

internal class SshCertificateKeyFilter(private val sshKey: SshKeyDBModel) :
    (SshCertificateDBModel) -> Boolean {
    override fun invoke(it: SshCertificateDBModel) = it.keyId == sshKey.idInDatabase
}
