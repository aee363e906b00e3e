package com.server.auditor.ssh.client.data.team

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The members of the account's team, as the last members request received them. */
class TeamMembersRepository {

    class TeamMember(val id: Long, val name: String, val isOnline: Boolean, val avatarUri: Uri)

    private val members = MutableLiveData<List<TeamMember>>()

    /** The team whose members are kept; members of another team are dropped. */
    var teamId: Long = 0
        set(value) {
            if (field != value) members.value = emptyList()
            field = value
        }

    fun getTeamMembers(): LiveData<List<TeamMember>> = members

    fun setMembers(teamMembers: List<TeamMember>) {
        members.value = teamMembers
    }
}
