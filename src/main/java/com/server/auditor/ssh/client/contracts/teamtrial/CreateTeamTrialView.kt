/*
 * Navigation commands sent after a team trial creation attempt, each run once. The failure routes
 * carry the sharing data, and the throttling route also takes a time that may be null.
 */
package com.server.auditor.ssh.client.contracts.teamtrial

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface CreateTeamTrialView : MvpView {
    @OneExecution
    fun navigateToInviteColleaguesScreen(sharingGroupId: Long)

    @OneExecution
    fun navigateToOfflineScreen(createTeamTrialSharingData: CreateTeamTrialSharingData)

    @OneExecution
    fun navigateToErrorScreen(createTeamTrialSharingData: CreateTeamTrialSharingData)

    @OneExecution
    fun navigateToThrottlingScreen(createTeamTrialSharingData: CreateTeamTrialSharingData, throttlingTime: Int?)
}
