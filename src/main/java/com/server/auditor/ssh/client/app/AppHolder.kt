package com.server.auditor.ssh.client.app

import com.server.auditor.ssh.client.experiments.ExperimentsClient

/** Holds the app's component, which gives the shared clients. */
object AppHolder {
    @JvmStatic
    val appComponent = AppComponent()
}

class AppComponent {
    private val experimentsClient = ExperimentsClient()

    fun getExperimentsClient(): ExperimentsClient? = experimentsClient
}
