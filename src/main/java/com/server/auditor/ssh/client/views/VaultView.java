/*
 * Declares three view calls: initView is kept for replay to views that attach later, while
 * showError and closeView run once.
 */
package com.server.auditor.ssh.client.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface VaultView extends MvpView {

    @AddToEndSingle
    void initView();

    @OneExecution
    void showError();

    @OneExecution
    void closeView();
}
