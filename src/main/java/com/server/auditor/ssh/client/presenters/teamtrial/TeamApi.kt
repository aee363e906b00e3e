package com.server.auditor.ssh.client.presenters.teamtrial

import com.google.gson.Gson
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs a team request of the backend API off the main thread. Null when no account is signed in;
 * a connection failure throws IOException.
 */
internal suspend fun <T> teamApi(request: suspend SyncRestInterface.() -> Response<T>): Response<T>? {
    val api = AppContainer.getInstance().restApiClientFactory.syncRestInterface ?: return null
    return withContext(Dispatchers.IO) { api.request() }
}

/** The body of a refused request, or null when it has none. */
internal fun Response<*>.errorResponse(): SyncRestInterface.ErrorResponse? = try {
    Gson().fromJson(errorBody()?.string(), SyncRestInterface.ErrorResponse::class.java)
} catch (e: Exception) {
    null
}
