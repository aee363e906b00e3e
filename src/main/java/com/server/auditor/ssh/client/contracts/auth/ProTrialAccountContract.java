/*
 * Screen commands for the pro trial account step; each annotation sets how a call is queued for a
 * view that attaches later.
 */
package com.server.auditor.ssh.client.contracts.auth;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface ProTrialAccountContract extends MvpView {
    @AddToEndSingle
    void initView();

    @OneExecution
    void playConfettiAnimation();

    @OneExecution
    void finishWithResult(int result);
}
