/*
 * On first attach the view is set up with the default role and a disabled invite button, and the
 * team's forced-2FA setting is fetched to set the switch. Each invite checks the address locally,
 * then sends it with the lowercased role. Only accepted invites join the in-memory list, and the
 * view receives a copy of it. Every backend call runs in the presenter's scope through teamApi,
 * where a null response means no signed-in account and an IOException means no connection.
 */
package com.server.auditor.ssh.client.presenters.teamtrial

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.keys.generate.InviteColleaguesView
import com.server.auditor.ssh.client.navigation.teamtrialviasharing.InvitingMember
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import com.server.auditor.ssh.client.utils.EmailValidator
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * Invites colleagues to the team by e-mail with a role, hands out the team's invitation link and
 * switches the team's forced-2FA policy, all through the backend.
 */
class InviteColleaguesAbstractPresenter : MvpPresenter<InviteColleaguesView>() {

    /**
     * Kept only in this presenter. The view gets a snapshot through toList each time, so a later
     * add does not change a list it already holds.
     */
    private val invitingMembers = mutableListOf<InvitingMember>()
    private val roles = TermiusApplication.getTermiusAppContext().resources.getStringArray(R.array.team_member_roles)
    /**
     * Roles come from a string array resource. The first entry is the role until onRoleSelected
     * replaces it.
     */
    private var role = roles[DEFAULT_ROLE_POSITION]

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.initDefaultRole(DEFAULT_ROLE_POSITION)
        viewState.updateInviteButtonState(false)
        viewState.updateInvitingMembersList(invitingMembers.toList())
        presenterScope.launch {
            val forced2fa = try {
                teamApi { requestTeamSettings() }?.body()?.forced2fa
            } catch (e: IOException) {
                viewState.showNetworkError()
                return@launch
            }
            // A missing body or no account gives null, which shows an unexpected error and leaves
            // the switch as the view set it up.
            when (forced2fa) {
                true -> viewState.set2faSwitcherAsChecked()
                false -> viewState.set2faSwitcherAsUnchecked()
                null -> viewState.showErrorSnackBar(getString(R.string.login_registration_unexpected_error))
            }
        }
    }

    fun onRoleSelected(role: String) {
        this.role = role
    }

    fun onInviteFieldTextChanged(text: String) {
        // This only checks for blank text; the address format is checked when Invite is clicked.
        viewState.updateInviteButtonState(text.isNotBlank())
    }

    fun onInviteMemberClicked(email: String) {
        val address = email.trim()
        if (!EmailValidator.isValid(address)) {
            viewState.showErrorSnackBar(getString(R.string.invite_colleagues_invalid_email))
            return
        }
        presenterScope.launch {
            val response = try {
                // The role is lowercased with the root locale so the value sent does not depend on
                // the device language. The list keeps the role as shown.
                teamApi { inviteTeamMember(SyncRestInterface.TeamInvitationRequest(address, role.lowercase(Locale.ROOT))) }
            } catch (e: IOException) {
                viewState.showNetworkError()
                return@launch
            }
            when {
                response == null -> viewState.showErrorSnackBar(getString(R.string.login_registration_unexpected_error))
                response.isSuccessful -> {
                    // The address is added only after the backend accepts it, so a refused or
                    // failed invite leaves the list unchanged; an address accepted twice appears
                    // twice.
                    invitingMembers.add(InvitingMember(address, role))
                    viewState.updateInvitingMembersList(invitingMembers.toList())
                    viewState.clearInviteField()
                }
                else -> showRefusal(response.code(), response.errorResponse())
            }
        }
    }

    fun onCopyInvitationLinkClicked() {
        presenterScope.launch {
            val link = try {
                teamApi { requestTeamInvitationLink() }?.body()?.link
            } catch (e: IOException) {
                viewState.resetInvitationLinkButton()
                viewState.showNetworkError()
                return@launch
            }
            // A null link, whether from no account or an empty body, resets the button and shows
            // the link error.
            if (link != null) {
                viewState.copyInvitationLink(link)
            } else {
                viewState.resetInvitationLinkButton()
                viewState.showTeamInvitationLinkUnknownError()
            }
        }
    }

    fun onForced2faSwitchClicked(checked: Boolean) = setForced2fa(checked)

    fun onRetryEnableForced2faClicked() = setForced2fa(true)

    fun onRetryDisableForced2faClicked() = setForced2fa(false)

    /** The team exists now: back does not return to the screens that made it; the continue button ends. */
    fun onBackPressed() = Unit

    /**
     * The switch is disabled and the spinner started before the request, and both are undone once
     * the outcome is known.
     */
    private fun setForced2fa(forced: Boolean) {
        viewState.hide2faErrorSection()
        viewState.disable2faSwitcher()
        viewState.start2faWheelSpinning()
        presenterScope.launch {
            val applied = try {
                teamApi { updateTeamSettings(SyncRestInterface.TeamSettings(forced)) }?.body()?.forced2fa
            } catch (e: IOException) {
                null
            }
            viewState.stop2faWheelSpinning()
            viewState.enable2faSwitcher()
            // the switch shows the team's policy: the old one when the change failed
            if (applied ?: !forced) viewState.set2faSwitcherAsChecked() else viewState.set2faSwitcherAsUnchecked()
            // Any result other than the requested value shows the error section, including
            // failure. For example, asking for true with no connection gives null, so the switch
            // shows unchecked and the error opens.
            if (applied != forced) {
                viewState.show2faErrorSection()
            }
        }
    }

    private fun showRefusal(code: Int, error: SyncRestInterface.ErrorResponse?) {
        val seconds = error?.timeToUnblock
        when {
            // Throttling needs both the 429 code and an unblock time. A 429 without a time falls
            // through to the body's message, then to the generic error.
            code == CreateTeamTrialLoadingPresenter.HTTP_TOO_MANY_REQUESTS && seconds != null ->
                viewState.showThrottlingError(seconds)
            error?.message != null -> viewState.showErrorSnackBar(error.message)
            else -> viewState.showTeamInvitationLinkUnknownError()
        }
    }

    /**
     * Strings are resolved from the application context, the only context this presenter holds.
     */
    private fun getString(id: Int) = TermiusApplication.getTermiusAppContext().getString(id)

    private companion object {
        const val DEFAULT_ROLE_POSITION = 0
    }
}
