/*
 * Declares the commands a presenter sends to the destination-host step of the port forwarding
 * wizard. Each command is annotated with how Moxy's view state keeps it for views that attach
 * later.
 */
package com.server.auditor.ssh.client.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** The remote rule's destination host and port, checked as they are typed. */
public interface PortForwardingDestinationHostView2 extends MvpView {

    @AddToEndSingle
    void initView();

    /**
     * One-execution commands such as this check request are not replayed to a view that attaches
     * again.
     */
    @OneExecution
    void sendAddressValueToCheck();

    @OneExecution
    void sendPortValueToCheck();

    @AddToEndSingle
    void enableContinueButton(boolean enabled);

    @OneExecution
    void showPortNumberError();

    @OneExecution
    void hidePortNumberError();

    @OneExecution
    void showPreviousScreen();

    @OneExecution
    void showLabelScreen(PortForwardingWizardData wizardData);
}
