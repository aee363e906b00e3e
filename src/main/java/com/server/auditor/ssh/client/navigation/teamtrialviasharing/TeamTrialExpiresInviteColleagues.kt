/*
 * Adapts the shared invite-colleagues screen for an expiring team trial. It relabels the continue
 * button as done and sends button presses to its Moxy presenter. Closing the flow finishes the
 * hosting activity.
 */
package com.server.auditor.ssh.client.navigation.teamtrialviasharing

import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.teamtrial.TeamTrialExpiresInviteColleaguesView
import com.server.auditor.ssh.client.presenters.teamtrial.TeamTrialExpiresInviteColleaguesPresenter
import moxy.ktx.moxyPresenter

class TeamTrialExpiresInviteColleagues : InviteColleaguesFragment(), TeamTrialExpiresInviteColleaguesView {

    private val presenter by moxyPresenter { TeamTrialExpiresInviteColleaguesPresenter() }

    override fun initView() {
        super.initView()
        lifecycleScope.launchWhenStarted {
            updateContinueButtonLabel(getString(R.string.done))
        }
    }

    /**
     * Starting an invite is treated as a press of the copy-link button, so it reaches the
     * presenter's primary-button handler.
     */
    override fun onInviteStarted() = onCopyInvitationLinkButtonPressed()

    override fun initListeners() = initContinueButtonListener()

    override fun onCloseClicked() {
        finishFlow()
    }

    override fun finishFlow() {
        // This finishes the whole activity, not just this fragment, and waits until the lifecycle
        // is at least STARTED.
        lifecycleScope.launchWhenStarted {
            requireActivity().finish()
        }
    }

    override fun initContinueButtonListener() {
        lifecycleScope.launchWhenStarted {
            with(binding) {
                continueButton.setOnClickListener {
                    presenter.onContinueClicked()
                }
            }
        }
    }

    override fun onCopyInvitationLinkButtonPressed() {
        lifecycleScope.launchWhenStarted {
            presenter.onPrimaryButtonClicked()
        }
    }
}
