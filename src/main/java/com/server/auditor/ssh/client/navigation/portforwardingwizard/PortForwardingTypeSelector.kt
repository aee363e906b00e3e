/*
 * Shows the first port forwarding wizard screen, where the user picks a local, remote or dynamic
 * rule type from tabs. The fragment reports taps, tab changes and back presses to a Moxy
 * presenter. The presenter answers through the view-interface methods, which swap the visible
 * animation and description, move to the next wizard step, skip straight to rule creation or
 * finish the activity. Every view callback runs its UI work inside CoroutineLauncher.launch. The
 * view binding exists only between onCreateView and onDestroyView, and requireBinding throws
 * outside that window.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.PortForwardingTypeSelectorBinding
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.applySpansToText
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingTypeSelectorPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.portforwardingwizard.PortForwardingTypeSelectorView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class PortForwardingTypeSelector : MvpAppCompatFragment(), PortForwardingTypeSelectorView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var binding: PortForwardingTypeSelectorBinding? = null
    /**
     * Created through moxyPresenter; every user action on this screen is forwarded to it.
     */
    private val presenter by moxyPresenter { PortForwardingTypeSelectorPresenter() }
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Throws an IllegalStateException with no message when no view exists, for example after
     * onDestroyView.
     */
    private fun requireBinding(): PortForwardingTypeSelectorBinding {
        return binding ?: throw IllegalStateException()
    }

    /**
     * Shared by the three show*Description methods. It passes the learn-more highlight string, a
     * clickable span and a bold span to applySpansToText on the given description, then shows the
     * result in ruleTypeDescription.
     */
    private fun highlightLearnMoreLink(builder: SpannableStringBuilder) {
        CoroutineLauncher.launch(this) {
            builder.applySpansToText(
                requireContext().getString(
                    R.string.group_sharing_identity_not_shares_learn_more_highlight
                ),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The click is reported to the presenter instead of opening the page here.
                        presenter.onLearnMoreClicked()
                    }
                },
                StyleSpan(Typeface.BOLD)
            )

            requireBinding().ruleTypeDescription.text = builder
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
            requireBinding().ruleTypeDescription.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the background the TextView draws while the link is
            // pressed.
            requireBinding().ruleTypeDescription.highlightColor = Color.TRANSPARENT
        }
    }

    private fun scrollToTop() {
        requireBinding().scrollableContent.smoothScrollTo(0, 0)
    }

    //region PortForwardingTypeSelectorView
    override fun initView() {
        CoroutineLauncher.launch(this) {
            requireBinding().actionBar.titleView.text = getString(R.string.port_forwarding_title)

            requireBinding().actionBar.backButton.setOnClickListener { presenter.onBackPressed() }
            requireBinding().continueButton.setOnClickListener {
                // The tab position is read at tap time, so it reflects the current tab; TabLayout
                // returns -1 when no tab is selected.
                presenter.onContinueClicked(requireBinding().typeTabLayout.selectedTabPosition)
            }
            requireBinding().skipButton.setOnClickListener {
                presenter.onSkipClicked(requireBinding().typeTabLayout.selectedTabPosition)
            }

            requireBinding().typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                // Only changes of selection reach the presenter; reselecting the current tab does
                // nothing.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTypeTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun finishFlow() {
        // Closes the hosting activity, which ends the whole wizard rather than popping only this
        // screen.
        CoroutineLauncher.launch(this) { requireActivity().finish() }
    }

    // Rule types: 0 = local, 1 = remote, 2 = dynamic.
    override fun startLocalRuleCreation() {
        CoroutineLauncher.launch(this) {
            // The wizard data carries the rule type and is the navigation argument for the next
            // step.
            val wizardData = PortForwardingWizardData(0)
            val wizardDirections = PortForwardingWizardDirections.actionTypeSelectionScreenToPortAndAddressForLocalRule(
                wizardData
            )
            findNavController().navigate(wizardDirections)
        }
    }

    /**
     * Shows only the local animation and plays it, then rebuilds the description. It scrolls to
     * the top so the new text is seen from its start.
     */
    override fun showLocalTypeDescription() {
        CoroutineLauncher.launch(this) {
            requireBinding().localRuleAnimation.visibility = View.VISIBLE
            requireBinding().remoteRuleAnimation.visibility = View.INVISIBLE
            requireBinding().dynamicRuleAnimation.visibility = View.INVISIBLE

            requireBinding().localRuleAnimation.playAnimation()

            val builder = SpannableStringBuilder(getString(R.string.local_port_forwarding_description))
            highlightLearnMoreLink(builder)

            scrollToTop()
        }
    }

    /**
     * Unlike the start methods, this goes straight to the create-rule screen with the type given
     * by the presenter and ruleCreatedByWizard set to false.
     */
    override fun skipWizard(type: Int) {
        CoroutineLauncher.launch(this) {
            val data = PortForwardingWizardData(type).apply {
                ruleCreatedByWizard = false
            }
            val action = PortForwardingWizardDirections.actionTypeSelectionScreenToCreateRule(data)
            findNavController().navigate(action)
        }
    }

    /**
     * Same steps as showLocalTypeDescription, for the dynamic animation and text.
     */
    override fun showDynamicTypeDescription() {
        CoroutineLauncher.launch(this) {
            requireBinding().localRuleAnimation.visibility = View.INVISIBLE
            requireBinding().remoteRuleAnimation.visibility = View.INVISIBLE
            requireBinding().dynamicRuleAnimation.visibility = View.VISIBLE

            requireBinding().dynamicRuleAnimation.playAnimation()

            val builder = SpannableStringBuilder(getString(R.string.dynamic_port_forwarding_description))
            highlightLearnMoreLink(builder)

            scrollToTop()
        }
    }

    /**
     * Same steps as showLocalTypeDescription, for the remote animation and text.
     */
    override fun showRemoteTypeDescription() {
        CoroutineLauncher.launch(this) {
            requireBinding().localRuleAnimation.visibility = View.INVISIBLE
            requireBinding().remoteRuleAnimation.visibility = View.VISIBLE
            requireBinding().dynamicRuleAnimation.visibility = View.INVISIBLE

            requireBinding().remoteRuleAnimation.playAnimation()

            val builder = SpannableStringBuilder(getString(R.string.remote_port_forwarding_description))
            highlightLearnMoreLink(builder)

            scrollToTop()
        }
    }

    override fun startRemoteRuleCreation() {
        CoroutineLauncher.launch(this) {
            // Remote rules go first to the remote host step, not to a port step like the other two
            // types.
            val wizardData = PortForwardingWizardData(1)
            val wizardDirections = PortForwardingWizardDirections.actionTypeSelectionScreenToRemoteHostForRemoteRule(
                wizardData
            )
            findNavController().navigate(wizardDirections)
        }
    }

    override fun startDynamicRuleCreation() {
        CoroutineLauncher.launch(this) {
            val wizardData = PortForwardingWizardData(2)
            val wizardDirections = PortForwardingWizardDirections.actionTypeSelectionScreenToLocalPortForDynamicRule(
                wizardData
            )
            findNavController().navigate(wizardDirections)
        }
    }

    override fun openLearnMorePage() {
        CoroutineLauncher.launch(this) {
            val url = this@PortForwardingTypeSelector.getString(R.string.port_forwarding_help_link)
            val context = requireContext()
            val webpage = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            // resolveActivity returns null when no app handles the VIEW intent. Starting the
            // activity in that case would throw ActivityNotFoundException, so the dialog shows the
            // URL instead.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                AlertDialog.Builder(context)
                    .setTitle(R.string.message_could_not_open_browser)
                    .setMessage(url)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
    //endregion

    //region Fragment LifeCycle
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the system back button goes to the
        // presenter, the same as the action bar back button.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }.apply { isEnabled = true }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of the super call is ignored; this fragment always returns its own inflated
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = PortForwardingTypeSelectorBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDetach() {
        super.onDetach()

        // Paired with the registration in onAttach, so a later attach does not stack a second
        // callback.
        onBackPressedCallback.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later requireBinding calls, such as from a callback that runs after the view is gone,
        // throw instead of touching dead views.
        binding = null
    }
    //endregion

    companion object {

        // Unknown values fall back to the local rule type.
        fun ruleTypeFromString(typeAsString: String) = when (typeAsString) {
            "Local Rule" -> 0
            "Remote Rule" -> 1
            "Dynamic Rule" -> 2
            else -> 0
        }
    }
}
