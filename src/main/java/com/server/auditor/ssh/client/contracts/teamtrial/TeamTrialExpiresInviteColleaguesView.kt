/*
 * One-shot commands for the team trial expiry invite screen, covering close, finish,
 * continue-button setup and the copy-link action.
 */
package com.server.auditor.ssh.client.contracts.teamtrial

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface TeamTrialExpiresInviteColleaguesView : MvpView {
    @OneExecution
    fun onCloseClicked()

    @OneExecution
    fun finishFlow()

    @OneExecution
    fun initContinueButtonListener()

    @OneExecution
    fun onCopyInvitationLinkButtonPressed()
}
