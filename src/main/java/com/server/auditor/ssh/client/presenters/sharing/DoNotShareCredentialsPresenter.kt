package com.server.auditor.ssh.client.presenters.sharing

import com.server.auditor.ssh.client.views.sharing.CredentialsSharingView
import moxy.MvpPresenter

/** The page that explains what stays unshared; Share goes on to the sharing. */
class DoNotShareCredentialsPresenter : MvpPresenter<CredentialsSharingView>() {

    override fun onFirstViewAttach() = viewState.initView()

    fun onShareButtonClicked() = viewState.startSharingProcess()
}
