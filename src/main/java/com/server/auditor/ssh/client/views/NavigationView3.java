/*
 * Declares the calls a presenter makes on this view; each annotation sets how the Moxy view state
 * queues that call.
 */
package com.server.auditor.ssh.client.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface NavigationView3 extends MvpView {

    @OneExecution
    void navigateToSecureVaultScreen();

    @OneExecution
    void navigateToSecureSyncSetupScreen();

    @AddToEndSingle
    void initView();

    @OneExecution
    void finishFlow();
}
