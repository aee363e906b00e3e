/*
 * Stores a member list but changes its text only when refresh is called; setting the members alone
 * shows nothing new.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.AppCompatTextView
import com.server.auditor.ssh.client.R

/** Tells how many of the team's members are online. */
class TeamOnlineWidget(context: Context) : AppCompatTextView(context) {

    class Member(val name: String, val isOnline: Boolean, val avatarUri: Uri, val id: Long)

    private var members: List<Member> = emptyList()

    fun setMembers(members: List<Member>) {
        this.members = members
    }

    fun refresh() {
        // With three members, two of them online, the format is filled with 2 and then 3.
        text = context.getString(R.string.team_members_online_format, members.count { it.isOnline }, members.size)
    }
}
