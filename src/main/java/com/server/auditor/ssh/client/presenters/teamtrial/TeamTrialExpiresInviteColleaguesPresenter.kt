package com.server.auditor.ssh.client.presenters.teamtrial

import com.server.auditor.ssh.client.contracts.teamtrial.TeamTrialExpiresInviteColleaguesView
import moxy.MvpPresenter

/** Inviting colleagues before the team trial expires: Done ends the flow. */
class TeamTrialExpiresInviteColleaguesPresenter : MvpPresenter<TeamTrialExpiresInviteColleaguesView>() {

    fun onContinueClicked() {
        viewState.finishFlow()
    }

    /** The link itself is copied by the invite presenter; this flow adds nothing to it. */
    fun onPrimaryButtonClicked() = Unit
}
