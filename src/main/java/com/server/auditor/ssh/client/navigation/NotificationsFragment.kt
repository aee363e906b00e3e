/*
 * Shows the notification list and relays user actions to a presenter, which is the activity-scoped
 * NotificationsFragmentViewModel. The presenter's notifications flow is collected while the view
 * is started. A Loading state turns on the swipe-refresh spinner, and a Success state turns it off
 * and replaces the adapter's items. An adapter data observer switches the empty-state texts
 * whenever the item count may have changed. Callbacks from the presenter, such as opening a
 * survey, showing errors and updating button progress, are mostly deferred with launchWhenStarted
 * so they touch views only once the fragment is started.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ViewIds
import com.server.auditor.ssh.client.models.notifications.NotificationsState
import com.server.auditor.ssh.client.fragments.base.BaseFragment
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration
import com.server.auditor.ssh.client.adapters.NotificationsAdapter
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.navigation.notifications.survey.TeamSurveyArgs
import com.server.auditor.ssh.client.contracts.EditBiometricSshKeyView
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.widget.ProgressButton
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NotificationsFragment : BaseFragment(), EditBiometricSshKeyView, NotificationsPresenter.View {

    private lateinit var adapter: NotificationsAdapter
    private lateinit var presenter: NotificationsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() means the same instance survives fragment recreation, and
        // any fragment of this activity asking for this class gets the same instance.
        presenter = ViewModelProvider(requireActivity())
            .get(NotificationsFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return setupScrollableContent(
            inflater.inflate(R.layout.notifications_fragment_layout, container, false),
            R.layout.base_scroll_fragment_with_bg, R.dimen.layout_util_no_top_margin
        )
    }

    override fun onResume() {
        super.onResume()
        // The presenter is notified on every resume, not just the first one.
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter receives this fragment as its View here, which lets it call the open and
        // show methods below.
        presenter.onViewCreated(this)
    }

    override fun initViews() {
        // Deferred until the fragment is at least STARTED, so requireView() finds the inflated
        // layout.
        lifecycleScope.launchWhenStarted {
            setupRecyclerView()
            // Must run after setupRecyclerView, because the collector calls adapter.setItems and
            // the lateinit adapter would throw if a state arrived first.
            startObservers()

            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).let { refreshLayout ->
                refreshLayout.setOnRefreshListener {
                    presenter.onSwipeToRefreshGesture()
                }
                SwipeRefreshHelper.setup(refreshLayout)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = NotificationsAdapter(

            /**
             * When local user clicks at action Button, which belongs to list item position
             */
            actionButtonClick = { position, action ->
                adapter.getItem(position)?.let {
                    presenter.onActionButtonClicked(it, action)
                }
            }
        )
        // Registered before any items arrive, so the first setItems already evaluates the empty
        // state.
        adapter.registerAdapterDataObserver(adapterDataObserver)

        requireView().findViewById<RecyclerView>(ViewIds.notifications_list).let { recyclerView ->
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            val itemSpacing = resources.getDimensionPixelSize((R.dimen.vertical_space_notifications))
            // The first spacing argument is zero and the second is the
            // vertical_space_notifications dimension converted to pixels.
            recyclerView.addItemDecoration(SpacingItemDecoration(0, itemSpacing))
        }
    }

    /**
     * Only overrides the callbacks that can change itemCount. Range changes and moves keep the
     * count, so they cannot flip the empty state.
     */
    private val adapterDataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {

            private fun updateEmptyState() {
                // For example, removing the last item leaves itemCount 0, so both empty texts
                // become visible. Inserting one item makes the count 1 and hides them again.
                updateEmptyViews(adapter.itemCount == 0)
            }

            override fun onChanged() {
                super.onChanged()
                updateEmptyState()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateEmptyState()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                updateEmptyState()
            }
        }

    private fun startObservers() {
        initNotificationsObserver()
    }

    private fun initNotificationsObserver() {
        lifecycleScope.launch {
            // Collection is tied to the view lifecycle. It is cancelled when the view stops and
            // restarts from a fresh collect each time it is started again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.notifications.collect(NotificationsStateEmitter(this@NotificationsFragment))
            }
        }
    }

    private fun updateEmptyViews(show: Boolean) {
        // Both texts are shown or hidden together, and they are visible only when show is true.
        requireView().findViewById<View>(ViewIds.you_up_to_date_text).visibility = if (show) View.VISIBLE else View.GONE
        requireView().findViewById<View>(ViewIds.check_back_later_text).visibility = if (!show) View.GONE else View.VISIBLE
    }

    override fun openTeamSurveyScreen(
        teamId: Int,
        surveyId: Int,
        title: String,
        description: String
    ) {
        lifecycleScope.launchWhenStarted {
            // The builder takes teamId, description and surveyId in that order.
            val extras = TeamSurveyArgs.Builder(teamId, description, surveyId)
                    .build()
                    .toBundle()

            val intent = Intent(requireActivity(), FragmentNavigationContainerActivity::class.java)
            // The container activity is launched with action "teamSurveyFeature", and the survey
            // arguments travel as its extras.
            intent.action = "teamSurveyFeature"
            intent.putExtras(extras)
            requireActivity().startActivity(intent)
        }
    }

    override fun showNetworkErrorMessage() {
        lifecycleScope.launchWhenStarted {
            showErrorSnackBar(getString(R.string.toast_internet_available))
        }
    }

    /**
     * The error text is attached to the adapter row at this position rather than shown as a
     * snackbar.
     */
    override fun showErrorMessageForNotification(position: Int) {
        lifecycleScope.launchWhenStarted {
            adapter.setErrorMessage(
                position,
                getString(R.string.failed_granting_access_to_team_data)
            )
        }
    }

    private fun showErrorSnackBar(text: String) {
        lifecycleScope.launchWhenStarted {
            // If the view is already gone, no snackbar is made.
            view?.let {
                SnackbarHelper.make(
                    it.context,
                    it,
                    text,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Runs immediately, unlike most callbacks here. Each safe cast skips the reset when the
     * activity has no such view or it has another type.
     */
    override fun resetFloatingActionButtons() {
        (activity?.findViewById<View>(R.id.floating_action_menu) as? FloatingActionMenu)?.run {
            removeAllMenuButtons()
            // The false argument passed to close affects only the closing itself. The menu buttons
            // are already removed on the line before.
            close(false)
        }

        (activity?.findViewById<View>(R.id.floating_action_button) as? FloatingActionButton)?.run {
            setImageResource(R.drawable.fab_add)
            setIndeterminate(false)
            isEnabled = true
        }
    }

    override fun getTitleResId(): Int = R.string.notifications_label

    /**
     * Passing null clears the row's error message that showErrorMessageForNotification set.
     */
    override fun hideErrorMessageForNotification(position: Int) {
        lifecycleScope.launchWhenStarted {
            adapter.setErrorMessage(
                position,
                null
            )
        }
    }

    override fun updateNotificationButtonStateById(
        position: Int,
        buttonState: ProgressButton.ButtonState
    ) {
        // Updates the progress state of the action button on the row at this position.
        lifecycleScope.launchWhenStarted {
            adapter.setButtonState(position, buttonState)
        }
    }

    override fun openNewCryptoMigration(actionId: Int) {
        lifecycleScope.launchWhenStarted {
            val intent = Intent(requireActivity(), NewCryptoActivity::class.java)
            // The migration activity receives the action id under the "action_id" extra.
            intent.putExtra("action_id", actionId)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Adapts the presenter's flow to UI updates. It is inner, so it reaches the outer adapter
     * directly, while views are looked up through the fragment it was given.
     */
    private inner class NotificationsStateEmitter(
        private val fragment: NotificationsFragment
    ) : FlowCollector<NotificationsState>{

        override suspend fun emit(value: NotificationsState) {
            emitState(value)
        }

        private fun emitState(state: NotificationsState) {
            // Only Loading and Success are handled. Loading leaves the current items in place and
            // only shows the spinner.
            when (state) {
                NotificationsState.Loading -> {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = true
                }

                is NotificationsState.Success -> {
                    fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout).isRefreshing = false
                    // The whole list is replaced with each Success, and the adapter observer then
                    // recomputes the empty state.
                    adapter.setItems(state.notifications)
                }
            }
        }
    }
}
