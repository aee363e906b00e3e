/*
 * Declares callbacks for a result screen that finishes its progress display and routes to error,
 * plan overview or success screens, or closes the flow.
 */
package com.server.auditor.ssh.client.views;

import java.util.Calendar;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface ResultView extends MvpView {

    @OneExecution
    void completeProgressView();

    @OneExecution
    void navigateToErrorScreen();

    @OneExecution
    void showExtensionNotAllowedMessage();

    @OneExecution
    void navigateToPlanOverviewScreen();

    @AddToEndSingle
    void initView();

    @OneExecution
    void closeFlow();

    /**
     * The Calendar travels with the command to the success screen.
     */
    @OneExecution
    void navigateToSuccessScreen(Calendar calendar);
}
