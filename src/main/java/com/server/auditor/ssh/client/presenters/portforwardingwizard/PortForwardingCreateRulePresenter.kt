/*
 * Builds one forwarding rule from PortForwardingWizardData, the object the wizard steps share. The
 * form opens with the data's values, and each edit handler writes back into it. Handlers for host,
 * ports and destination also recompute isValid to toggle Save. The tab index decides the rule
 * type, and Save checks validity again before adding a RuleDBModel and closing the flow.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import android.os.Bundle
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.views.portforwardingwizard.PortForwardingCreateRuleView
import moxy.MvpPresenter

/**
 * The rule form. Save is enabled once a host is picked and the port is from 1 to 65535, and for
 * local and remote rules also the destination address and port; Save stores the rule.
 */
class PortForwardingCreateRulePresenter(private val wizardData: PortForwardingWizardData) :
    MvpPresenter<PortForwardingCreateRuleView>() {

    /**
     * Provides the rule adapter used by Save and the host lookup used for display and validation.
     */
    private val instance = AppInstance.getInstance()
    /**
     * Tab changes update only this field, not wizardData.type.
     */
    private var type = wizardData.type

    override fun onFirstViewAttach() {
        viewState.initView(type)
        viewState.updateScreenTitle(R.string.create_rule_title)
        viewState.updateTabsVisibility(!wizardData.ruleCreatedByWizard)
        // Only values already present in the wizard data are written into the fields.
        wizardData.localPort?.let { viewState.setLocalPortValue(it.toString()) }
        wizardData.bindAddress?.let { viewState.setBindAddressValue(it) }
        wizardData.destinationAddress?.let { viewState.setDestinationAddress(it) }
        wizardData.destinationPort?.let { viewState.setDestinationPortValue(it.toString()) }
        wizardData.label?.let { viewState.setRuleLabel(it) }
        showHost()
        // Shows the layout for the starting type and sets the first Save state.
        onTypeTabSelected(type)
    }

    // A form view made again (back from the host picker) replays initView: it gets the type picked
    // last, so the tab it selects does not turn the type back to the opening one.
    override fun destroyView(view: PortForwardingCreateRuleView) {
        super.destroyView(view)
        viewState.initView(type)
    }

    fun onTypeTabSelected(position: Int) {
        type = position
        // Any position other than 1 or 2 shows the local layout.
        when (position) {
            1 -> viewState.showRemoteTypeUI()
            2 -> viewState.showDynamicTypeUI()
            else -> viewState.showLocalTypeUI()
        }
        updateSaveButton()
    }

    fun onIntermediateHostClicked() = viewState.showHostSelector()

    fun onHostSelected(bundle: Bundle) {
        // A bundle without the key gives -1.
        wizardData.hostId = bundle.getLong("selectedHostId", -1L)
        showHost()
        updateSaveButton()
    }

    fun onLabelChanged(text: CharSequence?) {
        // The label plays no part in validity, so Save is not recomputed here; the same holds for
        // the bind address.
        wizardData.label = text?.toString()
    }

    fun onLocalPortChanged(text: CharSequence?) {
        // Text such as "", "abc", "0" or "70000" becomes null and disables Save.
        wizardData.localPort = portValue(text)
        updateSaveButton()
    }

    fun onBindAddressChanged(text: CharSequence?) {
        wizardData.bindAddress = text?.toString()?.trim()
    }

    fun onDestinationAddressChanged(text: CharSequence?) {
        wizardData.destinationAddress = text?.toString()?.trim()
        updateSaveButton()
    }

    fun onDestinationPortChanged(text: CharSequence?) {
        wizardData.destinationPort = portValue(text)
        updateSaveButton()
    }

    fun onInfoButtonClicked(descriptionVisible: Boolean, tabPosition: Int) =
        viewState.updateDescriptionVisibility(!descriptionVisible)

    fun onSaveButtonClicked() {
        // Checked again here because the host may have changed since the button was last enabled.
        if (!isValid()) return
        // Dynamic rules store no destination, even if the fields still hold values from another
        // tab.
        val dynamic = type == 2
        instance.ruleDBAdapter.add(
            RuleDBModel(
                RULE_TYPES[type], wizardData.hostId, wizardData.localPort!!,
                wizardData.bindAddress?.ifEmpty { null },
                if (dynamic) null else wizardData.destinationAddress,
                if (dynamic) null else wizardData.destinationPort,
                wizardData.label?.ifEmpty { null }
            )
        )
        viewState.closeFlow()
    }

    fun onBackPressed() = viewState.showPreviousScreen()

    private fun showHost() {
        val host = instance.hostsProvider.getHostById(wizardData.hostId)
        viewState.setIntermediateHostData(host?.label.orEmpty())
        // The hint shows only while no host resolves from the stored id.
        viewState.updateIntermediateHostHintVisibility(host == null)
    }

    /**
     * Type 2 with a host and local port 1080 is valid with no destination; type 0 also needs a
     * non-empty address and a valid destination port.
     */
    private fun isValid() = instance.hostsProvider.getHostById(wizardData.hostId) != null &&
        wizardData.localPort != null &&
        (type == 2 || (!wizardData.destinationAddress.isNullOrEmpty() && wizardData.destinationPort != null))

    private fun updateSaveButton() = viewState.enableSaveButton(isValid())

    private companion object {
        // Indexed by tab position: 0 is "L", 1 is "R", 2 is "D".
        val RULE_TYPES = arrayOf("L", "R", "D")
    }
}
