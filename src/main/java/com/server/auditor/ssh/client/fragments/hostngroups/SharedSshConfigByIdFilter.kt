package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel

internal class SharedSshConfigByIdFilter(
    private val identityId: Long
) : (SharedSshConfigIdentityDBModel) -> Boolean {

    override fun invoke(config: SharedSshConfigIdentityDBModel): Boolean {
        // Compares the given identityId against the row's identityId. Only shared rows can match.
        return config.identityId == identityId && config.isShared
    }

}
