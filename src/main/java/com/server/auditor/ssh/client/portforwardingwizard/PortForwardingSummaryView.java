/*
 * Commands for the wizard's summary screen: showing progress, showing the collected wizard data
 * and hiding the summary run once. dismissWizard stays in view state, so a recreated view still
 * closes.
 */
package com.server.auditor.ssh.client.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface PortForwardingSummaryView extends MvpView {

    @OneExecution
    void showProgress();

    @OneExecution
    void showSummary(PortForwardingWizardData wizardData);

    @AddToEndSingle
    void dismissWizard();

    @OneExecution
    void hideSummary();
}
