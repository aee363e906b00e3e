package com.server.auditor.ssh.client.data.repositories

import com.server.auditor.ssh.client.app.RestApiClientFactory
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Shares groups with the signed-in user's team through the backend. */
class ShareGroupsRepository(
    private val restApiClientFactory: RestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class Result {
        /** The team took the groups: whether it is a trial, and its other members. */
        class Shared(val isTeamTrial: Boolean, val members: List<String>) : Result()
        /** No account, no team, an expired plan or no connection. */
        object Refused : Result()
    }

    suspend fun shareGroups(groups: List<GroupDBModel>): Result {
        val api = restApiClientFactory.syncRestInterface ?: return Result.Refused
        val request = SyncRestInterface.ShareGroupsRequest(groups.map { SyncRestInterface.SharedGroup(it.idInDatabase, it.title) })
        return try {
            val response = withContext(networkDispatcher) { api.shareGroups(request) }
            val body = response.body()
            if (response.isSuccessful && body != null) Result.Shared(body.isTeamTrial, body.members) else Result.Refused
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Refused
        }
    }
}
