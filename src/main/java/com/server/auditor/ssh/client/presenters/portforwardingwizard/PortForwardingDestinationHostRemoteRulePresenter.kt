/*
 * Keeps the last address and port text the view reported, and enables Continue when both are
 * usable. checkFields asks the view to send both values back through the check handlers. Continue
 * writes the cached values into the shared wizard data.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import android.text.Editable
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.portforwardingwizard.PortForwardingDestinationHostView2
import moxy.MvpPresenter

/**
 * The remote rule's destination: Continue is enabled for an address and a port from 1 to 65535;
 * a typed port out of that range shows the port error.
 */
class PortForwardingDestinationHostRemoteRulePresenter(private val wizardData: PortForwardingWizardData) :
    MvpPresenter<PortForwardingDestinationHostView2>() {

    private var address = ""
    private var portText = ""

    override fun onFirstViewAttach() = viewState.initView()

    fun checkFields() {
        viewState.sendAddressValueToCheck()
        viewState.sendPortValueToCheck()
    }

    fun checkAddressValue(text: Editable?) {
        address = text?.toString()?.trim().orEmpty()
        updateContinueButton()
    }

    fun checkPortValue(text: Editable?) {
        portText = text?.toString()?.trim().orEmpty()
        // An empty field shows no error, while "0" or "abc" does; Continue stays off in every case
        // where portValue is null.
        if (portText.isEmpty() || portValue(portText) != null) viewState.hidePortNumberError() else viewState.showPortNumberError()
        updateContinueButton()
    }

    fun onContinueButtonClicked() {
        wizardData.destinationAddress = address
        // Parsed again from the text, so the stored port is always what enabled Continue.
        wizardData.destinationPort = portValue(portText)
        viewState.showLabelScreen(wizardData)
    }

    fun onBackPressed() = viewState.showPreviousScreen()

    private fun updateContinueButton() =
        viewState.enableContinueButton(address.isNotEmpty() && portValue(portText) != null)
}
