/*
 * Lists what the rule-form presenter can tell its screen, and tags each method with the Moxy
 * strategy that decides whether a call is kept for replay. Field values, visibility flags, the
 * type layout and the title use AddToEndSingle, so a screen that is rebuilt later receives the
 * latest of each again. The host selector, closing the flow and going back use OneExecution, so
 * they run once and are not repeated on re-attach.
 */
package com.server.auditor.ssh.client.views.portforwardingwizard;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** The rule form: type, host, ports, addresses and label, saved as a port-forwarding rule. */
public interface PortForwardingCreateRuleView extends MvpView {

    @AddToEndSingle
    void initView(int tabPosition);

    @AddToEndSingle
    void setBindAddressValue(String bindAddress);

    @AddToEndSingle
    void setIntermediateHostData(String intermediateHostData);

    @AddToEndSingle
    void setRuleLabel(String label);

    @AddToEndSingle
    void setDestinationPortValue(String destinationPortValue);

    @AddToEndSingle
    void setDestinationAddress(String destinationAddress);

    @AddToEndSingle
    void setLocalPortValue(String portValue);

    @AddToEndSingle
    void updateIntermediateHostHintVisibility(boolean visible);

    @AddToEndSingle
    void updateDescriptionVisibility(boolean visible);

    @AddToEndSingle
    void enableSaveButton(boolean enabled);

    @AddToEndSingle
    void updateTabsVisibility(boolean visible);

    @AddToEndSingle
    void showDynamicTypeUI();

    @AddToEndSingle
    void updateScreenTitle(int titleRes);

    @OneExecution
    void showHostSelector();

    @AddToEndSingle
    void showLocalTypeUI();

    @AddToEndSingle
    void showRemoteTypeUI();

    @OneExecution
    void closeFlow();

    @OneExecution
    void showPreviousScreen();
}
