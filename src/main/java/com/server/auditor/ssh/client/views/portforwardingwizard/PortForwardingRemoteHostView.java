/*
 * Declares what a presenter can ask of the remote rule's host step, from setting it up to moving
 * forward with the wizard data or back.
 */
package com.server.auditor.ssh.client.views.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** The remote rule's host: picked on the host selector. */
public interface PortForwardingRemoteHostView extends MvpView {

    /**
     * Only the latest call of this command stays queued, so setting the view up again does not
     * pile up copies for a view that attaches.
     */
    @AddToEndSingle
    void initView();

    @OneExecution
    void showHostSelector();

    @OneExecution
    void showRemoteRuleDataScreen(PortForwardingWizardData wizardData);

    @OneExecution
    void showPreviousScreen();
}
