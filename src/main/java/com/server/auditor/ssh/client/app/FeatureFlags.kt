package com.server.auditor.ssh.client.app

import com.server.auditor.ssh.client.experiments.ExperimentsClient

/** Features the experiments service turns on or off; a flag it assigns no variant keeps its default. */
class FeatureFlags(private val experimentsClient: ExperimentsClient?) {

    fun isNotificationsEnabled(): Boolean =
        experimentsClient?.getVariants(listOf(NOTIFICATIONS), AppContainer.getInstance().apiKey?.username)?.get(NOTIFICATIONS) != OFF

    private companion object {
        const val NOTIFICATIONS = "notifications"
        const val OFF = "off"
    }
}
