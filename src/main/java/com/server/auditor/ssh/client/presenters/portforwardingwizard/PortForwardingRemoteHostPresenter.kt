package com.server.auditor.ssh.client.presenters.portforwardingwizard

import android.os.Bundle
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.views.portforwardingwizard.PortForwardingRemoteHostView
import moxy.MvpPresenter

/** The remote rule's host: the host selector opens at once; the picked host goes on with the data. */
class PortForwardingRemoteHostPresenter(private val wizardData: PortForwardingWizardData) :
    MvpPresenter<PortForwardingRemoteHostView>() {

    override fun onFirstViewAttach() {
        viewState.initView()
        viewState.showHostSelector()
    }

    fun onHostSelected(bundle: Bundle) {
        wizardData.hostId = bundle.getLong("selectedHostId", -1L)
        viewState.showRemoteRuleDataScreen(wizardData)
    }

    fun onNextClick() = viewState.showPreviousScreen()

    fun onCancelClick() = viewState.showPreviousScreen()
}
