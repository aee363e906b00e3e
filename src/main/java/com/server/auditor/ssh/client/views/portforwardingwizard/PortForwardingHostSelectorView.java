/*
 * Lists what the host-picker presenter can tell its screen. Path, list and setup calls use
 * AddToEndSingle and are replayed to a re-attached screen; returning the picked id and going back
 * use OneExecution, so they run once.
 */
package com.server.auditor.ssh.client.views.portforwardingwizard;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** Picks the host a rule goes through, browsing groups. */
public interface PortForwardingHostSelectorView extends MvpView {

    @AddToEndSingle
    void initPathManager();

    @AddToEndSingle
    void updatePathView(long id);

    @OneExecution
    void setResultAndNavigateUp(long id);

    @AddToEndSingle
    void initView();

    @AddToEndSingle
    void initHostsList(List<ListItem> containersList);

    @OneExecution
    void showPreviousScreen();
}
