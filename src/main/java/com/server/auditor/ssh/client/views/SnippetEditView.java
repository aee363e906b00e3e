/*
 * Declares the one-execution calls a presenter makes on a snippet editing screen, extending
 * BaseView: loading and save progress, title and count, editability, errors, the save button and
 * closing.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.strategy.alias.OneExecution;

public interface SnippetEditView extends BaseView {

    @OneExecution
    void hideProgress();

    @OneExecution
    void showSnippetSaved();

    @OneExecution
    void hideKeyboard();

    @OneExecution
    void showEmptyState();

    @OneExecution
    void showLoading();

    @OneExecution
    void hideLoading();

    @OneExecution
    void showTitle(String packageName);

    /**
     * Every method here is OneExecution, so once a call has been delivered it is not replayed on a
     * recreated view; the presenter must push that state again.
     */
    @OneExecution
    void showCount(int commandsCount);

    @OneExecution
    void closeScreen();

    @OneExecution
    void showSaveButton();

    @OneExecution
    void setEditable(boolean editable);

    @OneExecution
    void showErrorMessage(String errorMessage);
}
