/*
 * Screen for creating a port-forwarding rule in a wizard, acting as a passive view for a Moxy
 * presenter built from the wizard data in the navigation arguments. Text edits, tab choices,
 * clicks and back presses go straight to the presenter, which sends state back through the view
 * methods below; each of them touches the binding inside CoroutineLauncher.launch. The binding
 * exists only between onCreateView and onDestroyView, and the back callback only between onAttach
 * and onDetach. Choosing an intermediate host works by registering a fragment-result listener and
 * then navigating to a selector screen.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.FragmentPortForwardingCreateRuleBinding
import com.server.auditor.ssh.client.views.portforwardingwizard.PortForwardingCreateRuleView
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingCreateRulePresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class PortForwardingCreateRule : MvpAppCompatFragment(),
    PortForwardingCreateRuleView {

    /**
     * Resolved lazily from the fragment arguments, so it is first read when the presenter factory
     * below runs; the arguments must carry wizardData by then.
     */
    private val args: PortForwardingWizardArgs by navArgs()

    /**
     * Moxy runs this factory lazily and keeps the presenter in its own store, so the fragment
     * never builds one itself.
     */
    private val presenter by moxyPresenter {
        PortForwardingCreateRulePresenter(args.wizardData)
    }

    private var _binding: FragmentPortForwardingCreateRuleBinding? = null
    /**
     * Throws when read outside the view's lifetime, so every UI update depends on the view still
     * existing.
     */
    private val binding
        get() = _binding ?: throw IllegalStateException()
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner makes the dispatcher call the callback only while
        // the fragment is at least started; the presenter alone decides what a system back press
        // does.
        backPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) { presenter.onBackPressed() }
        backPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPortForwardingCreateRuleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; any later binding access throws instead
        // of touching stale views.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Removing the callback on detach means a later attach adds a fresh one instead of
        // stacking a second handler on the dispatcher.
        backPressedCallback.remove()
    }

    /**
     * Wires every input to the presenter and then selects the starting tab, in that order so the
     * tab listener already exists when the selection happens.
     */
    override fun initView(tabPosition: Int) {
        CoroutineLauncher.launch(this) {
            binding.toolbarLayout.title.text = getString(R.string.create_rule_title)
            binding.toolbarLayout.backButton.setOnClickListener { presenter.onBackPressed() }
            binding.intermediateHostEditText.setOnClickListener { presenter.onIntermediateHostClicked() }

            // onTextChanged also fires for programmatic setText, so each setter below (for example
            // setRuleLabel) feeds its value straight back into the matching presenter callback.
            binding.labelEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onLabelChanged(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            binding.localPortEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onLocalPortChanged(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            binding.bindAddressEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onBindAddressChanged(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            binding.destinationAddressEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onDestinationAddressChanged(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            binding.destinationPortEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onDestinationPortChanged(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            binding.saveButton.setOnClickListener { presenter.onSaveButtonClicked() }

            binding.infoButton.setOnClickListener {
                // Sends the current visibility of the description and the selected tab, letting
                // the presenter decide whether to show or hide it; selectedTabPosition is -1 when
                // no tab is selected.
                presenter.onInfoButtonClicked(binding.descriptionImages.isVisible, binding.typeTabLayout.selectedTabPosition)
            }

            binding.typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTypeTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // getTabAt returns null for an out-of-range position, so nothing is selected then; if
            // the position is already the selected tab (for example 0), select() only triggers
            // onTabReselected, which is empty, so onTypeTabSelected is not called.
            binding.typeTabLayout.getTabAt(tabPosition)?.select()
        }
    }

    /**
     * Writing the text here triggers the bind-address TextWatcher, so the presenter receives this
     * value again through onBindAddressChanged.
     */
    override fun setBindAddressValue(bindAddress: String) {
        CoroutineLauncher.launch(this) {
            binding.bindAddressEditText.setText(bindAddress)
        }
    }

    override fun setIntermediateHostData(intermediateHostData: String) {
        CoroutineLauncher.launch(this) {
            binding.intermediateHostEditText.setText(intermediateHostData)

        }
    }

    override fun setRuleLabel(label: String) {
        CoroutineLauncher.launch(this) {
            binding.labelEditText.setText(label)

        }
    }

    override fun setDestinationPortValue(destinationPortValue: String) {
        CoroutineLauncher.launch(this) {
            binding.destinationPortEditText.setText(destinationPortValue)

        }
    }

    override fun setDestinationAddress(destinationAddress: String) {
        CoroutineLauncher.launch(this) {
            binding.destinationAddressEditText.setText(destinationAddress)

        }
    }

    override fun setLocalPortValue(portValue: String) {
        CoroutineLauncher.launch(this) {
            binding.localPortEditText.setText(portValue)

        }
    }

    override fun updateIntermediateHostHintVisibility(visible: Boolean) {
        CoroutineLauncher.launch(this) {
            binding.hostHint.isVisible = visible

        }
    }

    override fun updateDescriptionVisibility(visible: Boolean) {
        CoroutineLauncher.launch(this) {

            binding.descriptionImages.isVisible = visible
        }
    }

    override fun enableSaveButton(enabled: Boolean) {
        CoroutineLauncher.launch(this) {
            binding.saveButton.isEnabled = enabled
        }
    }

    override fun updateTabsVisibility(visible: Boolean) {
        CoroutineLauncher.launch(this) {
            binding.typeTabLayout.isVisible = visible
        }
    }

    /**
     * Other type images become INVISIBLE, keeping their layout space, while the destination fields
     * become GONE through isVisible = false, since this mode uses only a local port and host.
     */
    override fun showDynamicTypeUI() {
        CoroutineLauncher.launch(this) {
            binding.localTypeImage.visibility = View.INVISIBLE
            binding.remoteTypeImage.visibility = View.INVISIBLE
            binding.dynamicTypeImage.isVisible = true
            binding.dynamicTypeImage.playAnimation()
            binding.localPortInputLayout.hint = getString(R.string.rule_creation_local_port_hint)
            binding.intermediateHostEditText.hint = getString(R.string.rule_creation_intermediate_host_hint)
            binding.hostHint.text = getString(R.string.rule_creation_intermediate_host_hint)
            binding.destinationAddressInputLayout.isVisible = false
            binding.destinationPortInputLayout.isVisible = false
            resetTabScroll()
        }
    }


    override fun updateScreenTitle(titleRes: Int) {
        CoroutineLauncher.launch(this) {
            binding.toolbarLayout.title.text = getString(titleRes)
        }
    }

    override fun showHostSelector() {
        CoroutineLauncher.launch(this) {
            // Registered before navigating so the selector's result under this key is delivered on
            // return; registering again for the same key replaces the earlier listener rather than
            // adding another.
            setFragmentResultListener("selectedHostRequestKey") { _, bundle ->
                presenter.onHostSelected(bundle)
            }
            // Navigates to the selector screen; the chosen host comes back as a Bundle that the
            // presenter parses in onHostSelected.
            findNavController().navigate(PortForwardingCreateRuleDirections.actionCreateRuleToIntermediateHostSelector())
        }
    }

    /**
     * Same hints as the dynamic layout, but the destination address and port fields are shown
     * again because this mode forwards to a destination.
     */
    override fun showLocalTypeUI() {
        CoroutineLauncher.launch(this) {
            binding.localTypeImage.isVisible = true
            binding.remoteTypeImage.visibility = View.INVISIBLE
            binding.dynamicTypeImage.visibility = View.INVISIBLE
            binding.localTypeImage.playAnimation()
            binding.localPortInputLayout.hint = getString(R.string.rule_creation_local_port_hint)
            binding.intermediateHostEditText.hint = getString(R.string.rule_creation_intermediate_host_hint)
            binding.hostHint.text = getString(R.string.rule_creation_intermediate_host_hint)
            binding.destinationAddressInputLayout.isVisible = true
            binding.destinationPortInputLayout.isVisible = true
            resetTabScroll()
        }
    }

    // Scrolls the form back to the top.
    private fun resetTabScroll() {
        // Animates the form back to its top left corner, so a type switch does not leave the user
        // partway down the form.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun showRemoteTypeUI() {
        CoroutineLauncher.launch(this) {
            binding.localTypeImage.visibility = View.INVISIBLE
            binding.remoteTypeImage.isVisible = true
            binding.dynamicTypeImage.visibility = View.INVISIBLE
            binding.remoteTypeImage.playAnimation()
            // In remote mode the same port and host fields are relabelled for the remote side, so
            // the presenter's onLocalPortChanged input then means the remote port.
            binding.localPortInputLayout.hint = getString(R.string.rule_creation_remote_port_number)
            binding.intermediateHostEditText.hint = getString(R.string.rule_creation_remote_host)
            binding.hostHint.text = getString(R.string.rule_creation_remote_host)
            binding.destinationAddressInputLayout.isVisible = true
            binding.destinationPortInputLayout.isVisible = true
            resetTabScroll()
        }
    }

    override fun closeFlow() {
        CoroutineLauncher.launch(this) {
            with(requireActivity()) {
                // RESULT_OK is set before finish so the activity that started the wizard sees the
                // rule flow as completed.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun showPreviousScreen() {
        CoroutineLauncher.launch(this) {
            with(findNavController()) {
                // Only the graph and this screen are on the back queue: leave the wizard.
                if (backStack.size == 2) {
                    requireActivity().finish()
                } else {
                    // With more entries on the back stack, this returns to the previous wizard
                    // step instead of closing the activity.
                    popBackStack()
                }
            }
        }
    }

    companion object
}
