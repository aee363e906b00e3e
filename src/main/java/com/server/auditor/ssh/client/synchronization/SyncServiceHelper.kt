package com.server.auditor.ssh.client.synchronization

import android.net.Uri
import android.os.Bundle
import com.server.auditor.ssh.client.app.AppContext
import com.server.auditor.ssh.client.data.team.TeamMembersRepository
import java.io.IOException
import kotlinx.coroutines.withContext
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

    /** Fetches the team's members into the team members repository. */
    fun requestTeamMembersList(force: Boolean) {
        val api = AppContainer.getInstance().restApiClientFactory.syncRestInterface ?: return
        scope.launch {
            val response = try {
                withContext(Dispatchers.IO) { api.requestTeamMembers() }
            } catch (e: IOException) {
                return@launch
            }
            if (response.isSuccessful) {
                AppContext.teamMembersRepository.setMembers(response.body().orEmpty().map {
                    TeamMembersRepository.TeamMember(it.id, it.name, it.online, Uri.EMPTY)
                })
            }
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
