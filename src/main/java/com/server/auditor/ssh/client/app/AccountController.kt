package com.server.auditor.ssh.client.app

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The account's own requests: logout and the verification e-mail. */
class AccountController(private val syncServiceHelper: SyncServiceHelper) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Starts the logout: the sync listeners are told (action_logout) once the caller's current
     * work is done, and sign the account out (ChangePasswordNavigator). It is reached when no key
     * has a biometric alias (with some, the keep-keys screen opens instead), so none are kept.
     */
    fun startExperimentalLogout() {
        val data = Bundle().apply {
            putString(SyncServiceHelper.BUNDLE_ACTION, "action_logout")
            putBoolean("keep_biometric_keys", false)
        }
        Handler(Looper.getMainLooper()).post { syncServiceHelper.notifyListeners(data) }
    }

    /** Asks the backend to send the account's e-mail a verification link. */
    fun requestVerifyEmail() {
        val api = AppContainer.getInstance().restApiClientFactory.syncRestInterface ?: return
        scope.launch {
            try {
                api.requestVerifyEmail()
            } catch (e: java.io.IOException) {
                // offline: the user can ask again
            }
        }
    }
}
