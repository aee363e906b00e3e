/*
 * Fragment that shows the free-plan success screen as the AuthView of a FreeSuccessPresenter kept
 * by Moxy. The presenter drives it through the view methods, which wire click listeners, play or
 * skip the confetti, navigate to the overview or finish the activity. User actions and back
 * presses go back as presenter calls. Each view method runs inside CoroutineLauncher.launch and
 * reaches views through requireBinding.
 */
package com.server.auditor.ssh.client.onboarding

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.FreeSuccessBinding
import com.server.auditor.ssh.client.contracts.auth.AuthView
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.presenters.welcome.FreeSuccessPresenter
import com.server.auditor.ssh.client.utils.SpanUtils
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class FreeSuccessScreen : MvpAppCompatFragment(), AuthView {
    /**
     * Moxy looks the presenter up by this tag and calls FreeSuccessPresenterFactory only when none
     * is stored yet.
     */
    private val presenter: FreeSuccessPresenter by MoxyKtxDelegate(
        mvpDelegate,
        FreeSuccessPresenter::class.java.name + ".presenter",
        FreeSuccessPresenterFactory
    )

    private var binding: FreeSuccessBinding? = null
    /**
     * Throws IllegalStateException whenever binding is null, which is before onCreateView and
     * after onDestroyView.
     */
    private val requireBinding get()  = binding ?: throw IllegalStateException()
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * The result code is set before finishing, so whoever started the hosting activity receives
     * it.
     */
    override fun finishWithResult(result: Int) {
        CoroutineLauncher.launch(this) {
            val activity = requireActivity()
            activity.setResult(result)
            activity.finish()
        }
    }

    override fun showTermiusOverviewToSignUp() {
        CoroutineLauncher.launch(this) {
            findNavController().navigate(TermiusOverviewDirections.toTermiusOverview())
        }
    }

    /**
     * Both the action button and the learn-more text report clicks to the presenter, and the
     * learn-more text is then restyled with a green span tied to the part1 string.
     */
    override fun initView() {
        CoroutineLauncher.launch(this) {
            with(requireBinding.actionButton) {
                setOnClickListener {
                    presenter.onActionButtonClicked()
                }
            }

            with(requireBinding.learnMoreText) {
                setOnClickListener {
                    presenter.onLearnMoreClicked()
                }
            }

            val learnMoreClickableText = SpannableStringBuilder(
                getString(R.string.welcome_to_termius_free_promo_learn_more)
            )

            // The color is resolved through requireContext, which throws if the fragment is not
            // attached when this block runs.
            SpanUtils.applySpans(
                learnMoreClickableText,
                getString(R.string.welcome_to_termius_free_promo_learn_more_part1),
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.palette_green)
                )
            )

            requireBinding.learnMoreText.text = learnMoreClickableText
        }
    }

    override fun markAnimationFinished() {
        CoroutineLauncher.launch(this) {
            // Jump the animation to its last frame
            requireBinding.confettiAnimation.progress = 1f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With this fragment as lifecycle owner, presses arrive only while it is started, and an
        // enabled callback consumes them, so back reaches the presenter instead of the default
        // handling.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }

        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FreeSuccessBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy, and later view calls throw
        // in requireBinding.
        binding = null

        super.onDestroyView()
    }

    override fun onDetach() {
        // backPressedCallback is lateinit and assigned in onAttach, so this relies on onAttach
        // having run first.
        backPressedCallback.remove()

        super.onDetach()
    }

    override fun playConfettiAnimation() {
        CoroutineLauncher.launch(this) {
            requireBinding.confettiAnimation.playAnimation()
        }
    }
}
