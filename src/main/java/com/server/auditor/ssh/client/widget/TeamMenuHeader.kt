package com.server.auditor.ssh.client.widget

import android.content.Context

/** The drawer header of a team member: the display name and who of the team is online. */
class TeamMenuHeader(context: Context) : PremiumMenuHeader(context) {

    private val teamOnlineWidget = TeamOnlineWidget(context).also { addView(it) }

    fun setOnTeamClickListener(listener: OnClickListener) = teamOnlineWidget.setOnClickListener(listener)

    /** An empty name keeps the header's title. */
    fun setDisplayName(displayName: String) {
        if (displayName.isNotEmpty()) binding.title.text = displayName
    }

    fun setOnlineMembers(members: ArrayList<TeamOnlineWidget.Member>) = teamOnlineWidget.setMembers(members)

    fun refresh() = teamOnlineWidget.refresh()
}
