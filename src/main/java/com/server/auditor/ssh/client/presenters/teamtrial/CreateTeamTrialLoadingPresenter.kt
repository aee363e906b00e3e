/*
 * Sends one team trial request, named after the shared group, as soon as the view first attaches,
 * and picks the next screen from the outcome. A connection failure leads to the offline screen,
 * carrying the sharing data. A successful response with a body opens the invite screen for the new
 * shared group id.
 */
package com.server.auditor.ssh.client.presenters.teamtrial

import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialSharingData
import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialView
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import java.io.IOException
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/** Creates the team trial with its shared group on the backend, then leads on by the outcome. */
class CreateTeamTrialLoadingPresenter(
    private val createTeamTrialSharingData: CreateTeamTrialSharingData
) : MvpPresenter<CreateTeamTrialView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            val response = try {
                teamApi { createTeamTrial(SyncRestInterface.TeamTrialRequest(createTeamTrialSharingData.groupName)) }
            } catch (e: IOException) {
                viewState.navigateToOfflineScreen(createTeamTrialSharingData)
                return@launch
            }
            val body = response?.body()
            when {
                response != null && response.isSuccessful && body != null ->
                    viewState.navigateToInviteColleaguesScreen(body.sharedGroupId)
                // Only 429 leads to the throttling screen, with the unblock time when the error
                // body has one. A null response (no signed-in account), any other code, and a
                // success with no body all go to the error screen.
                response?.code() == HTTP_TOO_MANY_REQUESTS -> viewState.navigateToThrottlingScreen(
                    createTeamTrialSharingData, response.errorResponse()?.timeToUnblock
                )
                else -> viewState.navigateToErrorScreen(createTeamTrialSharingData)
            }
        }
    }

    /** The team is being created: back waits for the outcome. */
    fun onBackPressed() = Unit

    companion object {
        const val HTTP_TOO_MANY_REQUESTS = 429
    }
}
