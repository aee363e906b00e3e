/*
 * Sign-in screen callbacks on top of BaseView: SSO setup, email and password errors, a progress
 * dialog, and a two-factor code screen.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SignInView extends BaseView {

    @AddToEndSingle
    void prepareViewForSSO();

    @OneExecution
    void showPasswordErrorMessage(String errorMessage);

    @OneExecution
    void showProgressDialog();

    @OneExecution
    void showTwoFactorVerifyCodeScreen(String email, String code);

    @OneExecution
    void hideProgressDialog();

    /**
     * Sticky, so the last email set is restored to a recreated screen.
     */
    @AddToEndSingle
    void setEmailFieldText(String email);

    @OneExecution
    void showEmailErrorMessage(String errorMessage);
}
