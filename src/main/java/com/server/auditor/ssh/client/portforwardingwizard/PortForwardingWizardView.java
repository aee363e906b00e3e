/*
 * Commands for the port-forwarding wizard host. Step moves, progress and wizard data are delivered
 * once. closeWizard and the cancel-button state are kept and replayed to a reattached view, with
 * only the latest setCancelEnabled value retained.
 */
package com.server.auditor.ssh.client.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface PortForwardingWizardView extends MvpView {

    @OneExecution
    void showNextStep();

    @OneExecution
    void showPreviousStep();

    @OneExecution
    void showProgress();

    @OneExecution
    void showWizardData(PortForwardingWizardData wizardData);

    @AddToEndSingle
    void closeWizard();

    @AddToEndSingle
    void setCancelEnabled(boolean enabled);
}
