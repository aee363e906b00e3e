/*
 * A fragment lets the user choose between two setup options: it passes back presses, option taps
 * and button clicks to a Moxy presenter and carries out the view commands the presenter sends
 * back. Each command runs inside CoroutineLauncher.launch bound to this fragment. The binding
 * exists only between onCreateView and onDestroyView, and getBinding throws outside that window,
 * so commands that touch views must arrive while the view exists. Selecting an option animates a
 * progress view between fixed fractions and swaps option backgrounds and note visibility under a
 * short auto transition.
 */
package com.server.auditor.ssh.client.onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.WelcomePickYourSetupBinding
import com.server.auditor.ssh.client.contracts.auth.AuthContractView
import com.server.auditor.ssh.client.presenters.welcome.WelcomePickYourSetupPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class WelcomePickYourSetupScreen : MvpAppCompatFragment(), AuthContractView {

    /**
     * The presenter is created by Moxy's delegate, which keeps one presenter instance across
     * configuration changes rather than building one per fragment instance.
     */
    private val presenter by moxyPresenter { WelcomePickYourSetupPresenter() }
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    private var binding: WelcomePickYourSetupBinding? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as the lifecycle owner, so the dispatcher calls it only
        // while the fragment is at least started; the presenter decides what back means, for
        // example by calling navigateBack.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                presenter.onBackPressed()
            }.apply {
                isEnabled = true
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = WelcomePickYourSetupBinding.inflate(layoutInflater, container,false)

        // Returns the root of the binding just inflated; the throw fires only if binding was
        // cleared before this line.
        return binding?.root ?: throw IllegalStateException()
    }

    override fun initView() {
        // Every step here reads getBinding, so initView has to run after onCreateView has set the
        // binding.
        CoroutineLauncher.launch(this) {
            setupOptionClicks()
            initTitle()
            setupContinueClick()
            setupSecondaryClick()
        }
    }

    override fun navigateSignUp() {
        CoroutineLauncher.launch(this) {
            val action =
                WelcomePickYourSetupScreenDirections.actionPickYourSetupToRegistration()

            findNavController().navigate(action)
        }
    }

    override fun navigateLogin() {
        CoroutineLauncher.launch(this) {
            val action = WelcomePickYourSetupScreenDirections.actionPickYourSetupToLogin(
                true
            )
            findNavController().navigate(action)
        }
    }

    override fun navigateBack() {
        // Pops this screen off the navigation back stack.
        CoroutineLauncher.launch(this) { findNavController().popBackStack() }
    }

    override fun updateContinueButtonEnabled(enabled: Boolean) {
        CoroutineLauncher.launch(this) { getBinding.continueButton.isEnabled = enabled }
    }

    override fun navigateSuccessFree() {
        CoroutineLauncher.launch(this) {
            val action = WelcomePickYourSetupScreenDirections.actionPickYourSetupToFreeSuccessScreen()

            findNavController().navigate(action)
        }
    }

    // Option 1 highlights the multiple option, option 2 the single one.
    override fun selectOption(optionNumber: Int) {
        CoroutineLauncher.launch(this) {
            when (optionNumber) {
                1 -> {
                    // The fractions are fixed, not read from the current progress: with progress
                    // at 0 the animation runs 0 to 0.33, and with anything at or above 0.33 it
                    // runs 0.66 back to 0.33.
                    if (getBinding.progressAnimation.progress < 0.33f) {
                        runProgressAnimation(
                            from = 0f,
                            to = 0.33f
                        )
                    } else {
                        runProgressAnimation(
                            from = 0.66f,
                            to = 0.33f
                        )
                    }
                    // Called before the background and visibility changes so the transition
                    // captures the old state and animates the new one on the next layout pass.
                    TransitionManager.beginDelayedTransition(
                        getBinding.root,
                        createTransition()
                    )

                    getBinding.pickOptionMultiple.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pick_your_setup_option_selected
                    )
                    getBinding.pickOptionMultipleDivider.visibility = View.VISIBLE
                    getBinding.pickOptionMultipleNote.visibility = View.VISIBLE
                    getBinding.pickOptionSingleDivider.visibility = View.GONE
                    getBinding.pickOptionSingleNote.visibility = View.GONE
                    getBinding.pickOptionSingle.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pick_your_setup_option
                    )


                }
                2 -> {
                    // For example, with progress at 0.33 after option 1 the else branch runs 0.33
                    // to 0.66, and with progress still at 0 the animation runs 1 down to 0.66.
                    if (getBinding.progressAnimation.progress < 0.33f) {
                        runProgressAnimation(
                            from = 1f,
                            to = 0.66f
                        )
                    } else {
                        runProgressAnimation(
                            from = 0.33f,
                            to = 0.66f
                        )
                    }
                    TransitionManager.beginDelayedTransition(
                        getBinding.root,
                        createTransition()
                    )

                    getBinding.pickOptionSingle.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pick_your_setup_option_selected
                    )

                    getBinding.pickOptionSingleDivider.visibility = View.VISIBLE
                    getBinding.pickOptionSingleNote.visibility = View.VISIBLE
                    getBinding.pickOptionMultipleDivider.visibility = View.GONE
                    getBinding.pickOptionMultipleNote.visibility = View.GONE

                    getBinding.pickOptionMultiple.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.pick_your_setup_option
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Once this runs, getBinding throws IllegalStateException for any launched block that
        // reaches it later.
        binding = null

        super.onDestroyView()
    }

    override fun onDetach() {
        // Pairs with the registration in onAttach; the lateinit field is always set by then,
        // because onAttach runs before onDetach.
        onBackPressedCallback.remove()

        super.onDetach()
    }

    /**
     * An extension on this class itself, so the helpers below can read it inside their own
     * receivers; it fails fast instead of returning null.
     */
    private val WelcomePickYourSetupScreen.getBinding get() = binding ?: throw IllegalStateException()

    private fun initTitle() = with(getBinding) {
        toolbarLayout.toolbarTitle.text = getString(R.string.pick_your_setup_title)

        toolbarLayout.backButton.setOnClickListener { presenter.onBackPressed() }
    }

    private fun runProgressAnimation(
        from: Float, to: Float
    ) {
        // A new animator is created for each call with the default ValueAnimator duration, and
        // each frame pushes its value into the progress view.
        ValueAnimator.ofFloat(from, to).apply {
            addUpdateListener { onAnimationUpdate(it) }
        }.start()
    }

    private fun WelcomePickYourSetupScreen.onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds because ValueAnimator.ofFloat produces Float animated values.
        getBinding.progressAnimation.progress = animation.animatedValue as Float
    }

    private fun WelcomePickYourSetupScreen.setupContinueClick() = with(getBinding) {
        continueButton.setOnClickListener { presenter.onContinueButtonClicked() }
    }

    private fun WelcomePickYourSetupScreen.setupSecondaryClick() = with(getBinding) {
        secondaryButton.setOnClickListener { presenter.onSecondaryButtonClicked() }
    }

    private fun WelcomePickYourSetupScreen.setupOptionClicks() = with(getBinding) {
        pickOptionMultiple.setOnClickListener { presenter.onMultipleOptionClicked() }
        pickOptionSingle.setOnClickListener { presenter.onSingleOptionClicked() }
    }

    /**
     * A fresh transition is built for each call, with fade and bounds changes running together
     * over 200 ms.
     */
    private fun createTransition() =
        AutoTransition().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = 200L
        }

    companion object
}
