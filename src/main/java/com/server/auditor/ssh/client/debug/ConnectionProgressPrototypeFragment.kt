/*
 * A debug screen that drives a connection progress view by hand. Each button forwards its tap to
 * the presenter. The fragment implements ConnectionProgressPrototypeView by adding a labelled
 * step, marking the last step, showing or hiding progress, or resetting the view. Every one of
 * these goes through the binding, so they work only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.ConnectionProgressPrototypeBinding
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/** Debug screen: plays the connection progress view through its steps by hand. */
class ConnectionProgressPrototypeFragment : MvpAppCompatFragment(), ConnectionProgressPrototypeView {

    /**
     * moxyPresenter creates the presenter through Moxy, which keeps it across configuration
     * changes and attaches this fragment as its view.
     */
    private val presenter by moxyPresenter { ConnectionProgressPrototypePresenter() }

    private var _binding: ConnectionProgressPrototypeBinding? = null
    /**
     * Reading the binding before onCreateView or after onDestroyView throws IllegalStateException.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ConnectionProgressPrototypeBinding.inflate(inflater, container, false)
        with(binding) {
            addIdentityStep.setOnClickListener { presenter.onAddIdentityStepPressed() }
            addKeyStep.setOnClickListener { presenter.onAddKeyStepPressed() }
            addPasswordStep.setOnClickListener { presenter.onAddPasswordStepPressed() }
            addInteractiveStep.setOnClickListener { presenter.onAddInteractiveStepPressed() }
            addFingerprintStep.setOnClickListener { presenter.onAddFingerprintStepPressed() }
            markSuccessStep.setOnClickListener { presenter.onMarkSuccessPressed() }
            markFailedStep.setOnClickListener { presenter.onMarkFailedPressed() }
            showProgress.setOnClickListener { presenter.onShowProgressPressed() }
            hideProgress.setOnClickListener { presenter.onHideProgressPressed() }
            // Close finishes the host activity directly, without going through the presenter.
            close.setOnClickListener { requireActivity().finish() }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // may still live on.
        _binding = null
        super.onDestroyView()
    }

    override fun showInitialState() = binding.connectionProgressView.reset()

    override fun addIdentityStep() = addStep(R.string.connection_progress_step_identity)

    override fun addKeyStep() = addStep(R.string.connection_progress_step_key)

    override fun addPasswordStep() = addStep(R.string.connection_progress_step_password)

    override fun addInteractiveStep() = addStep(R.string.connection_progress_step_interactive)

    override fun addFingerprintStep() = addStep(R.string.connection_progress_step_fingerprint)

    /**
     * Success and failure differ only in the flag passed to markLastStep.
     */
    override fun markSuccess() = binding.connectionProgressView.markLastStep(true)

    override fun markFailed() = binding.connectionProgressView.markLastStep(false)

    override fun showProgress() = binding.connectionProgressView.setProgressShown(true)

    override fun hideProgress() = binding.connectionProgressView.setProgressShown(false)

    /**
     * Resolves the string resource here, so the progress view gets finished text and each add
     * method only names its resource.
     */
    private fun addStep(label: Int) = binding.connectionProgressView.addStep(getString(label))
}
