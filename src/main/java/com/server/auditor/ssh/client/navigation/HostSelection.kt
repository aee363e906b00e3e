/*
 * A screen for picking one host from a list and returning its id to the previous navigation
 * destination. The fragment forwards clicks, search text, sort choices and back presses to
 * HostSelectionPresenter, and the presenter calls back into the HostChainView methods to build the
 * view, fill the list, move the group path and switch the action bar between title and search
 * modes. Nearly every view method defers its work with lifecycleScope.launchWhenStarted, so the
 * binding is touched only while the fragment is started. The result goes into the previous back
 * stack entry's savedStateHandle under "liveDataHostId": the chosen id, or -1 when the flow ends
 * without a choice. The screen then closes through a back press.
 */
package com.server.auditor.ssh.client.navigation

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.HostSelectionFragmentBinding
import com.server.auditor.ssh.client.views.HostChainView
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostListAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostListItem
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem
import com.server.auditor.ssh.client.fragments.hostngroups.PathViewManager
import com.server.auditor.ssh.client.helpers.KeyboardUtils
import com.server.auditor.ssh.client.models.viewholders.ConnectionViewHolder
import com.server.auditor.ssh.client.presenters.HostSelectionPresenter
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.utils.misc.SortType
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class HostSelection : MvpAppCompatFragment(), HostChainView, HostGroupInteractListener {

    /**
     * Supplies filteredHostsId, which is handed to the presenter when it is created.
     */
    private val args: HostSelectionArgs by navArgs()

    /**
     * Moxy keys the presenter by this tag, and the lambda builds a new one from the navigation
     * arguments.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        HostSelectionPresenter::class.java.name + ".presenter"
    ) {
        HostSelectionPresenter(args.filteredHostsId)
    }

    private var _binding: HostSelectionFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only in initPathView, so updatePathView's block must run after initView's block or
     * it fails on the uninitialized property.
     */
    private lateinit var currentPathViewManager: PathViewManager
    private var hostAdapter: HostListAdapter? = null

    /**
     * Assigned inside a nested started-launch in initSortMenuView, so showSortMenu depends on that
     * having run first.
     */
    private lateinit var sortMenu: PopupMenu

    /**
     * Sets up the title and button handlers, starts in normal back-button mode, then prepares
     * search and the sort menu.
     */
    private fun initActionBar() {
        lifecycleScope.launchWhenStarted {
            binding.actionBar.title.text = getString(R.string.choose_host)
            binding.actionBar.primaryButton.setOnClickListener {
                presenter.onPrimaryClick()
            }
            binding.actionBar.secondaryButton.setOnClickListener {
                presenter.onSecondaryClick()
            }
            setUsualBehaviorForBackButton()
            initSearchField()
            initSortMenuView()
        }
    }

    private fun initPathView() {
        currentPathViewManager = PathViewManager(requireContext(),
            binding.pathLayout,
            View.OnClickListener {
                // Expects the clicked path view's tag to be a ConnectionViewHolder and passes its
                // id to the presenter as a group id.
                presenter.onGroupClick((it.tag as ConnectionViewHolder).id)
            },
            null)
    }

    private fun initRecyclerView() {
        hostAdapter = HostListAdapter(this)
        binding.hostsRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.hostsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.hostsRecyclerView.adapter = hostAdapter
    }


    /**
     * Tapping the right drawable clears a non-empty query, and on an empty query it leaves search
     * mode.
     */
    private fun initSearchField() {
        binding.actionBar.run {
            searchField.setTextColor(
                ThemeUtils.getColorFromAttr(requireContext(), R.attr.search_text_color)
            )
            searchField.onRightDrawableClicked {
                when {
                    it.text.isEmpty() -> {
                        presenter.onSearchBackPressed()
                    }
                    else -> it.text.clear()
                }
            }
            searchField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text after every edit, so the presenter always
                    // receives the full query and not a delta.
                    presenter.onSearchQueryChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun initSortMenuView() {
        lifecycleScope.launchWhenStarted {
            sortMenu = PopupMenu(requireContext(), binding.actionBar.secondaryButton)
            sortMenu.menuInflater.inflate(R.menu.host_sorting, sortMenu.menu)
            sortMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.host_sort_date -> presenter.onSortChanged(SortType.ByDate)
                    R.id.host_sort_name -> presenter.onSortChanged(SortType.ByName)
                }
                // Marks the click as handled for every item id, including ids matched by neither
                // branch.
                true
            }
        }
    }

    override fun onClick(position: Int, item: HostListItem) {
        lifecycleScope.launchWhenStarted {
            // Only the position is forwarded, so the presenter resolves the host from its own
            // list.
            presenter.onHostClick(position)
        }
    }

    /**
     * Returning false leaves long presses unhandled.
     */
    override fun onItemLongClick(position: Int, point: Point, item: HostListItem) = false

    override fun onItemMenuClick(position: Int, item: HostListItem) = false

    override fun addHostToChain(hostId: Long) {
        lifecycleScope.launchWhenStarted {
            // The earlier screen reads the chosen id from its own saved state under this key.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("liveDataHostId", hostId)
            closeSelectionScreen()
        }
    }

    override fun showSearchUIForActionBar() {
        lifecycleScope.launchWhenStarted {
            binding.actionBar.run {
                searchField.visibility = View.VISIBLE
                title.visibility = View.GONE
                searchField.requestFocus()
            }
            KeyboardUtils.showKeyboard(requireContext())
            setSearchBehaviorForBackButton()
        }
    }

    override fun showUsualUIForActionBar() {
        lifecycleScope.launchWhenStarted {
            binding.actionBar.run {
                searchField.visibility = View.GONE
                title.visibility = View.VISIBLE
            }
            KeyboardUtils.hideKeyboard(requireContext(), binding.actionBar.searchField)
            setUsualBehaviorForBackButton()
        }
    }

    override fun updatePathView(hostId: Long?) {
        lifecycleScope.launchWhenStarted {
            // Example: null or -1 hides the path bar, while 42 shows it, and the manager is
            // updated in every case.
            binding.pathLayout.visibility =
                if (hostId != null && hostId != -1L) View.VISIBLE
                else View.GONE
            currentPathViewManager.updatePath(hostId)
        }
    }

    override fun finishFlow() {
        lifecycleScope.launchWhenStarted {
            // -1L tells the earlier screen that no host was chosen.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("liveDataHostId", -1L)
            closeSelectionScreen()
        }
    }

    fun closeSelectionScreen() {
        lifecycleScope.launchWhenStarted {
            KeyboardUtils.hideKeyboard(requireContext(), binding.actionBar.searchField)
            // Pops this screen through the activity's back handling, with the keyboard already
            // hidden.
            requireActivity().onBackPressed()
        }
    }

    override fun initView() {
        lifecycleScope.launchWhenStarted {
            initActionBar()
            initPathView()
            initRecyclerView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The view from super is ignored, and the inflated binding root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = HostSelectionFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun showSortMenu() {
        lifecycleScope.launchWhenStarted {
            sortMenu.show()
        }
    }

    override fun updateHostList(hostList: List<ListItem>) {
        lifecycleScope.launchWhenStarted {
            hostAdapter?.setItems(hostList)
            // Rebinds the whole list with no item-level diff.
            hostAdapter?.notifyDataSetChanged()
        }
    }

    // Calls onClicked when a touch lands on the right compound drawable of the field
    fun AppCompatEditText.onRightDrawableClicked(onClicked: (v: EditText) -> Unit) {
        this.setOnTouchListener { v, event ->
            var hasConsumed = false
            if (v is EditText) {
                // Example: with width 500 and totalPaddingRight 60, touches at x of 440 or more
                // count as hitting the drawable.
                if (event.x >= v.width - v.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(this)
                    }
                    // Every touch in the drawable area is consumed so the field does not react to
                    // it, but onClicked fires only on ACTION_UP, once per tap.
                    hasConsumed = true
                }
            }
            // Touches elsewhere return false, so normal text editing proceeds.
            hasConsumed
        }
    }

    fun setSearchBehaviorForBackButton() {
        lifecycleScope.launchWhenStarted {
            // Each search session starts from an empty query.
            binding.actionBar.searchField.text?.clear()
            binding.actionBar.backButton.setOnClickListener { presenter.onSearchBackPressed() }
        }
    }

    fun setUsualBehaviorForBackButton() {
        lifecycleScope.launchWhenStarted {
            // In normal mode, back is reported to the presenter as a usual back press and not a
            // search exit.
            binding.actionBar.backButton.setOnClickListener { presenter.onUsualBackPressed() }
        }
    }

    companion object {

    }
}
