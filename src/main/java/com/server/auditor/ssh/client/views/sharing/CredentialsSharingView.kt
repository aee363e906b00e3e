/*
 * Declares the calls a presenter uses to set up this screen and to start sharing.
 */
package com.server.auditor.ssh.client.views.sharing

import moxy.MvpView

interface CredentialsSharingView : MvpView {
    fun initView()
    fun startSharingProcess()
}
