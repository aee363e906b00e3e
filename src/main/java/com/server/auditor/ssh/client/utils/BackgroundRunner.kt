package com.server.auditor.ssh.client.utils

import android.content.Context
import android.net.ConnectivityManager
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.TermiusApplication

/** Runs work on a background thread, telling it whether the device has a network, or whether a sync runs now. */
object BackgroundRunner {

    @JvmStatic
    fun runInBackground(callback: (hasConnectivity: Boolean) -> Unit) {
        Thread { callback(hasConnectivity()) }.start()
    }

    @JvmStatic
    fun run(listener: (Boolean) -> Unit) {
        val isSyncing = AppContainer.getInstance().isSyncingLiveData.value == true
        Thread { listener(isSyncing) }.start()
    }

    @Suppress("DEPRECATION")
    private fun hasConnectivity(): Boolean {
        val manager = TermiusApplication.getTermiusAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
