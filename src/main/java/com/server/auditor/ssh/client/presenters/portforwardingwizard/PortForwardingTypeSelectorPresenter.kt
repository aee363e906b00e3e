/*
 * The wizard's first step: the tab position picks the description shown, the flow Continue starts,
 * and the value Skip passes on.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import com.server.auditor.ssh.client.portforwardingwizard.PortForwardingTypeSelectorView
import moxy.MvpPresenter

/** The wizard's first step: tab 0 local, 1 remote, 2 dynamic. */
class PortForwardingTypeSelectorPresenter : MvpPresenter<PortForwardingTypeSelectorView>() {

    override fun onFirstViewAttach() {
        viewState.initView()
        // The screen starts on the local description.
        onTypeTabSelected(0)
    }

    /**
     * Any position other than 1 or 2 is treated as local.
     */
    fun onTypeTabSelected(position: Int) = when (position) {
        1 -> viewState.showRemoteTypeDescription()
        2 -> viewState.showDynamicTypeDescription()
        else -> viewState.showLocalTypeDescription()
    }

    fun onContinueClicked(position: Int) = when (position) {
        1 -> viewState.startRemoteRuleCreation()
        2 -> viewState.startDynamicRuleCreation()
        else -> viewState.startLocalRuleCreation()
    }

    fun onSkipClicked(position: Int) = viewState.skipWizard(position)

    fun onLearnMoreClicked() = viewState.openLearnMorePage()

    fun onBackPressed() = viewState.finishFlow()
}
