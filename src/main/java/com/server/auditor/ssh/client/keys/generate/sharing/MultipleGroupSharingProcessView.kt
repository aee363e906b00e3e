/*
 * Calls the group-sharing screen takes: endless progress, a move to one of three result screens
 * with the shared group ids, or ending the flow.
 */
package com.server.auditor.ssh.client.keys.generate.sharing

import com.server.auditor.ssh.client.models.teams.TeamMemberItemList
import moxy.MvpView

interface MultipleGroupSharingProcessView : MvpView {
    fun showInfiniteProgress()
    fun navigateToPaidTeamGroupSharedScreen(type: Int, groupIdArray: LongArray)
    fun navigateGroupsAreSharedScreen(groupIdArray: LongArray, members: TeamMemberItemList)
    fun navigateToTeamTrialGroupSharedScreen(sharedGroupsIds: LongArray)
    fun finishFlow()
}
