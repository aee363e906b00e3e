/*
 * Stands between a login presenter and the LoginView instances attached to it. Each call builds a
 * command holding its arguments, lets the queue apply that command's strategy, forwards the call
 * to every attached view, then reports back to the queue. The five state calls, from initView to
 * updateInputFieldsEnabling, use AddToEndSingleStrategy, so the newest of each replays to views
 * that attach later. All other calls use OneExecutionStateStrategy: a command waits until it has
 * reached a view once and is then dropped.
 */
package com.server.auditor.ssh.client.contracts.auth;

import android.content.Intent;
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the LoginView calls for views that attach later, each by its strategy.
 */
public class LoginViewState extends MvpViewState<LoginView> implements LoginView {

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // Queueing happens before the view check, so a call made while no view is attached is
        // still recorded for replay.
        viewCommands.beforeApply(command);

        // For a state command, returning here without afterApply changes nothing, since afterApply
        // would leave the command queued anyway.
        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.initView();
        }

        // Under AddToEndSingleStrategy afterApply keeps the command, so a view that attaches later
        // is initialised again through the replayed command.
        viewCommands.afterApply(command);
    }

    @Override
    public void initSSO() {
        // initSSO is queued as its own kind, so it does not replace a queued initView. Both replay
        // to a new view in the order they were queued.
        InitSSOCommand command = new InitSSOCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.initSSO();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginState(AuthResult loginState) {
        // This replaces any earlier queued showLoginState: after showing state A and then state B,
        // only B reaches a view attaching later.
        ShowLoginStateCommand command = new ShowLoginStateCommand(loginState);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showLoginState(loginState);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateEmailField(String email) {
        // The email string is stored as given, null included. A later updateEmailField replaces
        // it, so updating to one address and then another leaves only the second to restore.
        UpdateEmailFieldCommand command = new UpdateEmailFieldCommand(email);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.updateEmailField(email);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateInputFieldsEnabling(boolean enabled) {
        // Enabling is a kept state. Calling with false and then true leaves only true in the
        // queue, so a reattached view ends with its inputs enabled.
        UpdateInputFieldsEnablingCommand command = new UpdateInputFieldsEnablingCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.updateInputFieldsEnabling(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // Unlike the state calls above, this one-shot command is removed once delivered, so a view
        // that attaches later does not reopen the dialog.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        // Hiding is its own command rather than a false value for showing, so both can sit in the
        // queue at once. With no view attached, show and then hide are both kept and replay in
        // that order when a view attaches.
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the return skips afterApply and leaves the navigation queued. The
        // next view to attach performs it once, and then it is removed.
        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.navigateUp();
        }

        // afterApply removes the one-shot command, so its apply method runs only for views that
        // attach while it is still queued, never for views attached at call time.
        viewCommands.afterApply(command);
    }

    @Override
    public void finishWithSuccess() {
        FinishWithSuccessCommand command = new FinishWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call, and the command is then dropped once for all of
        // them.
        for (LoginView view : views) {
            view.finishWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEnterpriseUserNotExist() {
        ShowEnterpriseUserNotExistCommand command = new ShowEnterpriseUserNotExistCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showEnterpriseUserNotExist();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEnterpriseUserNotMigrated() {
        ShowEnterpriseUserNotMigratedCommand command = new ShowEnterpriseUserNotMigratedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showEnterpriseUserNotMigrated();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnexpectedError() {
        ShowUnexpectedErrorCommand command = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showUnexpectedError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInvalidCredentialsError(String message) {
        // The message is held only until a view receives it, and it reaches the view unchanged,
        // null included.
        ShowInvalidCredentialsErrorCommand command = new ShowInvalidCredentialsErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showInvalidCredentialsError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showThrottlingError(int seconds) {
        // The seconds value reaches the view as given. Nothing here limits its range, so zero or a
        // negative number passes through as is.
        ShowThrottlingErrorCommand command = new ShowThrottlingErrorCommand(seconds);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showThrottlingError(seconds);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmailFieldError(String message) {
        // This strategy never replaces an earlier command. Two of these calls made while no view
        // is attached are both kept and both replay, oldest first.
        ShowEmailFieldErrorCommand command = new ShowEmailFieldErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showEmailFieldError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showKeyGenerationError(String message) {
        ShowKeyGenerationErrorCommand command = new ShowKeyGenerationErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showKeyGenerationError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorSnackBar(String error) {
        // Error and info snack bars are separate commands with the same one-shot strategy. An
        // error queued before an info message replays before it.
        ShowErrorSnackBarCommand command = new ShowErrorSnackBarCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showErrorSnackBar(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInfoSnackBar(String message) {
        ShowInfoSnackBarCommand command = new ShowInfoSnackBarCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showInfoSnackBar(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginBlockedDialog(Integer loginBlockedErrorCode) {
        // The code is a boxed Integer, so a null argument is stored and delivered as null.
        ShowLoginBlockedDialogCommand command = new ShowLoginBlockedDialogCommand(loginBlockedErrorCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showLoginBlockedDialog(loginBlockedErrorCode);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void startGoogleSignOnProcess(Intent googleSignInIntent) {
        // The command stores the Intent reference it was given. If no view is attached, that same
        // instance is handed to the first view that attaches.
        StartGoogleSignOnProcessCommand command = new StartGoogleSignOnProcessCommand(googleSignInIntent);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.startGoogleSignOnProcess(googleSignInIntent);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void tryToAuthenticateWithGoogle() {
        // These attempts carry no arguments, so whatever the view needs must come from its own
        // state.
        TryToAuthenticateWithGoogleCommand command = new TryToAuthenticateWithGoogleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.tryToAuthenticateWithGoogle();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void tryToAuthenticateWithApple() {
        TryToAuthenticateWithAppleCommand command = new TryToAuthenticateWithAppleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.tryToAuthenticateWithApple();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void makeGoogleClientSignedOut() {
        // The two sign-out calls are independent commands. A presenter that needs both must call
        // both, and each is delivered once.
        MakeGoogleClientSignedOutCommand command = new MakeGoogleClientSignedOutCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.makeGoogleClientSignedOut();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void makeFirebaseAuthManagerSignedOut() {
        MakeFirebaseAuthManagerSignedOutCommand command = new MakeFirebaseAuthManagerSignedOutCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.makeFirebaseAuthManagerSignedOut();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRequireTwoFactorVerificationScreen(String email, String encodedPasswordHex) {
        // Both strings stay in the command until a view receives the call, then leave the queue
        // with it.
        ShowRequireTwoFactorVerificationScreenCommand command = new ShowRequireTwoFactorVerificationScreenCommand(email, encodedPasswordHex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showRequireTwoFactorVerificationScreen(email, encodedPasswordHex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResetPasswordDialog(String email) {
        // The email is passed through unchanged to the reset dialog of each attached view, or to
        // the first view to attach.
        ShowResetPasswordDialogCommand command = new ShowResetPasswordDialogCommand(email);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showResetPasswordDialog(email);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResetPasswordLinkSuccessfullySent() {
        // A success notice with no arguments. If it is queued while detached, it is shown once
        // when a view attaches.
        ShowResetPasswordLinkSuccessfullySentCommand command = new ShowResetPasswordLinkSuccessfullySentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showResetPasswordLinkSuccessfullySent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSsoDomainSignInScreen(String ssoDomainToken, int requestCode, boolean flag) {
        // The request code and flag travel with the token unchanged; the two single sign-on screen
        // calls below follow the same pattern.
        ShowSsoDomainSignInScreenCommand command = new ShowSsoDomainSignInScreenCommand(ssoDomainToken, requestCode, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showSsoDomainSignInScreen(ssoDomainToken, requestCode, flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSingleSignOnSignUpScreen(String email, String firebaseToken, int requestCode, int origin, boolean flag) {
        // Arguments are stored and forwarded in the declared order: email, token, request code,
        // origin, flag. When changing the signature, keep the command fields, the constructor and
        // both call sites in step.
        ShowSingleSignOnSignUpScreenCommand command = new ShowSingleSignOnSignUpScreenCommand(email, firebaseToken, requestCode, origin, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showSingleSignOnSignUpScreen(email, firebaseToken, requestCode, origin, flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSingleSignOnSignInScreen(String firebaseToken, int requestCode, boolean flag) {
        // Takes the same token, request code and flag as the sign-up call but no email or origin.
        ShowSingleSignOnSignInScreenCommand command = new ShowSingleSignOnSignInScreenCommand(firebaseToken, requestCode, flag);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showSingleSignOnSignInScreen(firebaseToken, requestCode, flag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTeamRequestSetupScreen(AuthResponseModel authResponseModel) {
        // The command keeps the AuthResponseModel reference itself until a view receives it.
        ShowTeamRequestSetupScreenCommand command = new ShowTeamRequestSetupScreenCommand(authResponseModel);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showTeamRequestSetupScreen(authResponseModel);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEnterpriseSsoWebView(String url) {
        // The url string is delivered as given; nothing here checks its form.
        ShowEnterpriseSsoWebViewCommand command = new ShowEnterpriseSsoWebViewCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LoginView view : views) {
            view.showEnterpriseSsoWebView(url);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each inner command passes a tag and a strategy class to super and repeats the matching
     * LoginView call from apply. The queue calls apply when replaying to a view that attaches
     * later.
     */
    public class InitViewCommand extends ViewCommand<LoginView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.initView();
        }
    }

    /**
     * Carries its own tag, so the queue treats it as a different kind from InitViewCommand.
     */
    public class InitSSOCommand extends ViewCommand<LoginView> {
        InitSSOCommand() {
            super("initSSO", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.initSSO();
        }
    }

    /**
     * The final field makes a replay show exactly the state that was passed to showLoginState.
     */
    public class ShowLoginStateCommand extends ViewCommand<LoginView> {
        public final AuthResult loginState;

        ShowLoginStateCommand(AuthResult loginState) {
            super("showLoginState", AddToEndSingleStrategy.class);
            this.loginState = loginState;
        }

        @Override
        public void apply(LoginView view) {
            view.showLoginState(loginState);
        }
    }

    public class UpdateEmailFieldCommand extends ViewCommand<LoginView> {
        public final String email;

        UpdateEmailFieldCommand(String email) {
            super("updateEmailField", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(LoginView view) {
            view.updateEmailField(email);
        }
    }

    /**
     * The stored boolean is what a reattached view receives. Only the latest value survives in the
     * queue.
     */
    public class UpdateInputFieldsEnablingCommand extends ViewCommand<LoginView> {
        public final boolean enabled;

        UpdateInputFieldsEnablingCommand(boolean enabled) {
            super("updateInputFieldsEnabling", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LoginView view) {
            view.updateInputFieldsEnabling(enabled);
        }
    }

    /**
     * Built with OneExecutionStateStrategy, so the queue discards this command after its first
     * delivery.
     */
    public class ShowProgressDialogCommand extends ViewCommand<LoginView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<LoginView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.hideProgressDialog();
        }
    }

    public class NavigateUpCommand extends ViewCommand<LoginView> {
        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.navigateUp();
        }
    }

    public class FinishWithSuccessCommand extends ViewCommand<LoginView> {
        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.finishWithSuccess();
        }
    }

    public class ShowEnterpriseUserNotExistCommand extends ViewCommand<LoginView> {
        ShowEnterpriseUserNotExistCommand() {
            super("showEnterpriseUserNotExist", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showEnterpriseUserNotExist();
        }
    }

    public class ShowEnterpriseUserNotMigratedCommand extends ViewCommand<LoginView> {
        ShowEnterpriseUserNotMigratedCommand() {
            super("showEnterpriseUserNotMigrated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showEnterpriseUserNotMigrated();
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<LoginView> {
        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showUnexpectedError();
        }
    }

    /**
     * The message field holds the text until apply forwards it to a view.
     */
    public class ShowInvalidCredentialsErrorCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowInvalidCredentialsErrorCommand(String message) {
            super("showInvalidCredentialsError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showInvalidCredentialsError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<LoginView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showNetworkError();
        }
    }

    /**
     * seconds is a primitive int, so unlike the login-blocked code it can never be null.
     */
    public class ShowThrottlingErrorCommand extends ViewCommand<LoginView> {
        public final int seconds;

        ShowThrottlingErrorCommand(int seconds) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.seconds = seconds;
        }

        @Override
        public void apply(LoginView view) {
            view.showThrottlingError(seconds);
        }
    }

    public class ShowEmailFieldErrorCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowEmailFieldErrorCommand(String message) {
            super("showEmailFieldError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showEmailFieldError(message);
        }
    }

    public class ShowKeyGenerationErrorCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowKeyGenerationErrorCommand(String message) {
            super("showKeyGenerationError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showKeyGenerationError(message);
        }
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<LoginView> {
        public final String error;

        ShowErrorSnackBarCommand(String error) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(LoginView view) {
            view.showErrorSnackBar(error);
        }
    }

    public class ShowInfoSnackBarCommand extends ViewCommand<LoginView> {
        public final String message;

        ShowInfoSnackBarCommand(String message) {
            super("showInfoSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginView view) {
            view.showInfoSnackBar(message);
        }
    }

    /**
     * A boxed Integer field: null passed to showLoginBlockedDialog is stored and replayed as null.
     */
    public class ShowLoginBlockedDialogCommand extends ViewCommand<LoginView> {
        public final Integer loginBlockedErrorCode;

        ShowLoginBlockedDialogCommand(Integer loginBlockedErrorCode) {
            super("showLoginBlockedDialog", OneExecutionStateStrategy.class);
            this.loginBlockedErrorCode = loginBlockedErrorCode;
        }

        @Override
        public void apply(LoginView view) {
            view.showLoginBlockedDialog(loginBlockedErrorCode);
        }
    }

    /**
     * The Intent is held by reference until the command is applied.
     */
    public class StartGoogleSignOnProcessCommand extends ViewCommand<LoginView> {
        public final Intent googleSignInIntent;

        StartGoogleSignOnProcessCommand(Intent googleSignInIntent) {
            super("startGoogleSignOnProcess", OneExecutionStateStrategy.class);
            this.googleSignInIntent = googleSignInIntent;
        }

        @Override
        public void apply(LoginView view) {
            view.startGoogleSignOnProcess(googleSignInIntent);
        }
    }

    public class TryToAuthenticateWithGoogleCommand extends ViewCommand<LoginView> {
        TryToAuthenticateWithGoogleCommand() {
            super("tryToAuthenticateWithGoogle", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.tryToAuthenticateWithGoogle();
        }
    }

    public class TryToAuthenticateWithAppleCommand extends ViewCommand<LoginView> {
        TryToAuthenticateWithAppleCommand() {
            super("tryToAuthenticateWithApple", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.tryToAuthenticateWithApple();
        }
    }

    public class MakeGoogleClientSignedOutCommand extends ViewCommand<LoginView> {
        MakeGoogleClientSignedOutCommand() {
            super("makeGoogleClientSignedOut", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.makeGoogleClientSignedOut();
        }
    }

    public class MakeFirebaseAuthManagerSignedOutCommand extends ViewCommand<LoginView> {
        MakeFirebaseAuthManagerSignedOutCommand() {
            super("makeFirebaseAuthManagerSignedOut", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.makeFirebaseAuthManagerSignedOut();
        }
    }

    /**
     * The two fields are forwarded in the same order as the interface parameters.
     */
    public class ShowRequireTwoFactorVerificationScreenCommand extends ViewCommand<LoginView> {
        public final String email;
        public final String encodedPasswordHex;

        ShowRequireTwoFactorVerificationScreenCommand(String email, String encodedPasswordHex) {
            super("showRequireTwoFactorVerificationScreen", OneExecutionStateStrategy.class);
            this.email = email;
            this.encodedPasswordHex = encodedPasswordHex;
        }

        @Override
        public void apply(LoginView view) {
            view.showRequireTwoFactorVerificationScreen(email, encodedPasswordHex);
        }
    }

    public class ShowResetPasswordDialogCommand extends ViewCommand<LoginView> {
        public final String email;

        ShowResetPasswordDialogCommand(String email) {
            super("showResetPasswordDialog", OneExecutionStateStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(LoginView view) {
            view.showResetPasswordDialog(email);
        }
    }

    public class ShowResetPasswordLinkSuccessfullySentCommand extends ViewCommand<LoginView> {
        ShowResetPasswordLinkSuccessfullySentCommand() {
            super("showResetPasswordLinkSuccessfullySent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView view) {
            view.showResetPasswordLinkSuccessfullySent();
        }
    }

    /**
     * All three values are captured at construction and cannot change before apply.
     */
    public class ShowSsoDomainSignInScreenCommand extends ViewCommand<LoginView> {
        public final String ssoDomainToken;
        public final int requestCode;
        public final boolean flag;

        ShowSsoDomainSignInScreenCommand(String ssoDomainToken, int requestCode, boolean flag) {
            super("showSsoDomainSignInScreen", OneExecutionStateStrategy.class);
            this.ssoDomainToken = ssoDomainToken;
            this.requestCode = requestCode;
            this.flag = flag;
        }

        @Override
        public void apply(LoginView view) {
            view.showSsoDomainSignInScreen(ssoDomainToken, requestCode, flag);
        }
    }

    /**
     * The five fields mirror the interface parameters one for one, and apply passes them back in
     * the same order.
     */
    public class ShowSingleSignOnSignUpScreenCommand extends ViewCommand<LoginView> {
        public final String email;
        public final String firebaseToken;
        public final int requestCode;
        public final int origin;
        public final boolean flag;

        ShowSingleSignOnSignUpScreenCommand(String email, String firebaseToken, int requestCode, int origin, boolean flag) {
            super("showSingleSignOnSignUpScreen", OneExecutionStateStrategy.class);
            this.email = email;
            this.firebaseToken = firebaseToken;
            this.requestCode = requestCode;
            this.origin = origin;
            this.flag = flag;
        }

        @Override
        public void apply(LoginView view) {
            view.showSingleSignOnSignUpScreen(email, firebaseToken, requestCode, origin, flag);
        }
    }

    public class ShowSingleSignOnSignInScreenCommand extends ViewCommand<LoginView> {
        public final String firebaseToken;
        public final int requestCode;
        public final boolean flag;

        ShowSingleSignOnSignInScreenCommand(String firebaseToken, int requestCode, boolean flag) {
            super("showSingleSignOnSignInScreen", OneExecutionStateStrategy.class);
            this.firebaseToken = firebaseToken;
            this.requestCode = requestCode;
            this.flag = flag;
        }

        @Override
        public void apply(LoginView view) {
            view.showSingleSignOnSignInScreen(firebaseToken, requestCode, flag);
        }
    }

    /**
     * The response model is held until the first view receives it, then dropped with the command.
     */
    public class ShowTeamRequestSetupScreenCommand extends ViewCommand<LoginView> {
        public final AuthResponseModel authResponseModel;

        ShowTeamRequestSetupScreenCommand(AuthResponseModel authResponseModel) {
            super("showTeamRequestSetupScreen", OneExecutionStateStrategy.class);
            this.authResponseModel = authResponseModel;
        }

        @Override
        public void apply(LoginView view) {
            view.showTeamRequestSetupScreen(authResponseModel);
        }
    }

    /**
     * The url is kept final so a delayed delivery opens the same address the presenter gave.
     */
    public class ShowEnterpriseSsoWebViewCommand extends ViewCommand<LoginView> {
        public final String url;

        ShowEnterpriseSsoWebViewCommand(String url) {
            super("showEnterpriseSsoWebView", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(LoginView view) {
            view.showEnterpriseSsoWebView(url);
        }
    }
}
