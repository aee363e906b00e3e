/*
 * Moxy view contract for an auth screen: one-shot commands run once without replay, while initView
 * and markAnimationFinished are kept and replayed on reattach.
 */
package com.server.auditor.ssh.client.contracts.auth;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface AuthView extends MvpView {

    @OneExecution
    void finishWithResult(int result);

    @OneExecution
    void showTermiusOverviewToSignUp();

    @AddToEndSingle
    void initView();

    @AddToEndSingle
    void markAnimationFinished();

    @OneExecution
    void playConfettiAnimation();
}
