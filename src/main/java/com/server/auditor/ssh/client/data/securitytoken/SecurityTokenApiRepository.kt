/*
 * Sends a hex string to the backend's security-token endpoint on the network dispatcher and maps
 * the reply to a Result. A successful reply yields the token, or Failed when the token is missing.
 * An error reply is parsed once with Gson, then classified by status code, and the parsed fields
 * add detail. Network failures, cancellation and any other exception are kept apart.
 */
package com.server.auditor.ssh.client.data.securitytoken

import com.google.gson.Gson
import com.server.auditor.ssh.client.app.RestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

/** Asks the backend for a security token in exchange for the account's password, hex-encoded. */
class SecurityTokenApiRepository(
    private val restApiClientFactory: RestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val jsonConverter: Gson,
) {

    sealed class Result {
        /** No account is signed in, or the answer carried no token. */
        object Failed : Result()
        class FailedWithError(val error: String) : Result()
        class FailedWithResponse(val code: Int) : Result()
        object UnexpectedError : Result()
        object InternalError : Result()
        class Success(val token: String) : Result()
        class InvalidPassword(val error: String?) : Result()
        object NetworkError : Result()
        class Blocked(val timeToUnblock: Int?) : Result()
    }

    suspend fun fetchSecurityToken(hex: String): Result {
        // With no sync interface, no request is made.
        val api = restApiClientFactory.syncRestInterface ?: return Result.Failed
        return try {
            val response = withContext(networkDispatcher) {
                api.requestSecurityToken(SyncRestInterface.SecurityTokenRequest(hex))
            }
            // This is read before the success check but used only when the response succeeded.
            val token = response.body()?.token
            if (response.isSuccessful) {
                // A 2xx reply with no body or a null token is Failed, not Success.
                return if (token != null) Result.Success(token) else Result.Failed
            }
            // An empty error body and a parse failure both give null, so every branch below must
            // accept a missing error object.
            val error = response.errorBody()?.string()?.let {
                runCatching { jsonConverter.fromJson(it, SyncRestInterface.ErrorResponse::class.java) }.getOrNull()
            }
            when {
                // The codes are checked in order: 401, then 429, then any code of 500 or more, so
                // a 500 is InternalError even when its body has an error text. A 403 with an error
                // text gives FailedWithError, and without one it gives FailedWithResponse(403).
                response.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> Result.InvalidPassword(error?.error)
                response.code() == HTTP_TOO_MANY_REQUESTS -> Result.Blocked(error?.timeToUnblock)
                response.code() >= HttpURLConnection.HTTP_INTERNAL_ERROR -> Result.InternalError
                error?.error != null -> Result.FailedWithError(error.error)
                else -> Result.FailedWithResponse(response.code())
            }
        } catch (e: IOException) {
            Result.NetworkError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.UnexpectedError
        }
    }

    companion object {
        /**
         * This is the standard Too Many Requests status, which HttpURLConnection has no constant
         * for.
         */
        private const val HTTP_TOO_MANY_REQUESTS = 429
    }
}
