/*
 * Declares the commands a presenter sends to the port forwarding type selector screen.
 * AddToEndSingle commands (setup and the type descriptions) are kept and replayed when a view
 * attaches. OneExecution commands (leaving, starting a rule, skipping, the learn more page) run
 * once and are not kept.
 */
package com.server.auditor.ssh.client.portforwardingwizard;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** The wizard's first step: the rule type, its description, and the ways on. */
public interface PortForwardingTypeSelectorView extends MvpView {

    @AddToEndSingle
    void initView();

    @OneExecution
    void finishFlow();

    @OneExecution
    void startLocalRuleCreation();

    @OneExecution
    void startRemoteRuleCreation();

    @OneExecution
    void startDynamicRuleCreation();

    @AddToEndSingle
    void showLocalTypeDescription();

    @AddToEndSingle
    void showRemoteTypeDescription();

    @AddToEndSingle
    void showDynamicTypeDescription();

    @OneExecution
    void skipWizard(int type);

    @OneExecution
    void openLearnMorePage();
}
