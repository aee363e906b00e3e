/*
 * Hosts a screen for editing a chain of hosts, acting as the view for ChainHostEditPresenter,
 * which makes every decision. Back, cancel, save, add and clear actions go to the presenter, which
 * calls the view methods back to fill the list, title and final host, or to finish the activity.
 * To add a host it opens a selection screen, and the chosen id comes back through this back-stack
 * entry's saved state under "liveDataHostId". Each view update runs in launchWhenStarted, so it
 * waits until the fragment is at least STARTED.
 */
package com.server.auditor.ssh.client.navigation.chainhosts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.ChainHostEditArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.hosts.chain.ChainHostsAdapter
import com.server.auditor.ssh.client.binding.ChainingHostsEditFragmentBinding
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.os.icons.OsIconBigFactory
import com.server.auditor.ssh.client.os.model.OsModelType
import com.server.auditor.ssh.client.presenters.ChainHostEditPresenter
import com.server.auditor.ssh.client.views.ChainHostEditView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ChainHostEditor : MvpAppCompatFragment(R.layout.new_chaining_hosts_edit_fragment), ChainHostEditView {
    companion object

    /**
     * Set in onAttach and removed in onDestroy, so it lives as long as the fragment instance.
     */
    private lateinit var backCallback: OnBackPressedCallback
    private val args: ChainHostEditArgs by navArgs()
    private var binding: ChainingHostsEditFragmentBinding? = null
    /**
     * Built lazily by moxyPresenter from the four navigation arguments on first access.
     */
    private val presenter: ChainHostEditPresenter by moxyPresenter {
        ChainHostEditPresenter(
            args.finishChainHostNameKey,
            args.chainingHost, args.chainingTypeKey,
            args.hostId
        )
    }

    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView window, when binding
     * is null.
     */
    private val requireBinding: ChainingHostsEditFragmentBinding
        get() = binding!!

    private var hostsAdapter: ChainHostsAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered disabled and enabled on the next line; while enabled, system back goes to the
        // presenter instead of the default pop.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            presenter.onBackPressed()
        }
        backCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ChainingHostsEditFragmentBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    override fun onDestroy() {
        backCallback.remove()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view while the fragment
        // itself stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // re-registers with each new view.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Long>("liveDataHostId")?.observe(viewLifecycleOwner, Observer { hostId ->
            presenter.onHostSelected(hostId)

            // Resets "liveDataHostId" on this entry's own saved state to null once a host is delivered.
            if (hostId != null) findNavController().currentBackStackEntry?.savedStateHandle?.set("liveDataHostId", null);
        })
    }

    private fun setupButtons() {
        requireBinding.actionBar.cancelButton.setOnClickListener {
            presenter.onBackPressed()
        }
        requireBinding.actionBar.saveButton.setOnClickListener {
            presenter.onSaveChainClicked()
        }
        requireBinding.actionBar.titleView.setText("Edit chain");
    }

    private fun initRecyclerView() {
        hostsAdapter = ChainHostsAdapter(requireContext(), presenter);
        // Vertical scrolling is turned off, so the list itself never scrolls.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        requireBinding.hostsRecyclerView.layoutManager = layoutManager
        requireBinding.hostsRecyclerView.adapter = hostsAdapter
    }

    /**
     * Called by the presenter, and the click wiring and adapter setup wait until the fragment is
     * started because they need the binding.
     */
    override fun initView() {
       lifecycleScope.launchWhenStarted {
           requireBinding.addHostToChainButton.setOnClickListener {
               presenter.onAddHostClicked()
           }
           requireBinding.clearButton.setOnClickListener {
               presenter.onClearChainClicked()
           }
           setupButtons()
           initRecyclerView()
       }
    }

    /**
     * Finishes the host activity with RESULT_CANCELED and attaches no chain.
     */
    override fun navigateUp() {
        lifecycleScope.launchWhenStarted {
            val activity = requireActivity()
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    /**
     * The ids are passed to the selection destination, and its pick comes back through the
     * observer set up in onViewCreated.
     */
    override fun openHostSelectionScreen(filteredHostId: LongArray) {
        lifecycleScope.launchWhenStarted {
            findNavController().navigate(
                ChainHostEditorDirections
                    .actionChainHostEditToSelectHost(
                        filteredHostId
                    )
            )
        }
    }

    override fun clearChainList() {
        lifecycleScope.launchWhenStarted {
            hostsAdapter?.clear()
        }
    }

    /**
     * A null list is ignored and leaves the current rows unchanged; otherwise the adapter gets the
     * new hosts and redraws every row.
     */
    override fun updateChainHostsList(hosts: ArrayList<Host>?) {
       lifecycleScope.launchWhenStarted {
           hosts?.let {
               hostsAdapter?.apply {
                   setHosts(it)
                   notifyDataSetChanged()
               }
           }
       }
    }

    /**
     * Puts chainHost, which may be null, under "extraChainKey", sets result code 2402 and finishes
     * the activity, so the caller reads the chain from the result intent.
     */
    override fun saveChainHost(chainHost: ChainingHost?) {
        lifecycleScope.launchWhenStarted {
            val activity = requireActivity();
            val intent = Intent();
            intent.putExtra("extraChainKey", chainHost);
            activity.setResult(2402, intent)
            activity.finish();
        }
    }

    override fun updateTitle(title: SpannableStringBuilder) {
       lifecycleScope.launchWhenStarted {
           requireBinding.connectionTitle.setText(title);
       }
    }

    override fun updateFinalHostName(finalHostName: String) {
        lifecycleScope.launchWhenStarted {
            requireBinding.finalHostTextView.text = finalHostName
        }
    }

    override fun updateFinalHostIcon(osModelType: OsModelType) {
        lifecycleScope.launchWhenStarted {
            // The icon is set as the view's background drawable, not as an image source.
            requireBinding.finalHostIcon.background =
                OsIconBigFactory.getOsIcon(osModelType, requireActivity())
        }
    }
}
