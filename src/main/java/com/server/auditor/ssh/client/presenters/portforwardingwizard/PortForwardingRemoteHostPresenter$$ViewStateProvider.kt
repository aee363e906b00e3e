package com.server.auditor.ssh.client.presenters.portforwardingwizard

import com.server.auditor.ssh.client.views.portforwardingwizard.PortForwardingRemoteHostViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name plus "$$ViewStateProvider".
internal open class `PortForwardingRemoteHostPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PortForwardingRemoteHostViewState()
}
