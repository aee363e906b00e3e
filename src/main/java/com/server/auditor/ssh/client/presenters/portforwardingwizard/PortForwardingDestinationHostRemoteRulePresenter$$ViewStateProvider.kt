package com.server.auditor.ssh.client.presenters.portforwardingwizard

import com.server.auditor.ssh.client.portforwardingwizard.PortForwardingDestinationHostView2State
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name plus "$$ViewStateProvider".
internal open class `PortForwardingDestinationHostRemoteRulePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PortForwardingDestinationHostView2State()
}
