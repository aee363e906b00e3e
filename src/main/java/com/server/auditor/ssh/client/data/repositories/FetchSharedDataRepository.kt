/*
 * Asks the backend for the team's shared data on the network dispatcher and turns every outcome of
 * that one call into a FetchSharedDataResult, so callers branch on a result instead of catching
 * exceptions. Status codes are checked before the body. A message in an error body is read with
 * Gson when it parses. Coroutine cancellation is rethrown rather than turned into a result.
 */
package com.server.auditor.ssh.client.data.repositories

import com.google.gson.Gson
import com.server.auditor.ssh.client.app.RestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

/** Fetches the groups and hosts that the team shares. */
class FetchSharedDataRepository(
    private val restApiClientFactory: RestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val jsonConverter: Gson,
) {

    sealed class FetchSharedDataResult {
        class SuccessResult(val bulkData: SyncRestInterface.SharedData) : FetchSharedDataResult()
        class UnknownErrorResult : FetchSharedDataResult()
        class MessageResult(val message: String) : FetchSharedDataResult()
        /** The backend has started preparing the data; it is not ready yet. */
        object StartedResult : FetchSharedDataResult()
        /** The team's plan has expired. */
        object ExpiredResult : FetchSharedDataResult()
        object NoConnectionResult : FetchSharedDataResult()
    }

    suspend fun fetchSharedData(): FetchSharedDataResult {
        // With no sync interface the request is never sent, and the result is an unknown error.
        val api = restApiClientFactory.syncRestInterface ?: return FetchSharedDataResult.UnknownErrorResult()
        return try {
            val response = withContext(networkDispatcher) { api.requestSharedData() }
            val body = response.body()
            when {
                // The 202 and 402 codes are matched first, so a 202 is reported as started even
                // when it carries a body.
                response.code() == HttpURLConnection.HTTP_ACCEPTED -> FetchSharedDataResult.StartedResult
                response.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED -> FetchSharedDataResult.ExpiredResult
                response.isSuccessful && body != null -> FetchSharedDataResult.SuccessResult(body)
                else -> {
                    // A success with a null body also lands here, and its errorBody is null. A
                    // missing error body, unparsable JSON or a null message all give
                    // UnknownErrorResult, because runCatching swallows the parse failure.
                    val message = response.errorBody()?.string()?.let {
                        runCatching { jsonConverter.fromJson(it, SyncRestInterface.ErrorResponse::class.java)?.message }.getOrNull()
                    }
                    if (message != null) FetchSharedDataResult.MessageResult(message) else FetchSharedDataResult.UnknownErrorResult()
                }
            }
        } catch (e: IOException) {
            // An IOException from the call, such as a dropped or refused connection, means the
            // backend was not reached.
            FetchSharedDataResult.NoConnectionResult
        } catch (e: CancellationException) {
            // Cancellation must propagate so the caller's scope can stop; without this branch the
            // generic catch below would swallow it.
            throw e
        } catch (e: Exception) {
            FetchSharedDataResult.UnknownErrorResult()
        }
    }
}
