/*
 * Lists what a presenter can ask of the master password screen: field setup, error messages, SSO
 * and verification screens, progress dialogs and logout. Methods marked AddToEndSingle set state
 * that a re-attached view must show again. OneExecution methods are one-time events that must not
 * repeat on re-attach.
 */
package com.server.auditor.ssh.client.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IMasterPasswordView extends MvpView {
    @AddToEndSingle
    void initView();

    @AddToEndSingle
    void updateEmailField(String email);

    @AddToEndSingle
    void showContinueWithEmailUI(boolean isContinueWithEmail);

    @AddToEndSingle
    void prepareViewForSSO();

    @OneExecution
    void clearState();

    /**
     * This is a boxed Integer, unlike the int of showThrottlingError, so callers may pass null.
     */
    @OneExecution
    void showLoginIsBlocked(Integer untilSeconds);

    @OneExecution
    void showInvalidPasswordError(String message);

    @OneExecution
    void showInvalidPassphraseError(String message);

    @OneExecution
    void showPasswordFieldError(String message);

    @OneExecution
    void showRequireTwoFactorVerificationScreen(String email, String encodedPasswordHex);

    @OneExecution
    void showResetPasswordPopupDialog(String email);

    @OneExecution
    void showPasswordResetInstructionMessage();

    @OneExecution
    void showSsoDomainSignInScreen(String ssoDomainToken, int ssoMode, boolean isSsoRequired);

    @OneExecution
    void showEnterpriseSsoWebView(String url);

    @OneExecution
    void showEnterpriseUserNotExist();

    @OneExecution
    void showEnterpriseUserNotMigrated();

    @OneExecution
    void finishFlow();

    @OneExecution
    void finishFlowWithSuccess();

    /**
     * Show and hide are both one-time events. With no view attached both are queued and replayed
     * in call order; they are not collapsed into a single final state.
     */
    @OneExecution
    void showProgressDialog();

    @OneExecution
    void hideProgressDialog();

    @OneExecution
    void showNetworkError();

    @OneExecution
    void showErrorSnackBar(String error);

    @OneExecution
    void showUserScheduledToDeleteDialog(String message);

    @OneExecution
    void showLogoutConfirmation();

    @OneExecution
    void showDataLostWarning(String message);

    @OneExecution
    void makeLogout();

    @OneExecution
    void showThrottlingError(int untilSeconds);

    @OneExecution
    void showUnexpectedError();
}
