/*
 * Declares the host-chain screen contract that HostChainViewState implements: add hosts, refresh
 * the host list and path, switch action-bar modes, sort, and finish the flow. Only initView is
 * retained for replay; the rest are one-shot.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface HostChainView extends MvpView {
    @OneExecution
    void addHostToChain(long hostId);

    @AddToEndSingle
    void initView();

    @OneExecution
    void finishFlow();

    @OneExecution
    void showSearchUIForActionBar();

    @OneExecution
    void updatePathView(Long pathId);

    @OneExecution
    void showSortMenu();

    @OneExecution
    void updateHostList(List<? extends ListItem> hostItemList);

    @OneExecution
    void showUsualUIForActionBar();
}
