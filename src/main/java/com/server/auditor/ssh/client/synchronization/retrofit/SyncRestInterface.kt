package com.server.auditor.ssh.client.synchronization.retrofit

import com.google.gson.annotations.SerializedName
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's backend API. */
interface SyncRestInterface {

    @GET("api/v5/account/bulk/")
    suspend fun requestBulkAccount(): Response<BulkAccountResponse>

    @GET("api/v5/teams/shared-data/")
    suspend fun requestSharedData(): Response<SharedData>

    @POST("api/v5/account/security-token/")
    suspend fun requestSecurityToken(@Body request: SecurityTokenRequest): Response<SecurityTokenResponse>

    @POST("api/v5/teams/share-groups/")
    suspend fun shareGroups(@Body request: ShareGroupsRequest): Response<ShareGroupsResponse>

    class SharedData(
        @SerializedName("groups") val groups: List<GroupFullData>,
        @SerializedName("hosts") val hosts: List<HostFullData>,
    )

    class SecurityTokenRequest(@SerializedName("password") val password: String)

    class SecurityTokenResponse(@SerializedName("token") val token: String?)

    class SharedGroup(@SerializedName("local_id") val localId: Long, @SerializedName("label") val label: String)

    class ShareGroupsRequest(@SerializedName("groups") val groups: List<SharedGroup>)

    class ShareGroupsResponse(
        @SerializedName("is_team_trial") val isTeamTrial: Boolean,
        @SerializedName("members") val members: List<String>,
    )
}
