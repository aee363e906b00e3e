/*
 * Screen shown while several groups are being shared; a Moxy presenter built from the navigation
 * argument's group ids drives it by calling the view methods below. Those methods move to one of
 * three result screens, spin a progress wheel or finish the host activity. Each UI action runs in
 * a lifecycle-scoped coroutine, so a presenter call that arrives early is held until the fragment
 * reaches the required state. While the fragment exists, the system back press goes to the
 * presenter instead of popping the screen.
 */
package com.server.auditor.ssh.client.fragments.sharing

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pnikosis.materialishprogress.ProgressWheel
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ViewIds
import com.server.auditor.ssh.client.keys.generate.sharing.MultipleGroupSharingProcessView
import com.server.auditor.ssh.client.models.teams.TeamMemberItemList
import com.server.auditor.ssh.client.presenters.sharing.MultipleGroupSharingProcessPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class MultipleGroupSharingProcessFragment : MvpAppCompatFragment(R.layout.multiple_group_sharing_process_layout),
    MultipleGroupSharingProcessView {

    private val args by navArgs<MultipleGroupSharingProcessFragmentArgs>()
    /**
     * The navigation args are read only when moxyPresenter first creates the presenter.
     */
    private val presenter by moxyPresenter { MultipleGroupSharingProcessPresenter(args.groupIds) }

    override fun navigateToPaidTeamGroupSharedScreen(type: Int, groupIdArray: LongArray) {
        // launchWhenStarted delays navigation until the fragment is started, since navigating from
        // a stopped fragment can fail.
        lifecycleScope.launchWhenStarted {
            val direction = MultipleGroupSharingProcessFragmentDirections.actionPaidTeamGroupShared(
                type,
                groupIdArray
            )
            findNavController().navigate(direction)
        }
    }

    override fun navigateGroupsAreSharedScreen(groupIdArray: LongArray, members: TeamMemberItemList) {
        lifecycleScope.launchWhenStarted {
            val direction = MultipleGroupSharingProcessFragmentDirections.actionGroupsAreShared(
                groupIdArray,
                members
            )
            findNavController().navigate(direction)
        }
    }

    override fun showInfiniteProgress() {
        lifecycleScope.launchWhenStarted {
            // The !! throws if the view is gone or lacks this id.
            view?.findViewById<ProgressWheel>(ViewIds.checking_progress)!!.spin()
        }
    }

    override fun finishFlow() {
        // Only needs the created state, so the activity can finish while the fragment is stopped.
        lifecycleScope.launchWhenCreated {
            requireActivity().finish()
        }
    }

    private lateinit var callback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback only runs while the
        // fragment is started and stops the default back navigation.
        callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        callback.isEnabled = true
    }

    override fun onDestroy() {
        // Removed explicitly so the activity's dispatcher drops it once the fragment is destroyed.
        callback.remove()
        super.onDestroy()
    }

    override fun navigateToTeamTrialGroupSharedScreen(sharedGroupsIds: LongArray) {
        // Unlike the other navigations, this waits only for the created state.
        lifecycleScope.launchWhenCreated {
            val direction = MultipleGroupSharingProcessFragmentDirections.actionTeamTrialGroupShared(
                true,
                sharedGroupsIds
            )
            findNavController().navigate(direction)
        }
    }
}
