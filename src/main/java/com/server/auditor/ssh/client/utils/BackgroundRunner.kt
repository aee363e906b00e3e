package com.server.auditor.ssh.client.utils

import com.server.auditor.ssh.client.app.AppContainer

/** Runs a sync-status listener off the main thread with whether a sync runs now. */
object BackgroundRunner {

    @JvmStatic
    fun run(listener: (Boolean) -> Unit) {
        val isSyncing = AppContainer.getInstance().isSyncingLiveData.value == true
        Thread { listener(isSyncing) }.start()
    }
}
