/*
 * Screen commands for choosing the group to share when starting a team trial. One-shot calls such
 * as navigation run once, while the AddToEndSingle calls keep only their latest call for a view
 * that attaches later.
 */
package com.server.auditor.ssh.client.contracts.teamtrial

import com.server.auditor.ssh.client.data.sharing.groups.SharedGroupInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface CreateTeamTrialChooseGroupView : MvpView {
    @AddToEndSingle
    fun initView()

    @OneExecution
    fun setGroupName(name: String)

    @AddToEndSingle
    fun formattingSubtitle()

    @OneExecution
    fun navigateUp()

    @OneExecution
    fun navigateToCompanyDetailsScreen(sharingType: String, groupId: Long, groupName: String, forHost: Boolean)

    @AddToEndSingle
    fun setGroupCheckerImageVisibility(visibility: Int)

    @AddToEndSingle
    fun setExistGroupView(groupParameters: SharedGroupInfo.GroupParameters)
}
