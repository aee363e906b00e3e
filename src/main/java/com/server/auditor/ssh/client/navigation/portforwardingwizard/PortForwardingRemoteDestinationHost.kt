/*
 * Runs the remote-rule step of the port forwarding wizard, where the user enters a destination
 * address and port. A Moxy presenter built from the `wizardData` navigation argument makes the
 * decisions. The fragment forwards clicks, back presses and every text edit to the presenter. The
 * presenter then calls back the view methods to read the fields, toggle the continue button, show
 * or hide the port error, and navigate. Each view callback does its UI work inside
 * `CoroutineLauncher.launch(this)`, and the binding it needs exists only while the view does.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.PortForwardingRemoteDestinationHostBinding
import com.server.auditor.ssh.client.portforwardingwizard.PortForwardingDestinationHostView2
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingDestinationHostRemoteRulePresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class PortForwardingRemoteDestinationHost : MvpAppCompatFragment(),
    PortForwardingDestinationHostView2 {

    /**
     * Resolved lazily from the fragment arguments, so they are read only when the presenter
     * factory first touches `navArgs`.
     */
    private val navArgsDelegate: NavArgsLazy<PortForwardingRemoteDestinationHostArgs> =
        navArgs()
    private val navArgs get() = navArgsDelegate.value

    /**
     * The factory reads `wizardData` when Moxy first creates the presenter, so the wizard state
     * collected so far seeds this step.
     */
    private val presenterDelegate = moxyPresenter {
        PortForwardingDestinationHostRemoteRulePresenter(navArgs.wizardData)
    }
    private val presenter by presenterDelegate

    private var binding: PortForwardingRemoteDestinationHostBinding? = null

    /**
     * Assigned in `onAttach` and removed in `onDetach`, so it is initialised for every call that
     * can reach `onDetach`.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as its lifecycle owner, so system back
        // goes to the presenter instead of the default pop. Leaving the screen then happens only
        // through `showPreviousScreen`.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(
                this
            ) { presenter.onBackPressed() }.apply {
                isEnabled = true
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // `attachToParent` is false because the fragment manager adds the returned root to the
        // container itself.
        return PortForwardingRemoteDestinationHostBinding.inflate(
            inflater,
            container,
            false
        )
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any queued view callback that reaches `requireBinding` throws instead of
        // touching a destroyed view.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Without removal, the dispatcher would keep the callback and could route back presses to
        // a presenter whose fragment is gone.
        onBackPressedCallback.remove()
    }

    override fun initView() {
        CoroutineLauncher.launch(this) {
            requireBinding().toolbarLayout.toolbarTitle.text = getString(R.string.remote_forwarding_title)
            // The toolbar back button and system back both end in `presenter.onBackPressed()`, so
            // both leave the screen the same way.
            requireBinding().toolbarLayout.backButton.setOnClickListener {
                presenter.onBackPressed()
            }
            requireBinding().continueButton.setOnClickListener {
                presenter.onContinueButtonClicked()
            }
            requireBinding().destinationAddressEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Every edit in the address field re-runs the presenter's field check, which keeps
                // the continue button state current while typing.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                    presenter.checkFields()

                override fun afterTextChanged(s: Editable) {}
            })
            requireBinding().destinationPortEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                    presenter.checkFields()

                override fun afterTextChanged(s: Editable) {}
            })
            // Runs one check up front so the button state matches the fields before the user types
            // anything.
            presenter.checkFields()
        }
    }

    override fun sendAddressValueToCheck() {
        CoroutineLauncher.launch(this) {
            // Passes the live `Editable` rather than a copied string.
            presenter.checkAddressValue(requireBinding().destinationAddressEditText.text)
        }
    }

    override fun sendPortValueToCheck() {
        CoroutineLauncher.launch(this) {
            presenter.checkPortValue(requireBinding().destinationPortEditText.text)
        }
    }

    override fun enableContinueButton(enabled: Boolean) {
        CoroutineLauncher.launch(this) {
            requireBinding().continueButton.isEnabled = enabled
        }
    }

    override fun showPortNumberError() {
        CoroutineLauncher.launch(this) {
            // The error is set on the port layout only, and `hidePortNumberError` clears it by
            // setting it back to null.
            requireBinding().destinationPortLayout.error = getString(R.string.incorrect_port_value_error)
        }
    }

    override fun hidePortNumberError() {
        CoroutineLauncher.launch(this) {
            requireBinding().destinationPortLayout.error = null
        }
    }

    override fun showPreviousScreen() {
        CoroutineLauncher.launch(this) {
            findNavController().navigateUp()
        }
    }

    override fun showLabelScreen(wizardData: PortForwardingWizardData) {
        CoroutineLauncher.launch(this) {
            // Hands the current `wizardData` to the label step through the generated navigation
            // action.
            findNavController().navigate(
                DestinationHostForRemoteRuleDirections.actionDestinationHostForRemoteRuleToLabelForRule(
                    wizardData
                )
            )
        }
    }

    // The binding only exists between onCreateView and onDestroyView.
    private fun requireBinding() = binding ?: throw IllegalStateException()
}
