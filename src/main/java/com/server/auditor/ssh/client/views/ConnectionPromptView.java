/*
 * Adds one-shot prompt commands to the common view: show a message or dismiss it.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.strategy.alias.OneExecution;

public interface ConnectionPromptView extends CommonView {

    @OneExecution
    void showPromptMessage(String message);

    @OneExecution
    void dismissPrompt();
}
