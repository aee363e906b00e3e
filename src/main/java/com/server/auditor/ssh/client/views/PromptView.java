/*
 * Declares one-shot prompt screen commands for errors, loading, back navigation, empty and
 * dismissed states; none is replayed after running once.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.strategy.alias.OneExecution;

public interface PromptView extends CommonView {

    @OneExecution
    void showErrorMessage(String code);

    @OneExecution
    void showLoading();

    @OneExecution
    void hideProgress();

    @OneExecution
    void navigateBack();

    @OneExecution
    void showEmptyState();

    @OneExecution
    void showDismissed();
}
