/*
 * Success screen callbacks: initialisation with a Calendar kept as sticky state, plus one-shot
 * closing and a confetti animation.
 */
package com.server.auditor.ssh.client.views;

import java.util.Calendar;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SuccessView extends MvpView {

    @AddToEndSingle
    void initView(Calendar calendar);

    @OneExecution
    void closeFlow();

    @OneExecution
    void playConfettiAnimation();
}
