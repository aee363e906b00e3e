/*
 * Lists the commands a presenter sends to a screen of numbered options. State updates are kept,
 * newest per kind, for a view that attaches later, while navigation calls run only once.
 */
package com.server.auditor.ssh.client.contracts.auth;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface AuthContractView extends MvpView {
    @AddToEndSingle
    void initView();

    @AddToEndSingle
    void selectOption(int optionNumber);

    @AddToEndSingle
    void updateContinueButtonEnabled(boolean enabled);

    @OneExecution
    void navigateSignUp();

    @OneExecution
    void navigateLogin();

    @OneExecution
    void navigateSuccessFree();

    @OneExecution
    void navigateBack();
}
