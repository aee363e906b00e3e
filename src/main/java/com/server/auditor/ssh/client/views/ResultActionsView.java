/*
 * Declares connection-result screen callbacks for details, host and user names, key changes,
 * progress, retry and dismissal; all but one run once and are then dropped from the queue.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface ResultActionsView extends CommonView {

    @OneExecution
    void showConnectionLost();

    @OneExecution
    void showConnectionDetails(String authMethodName, String identityDetails, String sshDetails, String selectedValue);

    /**
     * Host-list display is the sticky command: the latest call stays queued and is reapplied to a
     * recreated view.
     */
    @AddToEndSingle
    void showHostList();

    @OneExecution
    void showHostName(String hostDetails);

    @OneExecution
    void showUsername(String userDetails);

    @OneExecution
    void showSaveProgress();

    @OneExecution
    void showKeyAdded();

    @OneExecution
    void showKeyRemoved();

    @OneExecution
    void showKeyName(String keyValue);

    @OneExecution
    void hideProgress();

    @OneExecution
    void navigateBack();

    @OneExecution
    void showEmptyState();

    @OneExecution
    void showRetryPrompt();

    @OneExecution
    void showDismissed();
}
