/*
 * Predicate over hosts that accepts a host only when both its SSH config id and its telnet config
 * id equal the ids given at construction.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.HostDBModel

internal class HostSshTelnetConfigFilter(
    private val sshConfigId: Long,
    private val telnetConfigId: Long
) :
    (HostDBModel) -> Boolean {
    override fun invoke(item: HostDBModel): Boolean {
        return (item.sshConfigId == sshConfigId)
                && (item.telnetConfigId == telnetConfigId)
    }
}
