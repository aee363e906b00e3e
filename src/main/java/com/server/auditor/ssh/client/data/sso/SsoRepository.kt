package com.server.auditor.ssh.client.data.sso

import com.server.auditor.ssh.client.app.AppContainer

/** Whether the account signs in through its company's single sign-on (set when it signs in so). */
class SsoRepository(private val appContainer: AppContainer) {

    fun isSsoConnected(): Boolean =
        appContainer.insensitiveKeyValueRepository.getBoolean(SSO_CONNECTED_KEY, false)

    companion object {
        const val SSO_CONNECTED_KEY = "ssoConnected"
    }
}
