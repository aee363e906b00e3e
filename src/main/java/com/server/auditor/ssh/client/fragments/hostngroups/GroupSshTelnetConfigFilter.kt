/*
 * Predicate over groups that accepts a group only when both its SSH config id and its telnet
 * config id equal the ids given at construction.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel

internal class GroupSshTelnetConfigFilter(
    private val sshConfigId: Long,
    private val telnetConfigId: Long
) :
    (GroupDBModel) -> Boolean {
    override fun invoke(item: GroupDBModel): Boolean {
        return (item.sshConfigId == sshConfigId)
                && (item.telnetConfigId == telnetConfigId)
    }
}
