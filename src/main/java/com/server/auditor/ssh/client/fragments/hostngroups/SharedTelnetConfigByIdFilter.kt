package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel

internal class SharedTelnetConfigByIdFilter(private val identityId: Long) :
    (SharedTelnetConfigIdentityDBModel) -> Boolean {
    override fun invoke(config: SharedTelnetConfigIdentityDBModel): Boolean {
        // Matches shared telnet config rows whose identityId equals the given one.
        return config.identityId == identityId && config.isShared
    }
}
