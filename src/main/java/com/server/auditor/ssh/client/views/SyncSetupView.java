/*
 * Extends SimpleActionView with calls for errors, messages, confirmation, warnings, progress and
 * dismissal; showConfirmation and showWarning are kept for replay, and the rest run once.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SyncSetupView extends SimpleActionView {

    @OneExecution
    void showError(String message);

    @AddToEndSingle
    void showConfirmation(String title, String message, String positiveBtnTitle);

    @OneExecution
    void showMessage(String message);

    @OneExecution
    void hideProgress();

    @AddToEndSingle
    void showWarning(String title);

    @OneExecution
    void dismiss();
}
