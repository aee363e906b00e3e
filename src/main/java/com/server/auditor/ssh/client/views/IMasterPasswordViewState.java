/*
 * Implements IMasterPasswordView as a Moxy view state. Each call builds a command that carries its
 * arguments and records it in viewCommands under the strategy named in the command's constructor.
 * It then calls the same method directly on every attached view and tells viewCommands the command
 * has run. The four AddToEndSingle calls (initView, updateEmailField, showContinueWithEmailUI,
 * prepareViewForSSO) keep their latest instance for views that attach later. The other calls stay
 * queued only until one delivery happens. Unlike ChainHostEditViewState, each method inlines the
 * queue-and-deliver steps instead of sharing a helper, so a change to that sequence must be
 * repeated in every method.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the IMasterPasswordView calls for views that attach later, each by its strategy.
 */
public class IMasterPasswordViewState extends MvpViewState<IMasterPasswordView> implements IMasterPasswordView {

    @Override
    public void initView() {
        // A new instance is made per call. Under AddToEndSingle it replaces any earlier queued
        // InitViewCommand, so a view attaching after three calls sees initView once.
        InitViewCommand command = new InitViewCommand();
        // The command is recorded before the attachment check so the call is not lost when no view
        // is attached; the view gets it on attach.
        viewCommands.beforeApply(command);

        // The early return with no view also skips afterApply. That matters only for OneExecution
        // commands; this one stays queued either way.
        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            // This is a direct call rather than command.apply. The two paths must stay in step,
            // since Moxy replays through InitViewCommand.apply.
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateEmailField(String email) {
        // Example: updateEmailField("a") then updateEmailField("b") with no view attached leaves
        // one queued command carrying "b", which is what a later view shows.
        UpdateEmailFieldCommand command = new UpdateEmailFieldCommand(email);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same email string; with two views attached, both get it
        // before afterApply runs.
        for (IMasterPasswordView view : views) {
            view.updateEmailField(email);
        }

        // For this strategy afterApply leaves the command in place, so every later attach
        // re-applies the last email.
        viewCommands.afterApply(command);
    }

    @Override
    public void showContinueWithEmailUI(boolean isContinueWithEmail) {
        // The boolean is captured by value, so the queued command keeps the choice made at call
        // time; calling with true and then false keeps only false.
        ShowContinueWithEmailUICommand command = new ShowContinueWithEmailUICommand(isContinueWithEmail);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showContinueWithEmailUI(isContinueWithEmail);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void prepareViewForSSO() {
        // The command has no arguments, so repeated calls are indistinguishable. AddToEndSingle
        // keeps a single copy at the end of the queue, after any commands queued before the latest
        // call.
        PrepareViewForSSOCommand command = new PrepareViewForSSOCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Delivered to the views attached now; views attaching later get it from the queue, not
        // from this loop.
        for (IMasterPasswordView view : views) {
            view.prepareViewForSSO();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clearState() {
        // This is the first OneExecution method. Unlike the four above it must not persist, so
        // afterApply removes it once a view has run it.
        ClearStateCommand command = new ClearStateCommand();
        viewCommands.beforeApply(command);

        // While detached, the command stays queued and runs once when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Runs on each attached view. afterApply below then removes it from the queue, so a view
        // attached afterwards never sees it.
        for (IMasterPasswordView view : views) {
            view.clearState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginIsBlocked(Integer untilSeconds) {
        // untilSeconds is a boxed Integer and may be null; it is stored as given and passed on
        // without a check.
        ShowLoginIsBlockedCommand command = new ShowLoginIsBlockedCommand(untilSeconds);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showLoginIsBlocked(untilSeconds);
        }

        // Reached only when at least one view has run the command.
        viewCommands.afterApply(command);
    }

    @Override
    public void showInvalidPasswordError(String message) {
        // Messages queued while detached are kept in call order; two errors raised before attach
        // are both shown, not just the last.
        ShowInvalidPasswordErrorCommand command = new ShowInvalidPasswordErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showInvalidPasswordError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInvalidPassphraseError(String message) {
        // Handled the same one-shot way as the password error; a message queued while detached is
        // shown with the text given at call time.
        ShowInvalidPassphraseErrorCommand command = new ShowInvalidPassphraseErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showInvalidPassphraseError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPasswordFieldError(String message) {
        ShowPasswordFieldErrorCommand command = new ShowPasswordFieldErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showPasswordFieldError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRequireTwoFactorVerificationScreen(String email, String encodedPasswordHex) {
        // Both strings stay referenced by the queued command until a view runs it and afterApply
        // removes it.
        ShowRequireTwoFactorVerificationScreenCommand command = new ShowRequireTwoFactorVerificationScreenCommand(email, encodedPasswordHex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showRequireTwoFactorVerificationScreen(email, encodedPasswordHex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResetPasswordPopupDialog(String email) {
        ShowResetPasswordPopupDialogCommand command = new ShowResetPasswordPopupDialogCommand(email);
        // A reset-dialog request and a later instruction message are separate queued commands and
        // are replayed in call order.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showResetPasswordPopupDialog(email);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPasswordResetInstructionMessage() {
        ShowPasswordResetInstructionMessageCommand command = new ShowPasswordResetInstructionMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showPasswordResetInstructionMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSsoDomainSignInScreen(String ssoDomainToken, int ssoMode, boolean isSsoRequired) {
        // The three arguments travel together in one command, so a replay passes the token, mode
        // and required flag exactly as given to this call.
        ShowSsoDomainSignInScreenCommand command = new ShowSsoDomainSignInScreenCommand(ssoDomainToken, ssoMode, isSsoRequired);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showSsoDomainSignInScreen(ssoDomainToken, ssoMode, isSsoRequired);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEnterpriseSsoWebView(String url) {
        // The SSO web view request is queued like the other one-shot calls; if two URLs are
        // requested while detached, both calls reach the view in order on attach.
        ShowEnterpriseSsoWebViewCommand command = new ShowEnterpriseSsoWebViewCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            // The URL string is handed to the view unchanged; this class neither builds nor checks
            // it.
            view.showEnterpriseSsoWebView(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEnterpriseUserNotExist() {
        ShowEnterpriseUserNotExistCommand command = new ShowEnterpriseUserNotExistCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            // showEnterpriseUserNotExist and showEnterpriseUserNotMigrated share no command class,
            // so calling both while detached queues both.
            return;
        }

        for (IMasterPasswordView view : views) {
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

        for (IMasterPasswordView view : views) {
            view.showEnterpriseUserNotMigrated();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishFlow() {
        // finishFlow and finishFlowWithSuccess are separate commands, so if both are called before
        // a view attaches, both are queued and run in that order.
        FinishFlowCommand command = new FinishFlowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.finishFlow();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishFlowWithSuccess() {
        FinishFlowWithSuccessCommand command = new FinishFlowWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.finishFlowWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // Worked case: with no view attached, showProgressDialog then hideProgressDialog queues
        // two commands, and on attach the view runs show and then hide.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        // Order matters: if hide is queued before show, the replay leaves show as the last call
        // the view receives.
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.hideProgressDialog();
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

        for (IMasterPasswordView view : views) {
            // Each network error call is its own command. Three failures while detached replay
            // three times, since OneExecution does not merge duplicates.
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorSnackBar(String error) {
        ShowErrorSnackBarCommand command = new ShowErrorSnackBarCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showErrorSnackBar(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUserScheduledToDeleteDialog(String message) {
        // The message travels inside the command; nothing here limits its length or checks it for
        // null.
        ShowUserScheduledToDeleteDialogCommand command = new ShowUserScheduledToDeleteDialogCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showUserScheduledToDeleteDialog(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLogoutConfirmation() {
        ShowLogoutConfirmationCommand command = new ShowLogoutConfirmationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showLogoutConfirmation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDataLostWarning(String message) {
        // The logout confirmation and the data-loss warning are independent one-time commands;
        // they replay in the order these methods were called.
        ShowDataLostWarningCommand command = new ShowDataLostWarningCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showDataLostWarning(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void makeLogout() {
        // makeLogout is a one-time event. Called while detached, it is held and performed on the
        // next attach, not dropped.
        MakeLogoutCommand command = new MakeLogoutCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.makeLogout();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showThrottlingError(int untilSeconds) {
        // Takes a primitive int, so unlike showLoginIsBlocked it cannot carry null; zero or
        // negative values pass through unchanged.
        ShowThrottlingErrorCommand command = new ShowThrottlingErrorCommand(untilSeconds);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showThrottlingError(untilSeconds);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnexpectedError() {
        // With several views attached, each receives the call before afterApply removes the
        // command once.
        ShowUnexpectedErrorCommand command = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IMasterPasswordView view : views) {
            view.showUnexpectedError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The replay form of initView. Moxy calls apply on a newly attached view, so this must do what
     * the loop in initView does.
     */
    public class InitViewCommand extends ViewCommand<IMasterPasswordView> {
        /**
         * Constructors are package-private, so code outside this package gets these commands only
         * through the view-state methods.
         */
        InitViewCommand() {
            // The strategy class named here, not the interface annotation, is what viewCommands
            // consults in beforeApply and afterApply.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.initView();
        }
    }

    public class UpdateEmailFieldCommand extends ViewCommand<IMasterPasswordView> {
        /**
         * The field is public and final, so the value captured at call time cannot be reassigned
         * before a replay.
         */
        public final String email;

        UpdateEmailFieldCommand(String email) {
            super("updateEmailField", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.updateEmailField(email);
        }
    }

    public class ShowContinueWithEmailUICommand extends ViewCommand<IMasterPasswordView> {
        public final boolean isContinueWithEmail;

        ShowContinueWithEmailUICommand(boolean isContinueWithEmail) {
            super("showContinueWithEmailUI", AddToEndSingleStrategy.class);
            this.isContinueWithEmail = isContinueWithEmail;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showContinueWithEmailUI(isContinueWithEmail);
        }
    }

    public class PrepareViewForSSOCommand extends ViewCommand<IMasterPasswordView> {
        PrepareViewForSSOCommand() {
            super("prepareViewForSSO", AddToEndSingleStrategy.class);
        }

        /**
         * The replay target for prepareViewForSSO; since its strategy keeps the command, each
         * newly attached view runs this.
         */
        @Override
        public void apply(IMasterPasswordView view) {
            view.prepareViewForSSO();
        }
    }

    public class ClearStateCommand extends ViewCommand<IMasterPasswordView> {
        ClearStateCommand() {
            // OneExecutionStateStrategy appends the command on beforeApply and removes it on
            // afterApply, after its first delivery.
            super("clearState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.clearState();
        }
    }

    public class ShowLoginIsBlockedCommand extends ViewCommand<IMasterPasswordView> {
        /**
         * A nullable boxed value, matching the interface signature; apply hands it on unchanged.
         */
        public final Integer untilSeconds;

        ShowLoginIsBlockedCommand(Integer untilSeconds) {
            super("showLoginIsBlocked", OneExecutionStateStrategy.class);
            this.untilSeconds = untilSeconds;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showLoginIsBlocked(untilSeconds);
        }
    }

    public class ShowInvalidPasswordErrorCommand extends ViewCommand<IMasterPasswordView> {
        public final String message;

        ShowInvalidPasswordErrorCommand(String message) {
            super("showInvalidPasswordError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showInvalidPasswordError(message);
        }
    }

    public class ShowInvalidPassphraseErrorCommand extends ViewCommand<IMasterPasswordView> {
        public final String message;

        ShowInvalidPassphraseErrorCommand(String message) {
            super("showInvalidPassphraseError", OneExecutionStateStrategy.class);
            // Passphrase and password errors use distinct commands, so one does not displace the
            // other in the queue.
            this.message = message;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showInvalidPassphraseError(message);
        }
    }

    public class ShowPasswordFieldErrorCommand extends ViewCommand<IMasterPasswordView> {
        public final String message;

        ShowPasswordFieldErrorCommand(String message) {
            super("showPasswordFieldError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showPasswordFieldError(message);
        }
    }

    public class ShowRequireTwoFactorVerificationScreenCommand extends ViewCommand<IMasterPasswordView> {
        public final String email;
        /**
         * Kept as a String in whatever form the caller produced; this class neither reads nor
         * converts it.
         */
        public final String encodedPasswordHex;

        ShowRequireTwoFactorVerificationScreenCommand(String email, String encodedPasswordHex) {
            super("showRequireTwoFactorVerificationScreen", OneExecutionStateStrategy.class);
            this.email = email;
            this.encodedPasswordHex = encodedPasswordHex;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showRequireTwoFactorVerificationScreen(email, encodedPasswordHex);
        }
    }

    public class ShowResetPasswordPopupDialogCommand extends ViewCommand<IMasterPasswordView> {
        public final String email;

        ShowResetPasswordPopupDialogCommand(String email) {
            super("showResetPasswordPopupDialog", OneExecutionStateStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showResetPasswordPopupDialog(email);
        }
    }

    public class ShowPasswordResetInstructionMessageCommand extends ViewCommand<IMasterPasswordView> {
        ShowPasswordResetInstructionMessageCommand() {
            super("showPasswordResetInstructionMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showPasswordResetInstructionMessage();
        }
    }

    public class ShowSsoDomainSignInScreenCommand extends ViewCommand<IMasterPasswordView> {
        public final String ssoDomainToken;
        /**
         * ssoMode is a plain int passed through; only the view interprets its values.
         */
        public final int ssoMode;
        public final boolean isSsoRequired;

        ShowSsoDomainSignInScreenCommand(String ssoDomainToken, int ssoMode, boolean isSsoRequired) {
            super("showSsoDomainSignInScreen", OneExecutionStateStrategy.class);
            this.ssoDomainToken = ssoDomainToken;
            this.ssoMode = ssoMode;
            this.isSsoRequired = isSsoRequired;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showSsoDomainSignInScreen(ssoDomainToken, ssoMode, isSsoRequired);
        }
    }

    public class ShowEnterpriseSsoWebViewCommand extends ViewCommand<IMasterPasswordView> {
        public final String url;

        ShowEnterpriseSsoWebViewCommand(String url) {
            super("showEnterpriseSsoWebView", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showEnterpriseSsoWebView(url);
        }
    }

    public class ShowEnterpriseUserNotExistCommand extends ViewCommand<IMasterPasswordView> {
        ShowEnterpriseUserNotExistCommand() {
            super("showEnterpriseUserNotExist", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showEnterpriseUserNotExist();
        }
    }

    public class ShowEnterpriseUserNotMigratedCommand extends ViewCommand<IMasterPasswordView> {
        ShowEnterpriseUserNotMigratedCommand() {
            super("showEnterpriseUserNotMigrated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showEnterpriseUserNotMigrated();
        }
    }

    public class FinishFlowCommand extends ViewCommand<IMasterPasswordView> {
        FinishFlowCommand() {
            // FinishFlowCommand carries no result; the success variant is a separate class that
            // calls a different view method.
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.finishFlow();
        }
    }

    public class FinishFlowWithSuccessCommand extends ViewCommand<IMasterPasswordView> {
        FinishFlowWithSuccessCommand() {
            super("finishFlowWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.finishFlowWithSuccess();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<IMasterPasswordView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<IMasterPasswordView> {
        /**
         * Hide mirrors show as its own command. Neither strategy links the two, so the queue can
         * hold any mix of them.
         */
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.hideProgressDialog();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<IMasterPasswordView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<IMasterPasswordView> {
        public final String error;

        ShowErrorSnackBarCommand(String error) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showErrorSnackBar(error);
        }
    }

    public class ShowUserScheduledToDeleteDialogCommand extends ViewCommand<IMasterPasswordView> {
        public final String message;

        ShowUserScheduledToDeleteDialogCommand(String message) {
            super("showUserScheduledToDeleteDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showUserScheduledToDeleteDialog(message);
        }
    }

    public class ShowLogoutConfirmationCommand extends ViewCommand<IMasterPasswordView> {
        ShowLogoutConfirmationCommand() {
            super("showLogoutConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showLogoutConfirmation();
        }
    }

    public class ShowDataLostWarningCommand extends ViewCommand<IMasterPasswordView> {
        public final String message;

        ShowDataLostWarningCommand(String message) {
            super("showDataLostWarning", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showDataLostWarning(message);
        }
    }

    public class MakeLogoutCommand extends ViewCommand<IMasterPasswordView> {
        MakeLogoutCommand() {
            super("makeLogout", OneExecutionStateStrategy.class);
        }

        /**
         * apply calls only makeLogout; any confirmation step is a separate command queued by
         * showLogoutConfirmation.
         */
        @Override
        public void apply(IMasterPasswordView view) {
            view.makeLogout();
        }
    }

    public class ShowThrottlingErrorCommand extends ViewCommand<IMasterPasswordView> {
        public final int untilSeconds;

        ShowThrottlingErrorCommand(int untilSeconds) {
            // The int is copied into the command, so the count shown on replay is the one passed
            // at call time, not a live countdown.
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.untilSeconds = untilSeconds;
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showThrottlingError(untilSeconds);
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<IMasterPasswordView> {
        /**
         * Takes no arguments, like the other error commands, so two unexpected-error calls while
         * detached queue two identical commands.
         */
        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMasterPasswordView view) {
            view.showUnexpectedError();
        }
    }
}
