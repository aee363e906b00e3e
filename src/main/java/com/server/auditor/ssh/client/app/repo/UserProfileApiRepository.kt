/*
 * Fetches the user's bulk account data over Retrofit and turns every outcome into a sealed Result
 * instead of throwing. requestUserProfile runs the call on the injected network dispatcher,
 * returns Success for a successful response with a body, and sends other responses to
 * mapErrorResponse. That function picks a result by HTTP status and delegates status 490 to
 * parseAppOutdatedError, which reads the server's message with Gson.
 */
package com.server.auditor.ssh.client.app.repo

import com.google.gson.Gson
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class UserProfileApiRepository(
    private val restApiClientFactory: com.server.auditor.ssh.client.app.RestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val jsonConverter: Gson
) {

    sealed class Result {
        object Idle : Result()

        object Unauthorized : Result()

        object Empty : Result()

        data class Error(val exception: Exception) : Result()

        data class AppOutdatedError(val message: String) : Result()

        data class Success(val bulkAccountResponse: BulkAccountResponse) : Result()
    }

    suspend fun requestUserProfile(): Result {
        val requestBulkAccountService: SyncRestInterface =
            restApiClientFactory.syncRestInterface ?: return Result.Empty
        return try {
            val response: Response<BulkAccountResponse> = withContext(networkDispatcher) {
                requestBulkAccountService.requestBulkAccount()
            }
            // A 2xx response with a null body is not a success; it reaches mapErrorResponse with,
            // say, code 200 and becomes Empty.
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!)
            } else {
                mapErrorResponse(response.code(), response.errorBody())
            }
        } catch (e: IOException) {
            // I/O failures, such as a lost connection, give Idle rather than Error.
            Result.Idle
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; it must come before the generic
            // catch, which would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private fun mapErrorResponse(
        code: Int,
        errorBody: ResponseBody?
    ): Result {
        // For example, 401 gives Unauthorized, 490 gives AppOutdatedError, and 500 falls through
        // to Empty.
        return when (code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> Result.Unauthorized
            APP_OUTDATED_ERROR_CODE -> parseAppOutdatedError(errorBody)
            else -> Result.Empty
        }
    }

    private fun parseAppOutdatedError(
        errorBody: ResponseBody?
    ): Result {
        return if (errorBody != null) {
            try {
                // Reading string() consumes the error body, so it can be parsed only once.
                val errorModel = jsonConverter.fromJson(
                    errorBody.string(),
                    MinimalVersionErrorModel::class.java
                )
                if (errorModel != null) {
                    // Only the first message is used; an empty error list throws here, and the
                    // catch below supplies the default message.
                    Result.AppOutdatedError(errorModel.error[0])
                } else {
                    // use default message if error body has no content
                    Result.AppOutdatedError("Application is outdated.")
                }
            } catch (e: Exception) {
                // Malformed JSON or any other parse failure still reports the app as outdated,
                // using the fixed text.
                Result.AppOutdatedError("Application is outdated.")
            }
        } else {
            // use default message if error body is missed
            Result.AppOutdatedError("Application is outdated.")
        }
    }

    companion object {
        // status code the server returns when the client version is outdated
        private const val APP_OUTDATED_ERROR_CODE = 490
    }
}
