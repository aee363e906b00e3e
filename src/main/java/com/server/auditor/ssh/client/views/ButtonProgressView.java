/*
 * Declares the contract for a screen with a progress button, covering saving, retry, loading,
 * error and done feedback. Every command runs once except initView, which stays in the view state
 * so a recreated view is initialized again.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface ButtonProgressView extends MvpView {
    @OneExecution
    void showSaving();

    @OneExecution
    void setButtonState(ProgressButton.ButtonState state);

    @OneExecution
    void hideProgress();

    @OneExecution
    void showRetry();

    @AddToEndSingle
    void initView();

    @OneExecution
    void showLoading();

    @OneExecution
    void hideLoading();

    @OneExecution
    void onDone();

    @OneExecution
    void showErrorMessage(String message);

    @OneExecution
    void animateButton(ProgressButton.ButtonState state);
}
