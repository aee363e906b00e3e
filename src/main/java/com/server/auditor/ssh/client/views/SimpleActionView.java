/*
 * Minimal view contract: initView is kept for replay on reattach, while onRetry is delivered once.
 */
package com.server.auditor.ssh.client.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SimpleActionView extends MvpView {
    @AddToEndSingle
    void initView();

    @OneExecution
    void onRetry();
}
