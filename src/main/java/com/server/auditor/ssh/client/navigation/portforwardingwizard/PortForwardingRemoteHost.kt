/*
 * A port-forwarding wizard step that hands every user action to a Moxy presenter built from the
 * wizard data in its navigation arguments. The presenter answers through the view methods, which
 * open an intermediate host selector, move on to the port-and-address step with updated wizard
 * data, or pop back. A picked host comes back as a fragment result under "selectedHostRequestKey".
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.PortForwardingRemoteHostBinding
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingRemoteHostPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.views.portforwardingwizard.PortForwardingRemoteHostView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class PortForwardingRemoteHost : MvpAppCompatFragment(), PortForwardingRemoteHostView {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // System back goes to presenter.onNextClick instead of popping the stack, so the presenter
        // decides where back leads.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onNextClick()
        }
        onBackPressedCallback.isEnabled = true
    }

    private var _binding: PortForwardingRemoteHostBinding? = null
    private val args by navArgs<RemoteHostForRemoteRuleArgs>()
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Throws when read outside the view lifecycle, for example by a launched block that runs after
     * onDestroyView cleared _binding.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    /**
     * Created lazily from args.wizardData, and Moxy keeps the presenter across configuration
     * changes.
     */
    private val presenter by moxyPresenter {
        PortForwardingRemoteHostPresenter(args.wizardData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = PortForwardingRemoteHostBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun initView() = CoroutineLauncher.launch(this) {
        binding.title.title.text = getString(R.string.remote_forwarding_title)
        binding.title.close.setOnClickListener {
            presenter.onNextClick()
        }
        binding.cancelButton.setOnClickListener {
            presenter.onCancelClick()
        }
    }

    override fun showHostSelector() = CoroutineLauncher.launch(this) {
        // Registered before navigating so the selector's result reaches presenter.onHostSelected
        // once this fragment is started again.
        setFragmentResultListener("selectedHostRequestKey") { _, bundle ->
            presenter.onHostSelected(bundle)
        }

        val direction =
            RemoteHostForRemoteRuleDirections.actionRemoteHostForRemoteRuleToIntermediateHostSelector()
        findNavController().navigate(direction)
    }

    override fun showRemoteRuleDataScreen(wizardData: PortForwardingWizardData) = CoroutineLauncher.launch(this) {
        val direction =
            RemoteHostForRemoteRuleDirections.actionRemoteHostForRemoteRuleToPortAndAddressForRemoteRule(
                wizardData
            )
        findNavController().navigate(direction)
    }

    override fun showPreviousScreen() = CoroutineLauncher.launch(this) {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the add in onAttach, so a later attach does not stack a second back callback
        // on the dispatcher.
        onBackPressedCallback.remove()
    }
}
