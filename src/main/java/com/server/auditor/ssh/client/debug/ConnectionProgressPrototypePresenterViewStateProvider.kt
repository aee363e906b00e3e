package com.server.auditor.ssh.client.debug

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name plus "$$ViewStateProvider".
internal open class `ConnectionProgressPrototypePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on every call. Nothing is cached here.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ConnectionProgressPrototypeViewState()
}
