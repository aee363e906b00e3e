/*
 * Declares back-navigation view commands: showBack and hideBack run once, while showSearchBar and
 * initView are kept and replayed after view recreation.
 */
package com.server.auditor.ssh.client.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface BackNavigationView extends MvpView {
    @OneExecution
    void showBack();

    @AddToEndSingle
    void showSearchBar();

    @AddToEndSingle
    void initView();

    @OneExecution
    void hideBack();
}
