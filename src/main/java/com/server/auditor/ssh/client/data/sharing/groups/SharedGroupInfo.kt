package com.server.auditor.ssh.client.data.sharing.groups

import android.content.Context
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter

/** What the sharing screens show of a local group: its title and how many hosts it holds. */
class SharedGroupInfo(
    private val context: Context,
    private val groupDbAdapter: GroupDBAdapter,
    private val hostsDbAdapter: HostsDBAdapter
) {

    class GroupParameters(val title: String, val subtitle: String)

    /** Null when no group has this local id. */
    fun getGroupParameters(groupId: Long): GroupParameters? {
        val group = groupDbAdapter.getItemByLocalId(groupId) ?: return null
        val hosts = hostsDbAdapter.getItemsListByGroupId(groupId).size
        return GroupParameters(group.title, context.getString(R.string.team_trial_group_hosts, hosts))
    }
}
