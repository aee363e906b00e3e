/*
 * Fragment for the registered pro-trial screen, acting as the ProTrialAccountContract view of a
 * presenter kept by Moxy. The presenter calls initView, playConfettiAnimation and
 * finishWithResult. Each defers its work with lifecycleScope.launchWhenStarted, which suspends
 * until the fragment is started, and by then onCreateView has set the binding. The action button
 * and back presses are forwarded to the presenter.
 */
package com.server.auditor.ssh.client.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.binding.ProTrialAccountSuccessfullyRegisteredBinding
import com.server.auditor.ssh.client.contracts.auth.ProTrialAccountContract
import com.server.auditor.ssh.client.presenters.welcome.ProTrialAccountSuccessfullyRegisteredPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class ProTrialAccountSuccessfullyRegisteredScreen : MvpAppCompatFragment(), ProTrialAccountContract {
    private val presenter: ProTrialAccountSuccessfullyRegisteredPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ProTrialAccountSuccessfullyRegisteredPresenter::class.java.name + ".presenter",
        ProTrialPresenterFactory
    )

    private var binding: ProTrialAccountSuccessfullyRegisteredBinding? = null
    private val requireBinding get()  = binding ?: throw IllegalStateException()
    private lateinit var backPressedCallback: OnBackPressedCallback

    private fun setupClickListener() {
        with(requireBinding.actionButton) {
            // The method reference fits View.OnClickListener, and the clicked view argument is
            // ignored.
            setOnClickListener(::onRegisterClicked)
        }
    }

    private fun onRegisterClicked(view: View?) {
        presenter.onActionButtonClicked()
    }

    override fun finishWithResult(result: Int) {
        // Blocks still waiting when the fragment lifecycle is destroyed are cancelled, so a late
        // finish request is dropped.
        lifecycleScope.launchWhenStarted {
            val activity = requireActivity()
            activity.setResult(result)
            activity.finish()
        }
    }

    override fun initView() {
        lifecycleScope.launchWhenStarted {
            setupClickListener()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner, so presses arrive only while it is
        // started and go to the presenter.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }

        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ProTrialAccountSuccessfullyRegisteredBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Once the view is gone, requireBinding throws until onCreateView runs again.
        binding = null
    }

    override fun onDetach() {
        backPressedCallback.remove()

        super.onDetach()
    }

    override fun playConfettiAnimation() {
        lifecycleScope.launchWhenStarted {
            requireBinding.confettiAnimation.playAnimation()
        }
    }
}
