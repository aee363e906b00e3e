/*
 * Lists what a login presenter can ask its screen to do. Calls that describe lasting screen state
 * use AddToEndSingle, so the newest value is restored when a view reattaches: the shown result,
 * the email text and whether inputs are enabled. Dialogs, errors, navigation and sign-in launches
 * use OneExecution, so each reaches a view once and is not repeated.
 */
package com.server.auditor.ssh.client.contracts.auth;

import android.content.Intent;
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface LoginView extends MvpView {
    @AddToEndSingle
    void initView();

    @AddToEndSingle
    void initSSO();

    /**
     * Only the newest AuthResult passed here is given to a view that attaches later; earlier ones
     * are dropped from the queue.
     */
    @AddToEndSingle
    void showLoginState(AuthResult loginState);

    @AddToEndSingle
    void updateEmailField(String email);

    @AddToEndSingle
    void updateInputFieldsEnabling(boolean enabled);

    /**
     * Showing and hiding the progress dialog are separate one-shot commands rather than one kept
     * state. A view that attaches after both were delivered receives neither.
     */
    @OneExecution
    void showProgressDialog();

    @OneExecution
    void hideProgressDialog();

    @OneExecution
    void navigateUp();

    @OneExecution
    void finishWithSuccess();

    @OneExecution
    void showEnterpriseUserNotExist();

    @OneExecution
    void showEnterpriseUserNotMigrated();

    @OneExecution
    void showUnexpectedError();

    @OneExecution
    void showInvalidCredentialsError(String message);

    @OneExecution
    void showNetworkError();

    @OneExecution
    void showThrottlingError(int seconds);

    @OneExecution
    void showEmailFieldError(String message);

    @OneExecution
    void showKeyGenerationError(String message);

    @OneExecution
    void showErrorSnackBar(String error);

    @OneExecution
    void showInfoSnackBar(String message);

    @OneExecution
    void showLoginBlockedDialog(Integer loginBlockedErrorCode);

    @OneExecution
    void startGoogleSignOnProcess(Intent googleSignInIntent);

    @OneExecution
    void tryToAuthenticateWithGoogle();

    @OneExecution
    void tryToAuthenticateWithApple();

    @OneExecution
    void makeGoogleClientSignedOut();

    @OneExecution
    void makeFirebaseAuthManagerSignedOut();

    @OneExecution
    void showRequireTwoFactorVerificationScreen(String email, String encodedPasswordHex);

    @OneExecution
    void showResetPasswordDialog(String email);

    @OneExecution
    void showResetPasswordLinkSuccessfullySent();

    @OneExecution
    void showSsoDomainSignInScreen(String ssoDomainToken, int requestCode, boolean flag);

    @OneExecution
    void showSingleSignOnSignUpScreen(String email, String firebaseToken, int requestCode, int origin, boolean flag);

    @OneExecution
    void showSingleSignOnSignInScreen(String firebaseToken, int requestCode, boolean flag);

    @OneExecution
    void showTeamRequestSetupScreen(AuthResponseModel authResponseModel);

    @OneExecution
    void showEnterpriseSsoWebView(String url);
}
