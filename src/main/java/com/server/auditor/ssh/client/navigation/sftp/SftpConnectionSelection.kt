/*
 * Fragment that lists hosts for choosing an SFTP connection, driven by a Moxy presenter that calls
 * the view methods below. Nearly every view callback runs its work inside CoroutineLauncher.launch
 * with this fragment, and that work touches the view binding, which exists only between
 * onCreateView and onDestroyView. initView must run before updateList, because it creates the
 * adapter and the path view manager that updateList uses. A chosen host goes back to the hosting
 * activity as a result, and the activity then finishes.
 */
package com.server.auditor.ssh.client.navigation.sftp

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.binding.SftpConnectionSelectionBinding
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostListItem
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostListAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.PathViewManager
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.viewholders.ConnectionViewHolder
import com.server.auditor.ssh.client.presenters.SftpConnectionSelectionPresenter
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.views.HostsView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class SftpConnectionSelection : MvpAppCompatFragment(), HostsView,
    HostGroupInteractListener {
    private val presenter by moxyPresenter {
        SftpConnectionSelectionPresenter()
    }

    private var _binding: SftpConnectionSelectionBinding? = null
    /**
     * Throws IllegalStateException whenever it is read before onCreateView or after onDestroyView,
     * including from a launched block that runs after the view is gone.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    /**
     * Both lateinit fields are set only in initView, so calling updateList first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HostListAdapter
    private lateinit var pathViewManager: PathViewManager

    private fun setupAdapter() {
        // Path item clicks from the manager go through onListItemClick to the presenter, and group
        // data comes from the app-wide group adapter.
        pathViewManager = PathViewManager(
            requireContext(),
            binding.root,
            { view -> onListItemClick(view) },
            AppInstance.getInstance().groupDBAdapter
        )
    }

    private fun onListItemClick(view: View) {
        // The clicked view's tag must hold a ConnectionViewHolder, otherwise the cast throws
        // ClassCastException.
        val viewHolder = view.tag as ConnectionViewHolder
        presenter.onPathItemClicked(viewHolder.item)
    }

    // Only applies when this screen is hosted by the SFTP connection picker.
    private fun finishPickerActivity() {
        val activity = activity
        // The exact runtime class name is compared, so a subclass of the picker activity would not
        // match. On a match the presenter switches to picker mode and the activity is told that
        // the selection screen is showing.
        if (activity != null && "com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity" == activity.javaClass.name) {
            val pickerActivity = activity as SftpConnectionPickerActivity
            presenter.onPickerModeEnabled()
            pickerActivity.onConnectionSelectionShown()
        }
    }

    override fun connectToSelectedHost(selectedHost: Host) {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            val returnIntent = Intent().apply {
                // The caller reads the host from the "selected_remote_host" extra and must check
                // for result code 1001.
                putExtra("selected_remote_host", selectedHost)
            }
            requireActivity().setResult(1001, returnIntent)
            requireActivity().finish()
        }
    }

    override fun updateList(hosts: List<ListItem>, groupId: Long?) {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            // Zero hosts switch to the empty screen, but the adapter still receives the empty list
            // below.
            if (hosts.isNotEmpty()) {
                showRecyclerViewScreen()
            } else {
                showEmptyScreen()
            }
            // groupId may be null and is passed to the path view unchanged.
            pathViewManager.setGroupId(groupId)
            adapter.setItems(hosts)
            // Redraws the whole list rather than individual rows.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(position: Int, item: HostListItem) {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            presenter.onItemClicked(position)
        }
    }

    override fun onItemClickHandled(position: Int, item: HostListItem): Boolean = false

    override fun openCloudScreen() {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            findNavController().navigate(SftpDirections.actionConnectionsListToS3ChooserScreen())
        }
    }

    override fun openLocalDirectorySelectorScreen() {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            findNavController().navigate(SftpDirections.actionConnectionsListToLocalStorageSelector())
        }
    }

    override fun showRecyclerViewScreen() {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            binding.emptyLayout.visibility = View.GONE
            binding.listLayout.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            binding.toolbar.backButton.setOnClickListener { presenter.onBackClicked() }
            binding.toolbar.title.text = getString(R.string.host_selection_title)

            // The adapter starts empty and sends row clicks back to this fragment as
            // HostGroupInteractListener.
            adapter = HostListAdapter(arrayListOf(), this@SftpConnectionSelection)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter

            binding.newHostButton.setOnClickListener { presenter.onNewHostClicked() }
            binding.cloudStorageButton.setOnClickListener { presenter.onCloudStorageClicked() }
            binding.localStorageButton.setOnClickListener { presenter.onLocalStorageClicked() }

            // Runs after the binding is ready, because PathViewManager is built on binding.root.
            setupAdapter()
            // Runs last, so picker mode is enabled only after the toolbar, list and buttons are
            // wired.
            finishPickerActivity()
        }
    }

    /**
     * Unlike the other callbacks, this forwards to the presenter directly without launching, and
     * it always reports the long click as handled.
     */
    override fun onItemLongClick(position: Int, point: Point, item: HostListItem): Boolean {
        presenter.onItemLongClicked(position)
        return true
    }

    override fun navigateUp() {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            requireActivity().finish()
        }
    }

    override fun openEditHostScreen(hostConnection: Host) {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            val action = SftpDirections.actionConnectionsListToEditHostFragment(hostConnection)
            findNavController().navigate(action)
        }
    }

    fun showEmptyScreen() {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            binding.listLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE

            // Cloud storage controls are shown only when AppContainer reports cloud storage as
            // available. Otherwise both the hint and the button are hidden.
            if (AppContainer.getInstance().isCloudStorageAvailable()) {
                binding.cloudStorageHint.visibility = View.VISIBLE
                binding.cloudStorageButton.visibility = View.VISIBLE
            } else {
                binding.cloudStorageHint.visibility = View.GONE
                binding.cloudStorageButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with attachToRoot set to false because the fragment framework
        // attaches the returned root itself.
        _binding = SftpConnectionSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy. Any later access through binding then
        // throws.
        _binding = null
    }

    override fun openNewHostScreen() {
        CoroutineLauncher.launch(this@SftpConnectionSelection) {
            findNavController().navigate(SftpDirections.actionConnectionsListToNewHostFragment())
        }
    }
}
