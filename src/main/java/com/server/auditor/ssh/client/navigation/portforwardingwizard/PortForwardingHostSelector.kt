/*
 * Shows a list of hosts and groups and lets the user pick one host, then hands that host's id back
 * to the previous screen and navigates up. The presenter drives the screen by calling the view
 * methods here, each run through CoroutineLauncher, and user input goes back to it: list item
 * clicks send their position, path view clicks send a host id, and both back paths call
 * onBackClicked. The view binding exists only between onCreateView and onDestroyView, and
 * pathViewManager only after initPathManager has run.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.binding.PortForwardingHostSelectorBinding
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostListAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostListItem
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem
import com.server.auditor.ssh.client.fragments.hostngroups.PathViewManager
import com.server.auditor.ssh.client.models.viewholders.ConnectionViewHolder
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingHostSelectorPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.views.portforwardingwizard.PortForwardingHostSelectorView
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class PortForwardingHostSelector : MvpAppCompatFragment(), PortForwardingHostSelectorView {

    private object PresenterFactory : () -> PortForwardingHostSelectorPresenter {

        override fun invoke(): PortForwardingHostSelectorPresenter {
            return PortForwardingHostSelectorPresenter()
        }
    }

    /**
     * The key built from the presenter class name names this presenter for Moxy's delegate, and
     * PresenterFactory builds a new instance whenever the delegate has none for that key.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        PortForwardingHostSelectorPresenter::class.java.name + ".presenter",
        PresenterFactory
    )

    private val presenter: PortForwardingHostSelectorPresenter by presenterDelegate

    private val hostsListener = HostsGroupListener(this)

    private var binding: PortForwardingHostSelectorBinding? = null

    /**
     * Throws whenever binding is null, that is before onCreateView or after onDestroyView, so any
     * view call made outside that window fails.
     */
    private val requireBinding: PortForwardingHostSelectorBinding
        get() = binding ?: throw IllegalStateException()

    /**
     * Assigned only inside initPathManager, so updatePathView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pathViewManager: PathViewManager
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    // Dragging items is not supported in this list
    private val dragListener = View.OnDragListener { v, event -> onDrag(v, event) }

    override fun initPathManager() {
        CoroutineLauncher.launch(this) {
            val context = requireContext()
            val container = requireBinding.root
            val handler = View.OnClickListener { v ->
                val model = v.tag as ConnectionViewHolder
                presenter.onHostSelected(model.id)
            }
            val groupDbAdapter = AppInstance.getInstance().groupDBAdapter
            pathViewManager = PathViewManager(context, container, handler, groupDbAdapter)
        }
    }

    override fun updatePathView(id: Long) {
        CoroutineLauncher.launch(this) {
            pathViewManager.setSelected(id)
        }
    }

    override fun setResultAndNavigateUp(id: Long) {
        CoroutineLauncher.launch(this) {
            // The request key and bundle key must match what the receiving screen reads, and the
            // result is set before navigateUp so it is waiting when that screen resumes.
            setFragmentResult(
                "selectedHostRequestKey",
                bundleOf("selectedHostId" to id)
            )
            findNavController().navigateUp()
        }
    }

    override fun initView() {
        CoroutineLauncher.launch(this) {
            val binding = requireBinding
            binding.toolbarLayout.title.setText(getString(R.string.choose_the_host))
            binding.toolbarLayout.backButton.setOnClickListener { presenter.onBackClicked() }
        }
    }

    override fun initHostsList(containersList: List<ListItem>) {
        CoroutineLauncher.launch(this) {
            // Each call builds a new adapter and layout manager, so a later call replaces the
            // whole list rather than updating it.
            val adapter = HostListAdapter(containersList, hostsListener, dragListener)
            val listOfHosts = requireBinding.hostsList
            listOfHosts.layoutManager = LinearLayoutManager(requireContext())
            listOfHosts.adapter = adapter
        }
    }

    override fun showPreviousScreen() {
        CoroutineLauncher.launch(this) {
            findNavController().navigateUp()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with this fragment as lifecycle owner makes the system back press reach the
        // presenter only while the fragment is started, the same as the toolbar button.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackClicked()
        }.apply { this.isEnabled = true }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PortForwardingHostSelectorBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive; later requireBinding calls
        // throw until the next onCreateView.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the callback from the activity's dispatcher so it does not outlive this
        // fragment's attachment.
        onBackPressedCallback.remove()
    }

    /**
     * Returning false declines the drag at its start, so the view receives no further events for
     * that drag.
     */
    private fun onDrag(v: View, event: DragEvent) = false

    private class HostsGroupListener(private val selector: PortForwardingHostSelector) :
        HostGroupInteractListener {

        override fun onItemClick(position: Int, item: HostListItem) {
            // Only the position reaches the presenter; the item itself is ignored.
            selector.presenter.onItemClicked(position)
        }

        /**
         * Returning false leaves long clicks unconsumed, so they trigger no action here.
         */
        override fun onItemLongClick(position: Int, item: HostListItem): Boolean = false

        override fun onItemLongClickAtPoint(position: Int, point: Point?, item: HostListItem): Boolean = false

    }

}
