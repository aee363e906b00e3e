/*
 * Declares the Retrofit calls to the sync backend and the Gson bodies they carry. The calls cover
 * the account's bulk data, sign-in and password reset, security tokens, notifications, and team
 * trial, settings, members, invitations and group sharing. Every call is a suspend function
 * returning a Retrofit Response, so a refused request comes back as an unsuccessful Response whose
 * error body the caller can read, for example into ErrorResponse, and is not thrown. Paths have no
 * leading slash, so Retrofit resolves them under the configured base URL, and SerializedName maps
 * each Kotlin property to the backend's snake_case key.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import com.google.gson.annotations.SerializedName
import com.server.auditor.ssh.client.models.notifications.Notification
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulk
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulk
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulk
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulk
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulk
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulk
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The app's backend API. */
interface SyncRestInterface {

    /**
     * Downloads the account's synced data; it shares its path with sendBulk, and the two differ
     * only by GET versus POST.
     */
    @GET("api/v5/account/bulk/")
    suspend fun requestBulkAccount(): Response<BulkAccountResponse>

    /** Sends the changed records; answers, per table, each record's server id for its local id. */
    @POST("api/v5/account/bulk/")
    suspend fun sendBulk(@Body request: BulkRequest): Response<Map<String, List<SyncedId>>>

    /** The records to sync, each table under its name; a link names the local id of a record sent along. */
    class BulkRequest(
        @SerializedName("groups") val groups: List<GroupBulk>,
        @SerializedName("hosts") val hosts: List<HostBulk>,
        @SerializedName("snippets") val snippets: List<SnippetBulk>,
        @SerializedName("packages") val packages: List<PackageBulk>,
        @SerializedName("ssh_keys") val sshKeys: List<SshKeyBulk>,
        @SerializedName("identities") val identities: List<IdentityBulk>,
    )

    /**
     * One entry of sendBulk's answer: local_id echoes the id the request gave the record and id is
     * the server's, so the caller can pair its own rows with server ids.
     */
    class SyncedId(@SerializedName("local_id") val localId: Long, @SerializedName("id") val id: Long)

    /**
     * Fetches the groups and hosts shared with the account's team, decoded into SharedData.
     */
    @GET("api/v5/teams/shared-data/")
    suspend fun requestSharedData(): Response<SharedData>

    /**
     * Exchanges the account password for a token; the token field is nullable, so a successful
     * answer can still carry no token.
     */
    @POST("api/v5/account/security-token/")
    suspend fun requestSecurityToken(@Body request: SecurityTokenRequest): Response<SecurityTokenResponse>

    /**
     * Username and password travel in the request body; a successful answer decodes into
     * AuthResponseModel.
     */
    @POST("api/v5/login/")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponseModel>

    /**
     * Unit body: only the status code tells the caller whether the request was accepted.
     */
    @POST("api/v5/account/reset-password/")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<Unit>

    class LoginRequest(@SerializedName("username") val username: String, @SerializedName("password") val password: String)

    class ResetPasswordRequest(@SerializedName("email") val email: String)

    @GET("api/v5/notifications/")
    suspend fun requestNotifications(): Response<List<Notification>>

    /**
     * The notification id fills the {id} segment of the path.
     */
    @POST("api/v5/notifications/{id}/grant-access/")
    suspend fun grantAccessToTeamData(@Path("id") notificationId: Int): Response<Unit>

    /**
     * Sends the group name and decodes a shared group id from the answer.
     */
    @POST("api/v5/teams/trial/")
    suspend fun createTeamTrial(@Body request: TeamTrialRequest): Response<TeamTrialResponse>

    @POST("api/v5/teams/invitations/")
    suspend fun inviteTeamMember(@Body request: TeamInvitationRequest): Response<Unit>

    @GET("api/v5/teams/invitation-link/")
    suspend fun requestTeamInvitationLink(): Response<TeamInvitationLinkResponse>

    @GET("api/v5/teams/settings/")
    suspend fun requestTeamSettings(): Response<TeamSettings>

    /**
     * Sends the whole settings object and decodes the settings that the server answers with.
     */
    @PUT("api/v5/teams/settings/")
    suspend fun updateTeamSettings(@Body settings: TeamSettings): Response<TeamSettings>

    class TeamTrialRequest(@SerializedName("group_name") val groupName: String)

    class TeamTrialResponse(@SerializedName("shared_group_id") val sharedGroupId: Long)

    class TeamInvitationRequest(
        @SerializedName("email") val email: String,
        @SerializedName("role") val role: String,
    )

    class TeamInvitationLinkResponse(@SerializedName("link") val link: String)

    class TeamSettings(@SerializedName("forced_2fa") val forced2fa: Boolean)

    @GET("api/v5/teams/members/")
    suspend fun requestTeamMembers(): Response<List<TeamMemberResponse>>

    /**
     * One team member as the members list returns it: id, name and an online flag.
     */
    class TeamMemberResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("online") val online: Boolean,
    )

    @POST("api/v5/account/verify-email/")
    suspend fun requestVerifyEmail(): Response<Unit>

    /** The body of a refused request. */
    class ErrorResponse(
        @SerializedName("message") val message: String?,
        @SerializedName("error") val error: String?,
        @SerializedName("time_to_unblock") val timeToUnblock: Int?,
    )
    /**
     * Sends local groups, each named by its local id and label, and decodes whether the account is
     * on a team trial plus a list of members.
     */
    @POST("api/v5/teams/share-groups/")
    suspend fun shareGroups(@Body request: ShareGroupsRequest): Response<ShareGroupsResponse>

    class SharedData(
        @SerializedName("groups") val groups: List<GroupFullData>,
        @SerializedName("hosts") val hosts: List<HostFullData>,
    )

    class SecurityTokenRequest(@SerializedName("password") val password: String)

    /**
     * Nullable, so callers must handle an answer without a token.
     */
    class SecurityTokenResponse(@SerializedName("token") val token: String?)

    class SharedGroup(@SerializedName("local_id") val localId: Long, @SerializedName("label") val label: String)

    class ShareGroupsRequest(@SerializedName("groups") val groups: List<SharedGroup>)

    class ShareGroupsResponse(
        @SerializedName("is_team_trial") val isTeamTrial: Boolean,
        @SerializedName("members") val members: List<String>,
    )
}
