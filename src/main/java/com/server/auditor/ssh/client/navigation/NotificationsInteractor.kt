package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.server.auditor.ssh.client.app.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/** The account's notifications as the drawer's bell tells them: how many there are. */
class NotificationsInteractor {

    /** The bell's message: the count of notifications, empty when there are none. */
    class NotificationsSummary(val message: String)

    private val summary = MutableLiveData<NotificationsSummary>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Fetches the notifications anew; the summary follows. */
    fun getNotifications(): LiveData<NotificationsSummary> {
        val api = AppContainer.getInstance().restApiClientFactory.syncRestInterface
        if (api != null && AppContainer.getInstance().apiKey != null) {
            scope.launch {
                val response = try {
                    withContext(Dispatchers.IO) { api.requestNotifications() }
                } catch (e: IOException) {
                    null
                }
                val count = if (response != null && response.isSuccessful) response.body().orEmpty().size else 0
                summary.value = NotificationsSummary(if (count > 0) count.toString() else "")
            }
        }
        return summary
    }
}
