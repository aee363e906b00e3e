/*
 * Shows a loading screen and hands the sharing data from its navigation arguments to a presenter.
 * The presenter then calls the view methods to move on to the invite-colleagues, offline or error
 * screen. Throttling reuses the error destination and adds a formatted message. Back presses go to
 * the presenter through a callback that lives from attach to detach. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.navigation.teamtrialviasharing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.binding.CreateTeamTrialLoadingBinding
import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialSharingData
import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialView
import com.server.auditor.ssh.client.presenters.teamtrial.CreateTeamTrialLoadingPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class CreateTeamTrialLoading: MvpAppCompatFragment(), CreateTeamTrialView {

    /**
     * Null outside the view lifecycle, so the fragment never keeps a destroyed view hierarchy.
     */
    private var binding: CreateTeamTrialLoadingBinding? = null

    private val args: CreateTeamTrialLoadingArgs by navArgs()
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Moxy builds this once from the navigation argument and keeps it across configuration
     * changes.
     */
    private val presenter by moxyPresenter {
        CreateTeamTrialLoadingPresenter(args.createTeamTrialSharingData)
    }

    /**
     * Fails fast if used before onCreateView or after onDestroyView.
     */
    private fun getBinding(): CreateTeamTrialLoadingBinding =
        this.binding ?: throw IllegalStateException()

    override fun navigateToInviteColleaguesScreen(sharingGroupId: Long) {
        // A navigation request that arrives before the lifecycle reaches CREATED is suspended
        // rather than dropped.
        lifecycleScope.launchWhenCreated {
            val action = CreateTeamTrialLoadingDirections.actionToInviteColleagues(sharingGroupId)
            findNavController().navigate(action)
        }
    }

    override fun navigateToOfflineScreen(createTeamTrialSharingData: CreateTeamTrialSharingData) {
        lifecycleScope.launchWhenCreated {
            val action = CreateTeamTrialLoadingDirections.actionToOffline(createTeamTrialSharingData)
            findNavController().navigate(action)
        }
    }

    override fun navigateToErrorScreen(createTeamTrialSharingData: CreateTeamTrialSharingData) {
        lifecycleScope.launchWhenCreated {
            val action = CreateTeamTrialLoadingDirections.actionToError(createTeamTrialSharingData)
            findNavController().navigate(action)
        }
    }

    override fun navigateToThrottlingScreen(createTeamTrialSharingData: CreateTeamTrialSharingData, throttlingTime: Int?) {
        // Unlike the other routes, this waits for RESUMED before resolving strings and navigating.
        lifecycleScope.launchWhenResumed {
            // A throttlingTime of 90 is passed to the mm:ss format string; null, 0 or a negative
            // value falls back to the generic throttled message.
            val errorMessage = if (throttlingTime != null && throttlingTime > 0) {
                getString(com.server.auditor.ssh.client.R.string.two_factor_security_token_throttled_mm_ss, throttlingTime)
            } else {
                getString(com.server.auditor.ssh.client.R.string.request_throttled_undefined)
            }

            // Throttling is shown on the error screen with a custom message
            val action = CreateTeamTrialLoadingDirections.actionToError(createTeamTrialSharingData).withErrorMessage(errorMessage)
            findNavController().navigate(action)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because the fragment is the lifecycle owner, the dispatcher uses this callback only
        // while the fragment is at least STARTED.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }.apply {
            isEnabled = true
        }
    }

    override fun onDetach() {
        // Removing the callback here keeps it from outliving the fragment's attachment to the
        // activity.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        this.binding = CreateTeamTrialLoadingBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }
}
