package com.server.auditor.ssh.client.synchronization

import android.os.Bundle
import com.google.gson.Gson
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.repo.UserProfileApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.utils.DateFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs a sync with the backend (the account's bulk data), marks it in AppContainer's sync status
 * while it runs, records when the last one succeeded and reports to its listeners.
 */
class SyncServiceHelper {

    private val listeners = mutableListOf<SyncCallbackResultReceiver>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The account as the last sync received it. */
    var userProfile: BulkAccountResponse? = null
        private set

    fun addListener(listener: SyncCallbackResultReceiver) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun startFullSync() = sync(ACTION_FULL_SYNC)

    fun reloadAllData(withKeysAndIdentities: Boolean) = sync(ACTION_RELOAD)

    private fun sync(action: String) {
        val container = AppContainer.getInstance()
        container.setSyncInProgress(true)
        scope.launch {
            val result = UserProfileApiRepository(container.restApiClientFactory, Dispatchers.IO, Gson())
                .requestUserProfile()
            if (result is UserProfileApiRepository.Result.Success) {
                userProfile = result.bulkAccountResponse
                container.insensitiveKeyValueRepository.edit()
                    .putString(LAST_SYNC_KEY, DateFormatUtils.toIsoDate(System.currentTimeMillis())).apply()
            }
            container.setSyncInProgress(false)
            notifyListeners(Bundle().apply { putString(BUNDLE_ACTION, action) })
        }
    }

    fun notifyListeners(data: Bundle) {
        listeners.toList().forEach { it.onServiceCallback(0, data) }
    }

    companion object {
        const val LAST_SYNC_KEY = "lastSyncTime"
        const val BUNDLE_ACTION = "bundle_action"
        const val ACTION_FULL_SYNC = "action_full_sync"
        const val ACTION_RELOAD = "action_reload"
    }
}
