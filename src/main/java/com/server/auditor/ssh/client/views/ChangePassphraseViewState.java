/*
 * Lets a presenter call ChangePassphraseView whether or not a view is attached, using Moxy's
 * queued-command pattern. Each method wraps its arguments in a ViewCommand and hands it to
 * viewCommands.beforeApply. If a view is attached, it forwards the call to each one and then calls
 * afterApply, and the command's strategy decides what stays queued. One-execution commands left
 * queued while no view is attached are applied once on the next attach, and add-to-end-single
 * commands stay queued and are replayed on every attach.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands are inherited from MvpViewState: views holds the attached views,
 * viewCommands the queue the strategies manage.
 */
public class ChangePassphraseViewState extends MvpViewState<ChangePassphraseView> implements ChangePassphraseView {
    @Override
    public void showChangePassphraseError() {
        ViewCommand<ChangePassphraseView> command = new ShowChangePassphraseErrorCommand();
        // Queued before the view check so the call is not lost when no view is attached.
        viewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply, leaving this one-execution
        // command queued until a view attaches; it is then applied once.
        if (hasNotView()) {
            return;
        }

        // Attached views are called directly; the queued command only matters for views that
        // attach later.
        for(ChangePassphraseView view : views) {
            view.showChangePassphraseError();
        }

        // afterApply lets the strategy drop a one-execution command now that it has been
        // delivered, or keep an add-to-end-single one for replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void prepareViewForSso() {
        // PrepareViewForSsoCommand is add-to-end-single: a second call removes the earlier queued
        // copy, so the queue holds at most one, placed at the end.
        ViewCommand<ChangePassphraseView> command = new PrepareViewForSsoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.prepareViewForSso();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showIncorrectOldPassphraseError() {
        ViewCommand<ChangePassphraseView> command = new ShowIncorrectOldPassphraseErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showIncorrectOldPassphraseError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clearSensitiveData() {
        // One-execution, so clearing runs once on the views attached now, or once on the next
        // attach, and is not replayed after that.
        ViewCommand<ChangePassphraseView> command = new ClearSensitiveDataCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.clearSensitiveData();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // InitViewCommand stays queued after apply, so every view that attaches, including a
        // recreated one, is initialized again.
        ViewCommand<ChangePassphraseView> command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showChangePasswordBlocked() {
        ViewCommand<ChangePassphraseView> command = new ShowChangePasswordBlockedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showChangePasswordBlocked();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        // NavigateUpCommand is dropped after delivery, so a view that reattaches later does not
        // navigate up a second time.
        ViewCommand<ChangePassphraseView> command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ViewCommand<ChangePassphraseView> command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnexpectedError() {
        ViewCommand<ChangePassphraseView> command = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showUnexpectedError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // Both progress commands are one-execution. If show runs while a view is attached and that
        // view is then recreated, show is not replayed and the new view has no dialog. If show and
        // hide are both called while detached, both are applied in that order on attach.
        ViewCommand<ChangePassphraseView> command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTwoFactorVerifyCodeScreen(String userName, String sessionToken) {
        // The user name and session token sit in the command until it is applied; with no attached
        // view that lasts until the next attach.
        ViewCommand<ChangePassphraseView> command = new ShowTwoFactorVerifyCodeScreenCommand(userName, sessionToken);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showTwoFactorVerifyCodeScreen(userName, sessionToken);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        ViewCommand<ChangePassphraseView> command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showIncorrectOldPasswordError() {
        ViewCommand<ChangePassphraseView> command = new ShowIncorrectOldPasswordErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showIncorrectOldPasswordError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorSnackBar(String message) {
        // message is passed through unchanged; no null or empty check is made here.
        ViewCommand<ChangePassphraseView> command = new ShowErrorSnackBarCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showErrorSnackBar(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showThrottlingError(int throttleCode) {
        // throttleCode is passed on as given; its value is not checked here.
        ViewCommand<ChangePassphraseView> command = new ShowThrottlingErrorCommand(throttleCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ChangePassphraseView view : views) {
            view.showThrottlingError(throttleCode);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showChangePasswordError() {
        ViewCommand<ChangePassphraseView> command = new ShowChangePasswordErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePassphraseView view : views) {
            view.showChangePasswordError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishWithSuccess() {
        ViewCommand<ChangePassphraseView> command = new FinishWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePassphraseView view : views) {
            view.finishWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * These inner classes are not static, so each command keeps a reference to this view state.
     * Their constructors are package-private, so only code in this package builds them.
     */
    public class ShowChangePassphraseErrorCommand extends ViewCommand<ChangePassphraseView> {

        ShowChangePassphraseErrorCommand() {
            // The first argument is the command's tag string; the second names the strategy class
            // the queue uses for it.
            super("showChangePassphraseError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showChangePassphraseError();
        }
    }

    public class PrepareViewForSsoCommand extends ViewCommand<ChangePassphraseView> {

        PrepareViewForSsoCommand() {
            super("prepareViewForSSO", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.prepareViewForSso();
        }
    }

    public class ShowIncorrectOldPassphraseErrorCommand extends ViewCommand<ChangePassphraseView> {

        ShowIncorrectOldPassphraseErrorCommand() {
            super("showIncorrectOldPassphraseError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showIncorrectOldPassphraseError();
        }
    }

    public class ClearSensitiveDataCommand extends ViewCommand<ChangePassphraseView> {

        ClearSensitiveDataCommand() {
            super("clearSensitiveData", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.clearSensitiveData();
        }
    }

    public class InitViewCommand extends ViewCommand<ChangePassphraseView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.initView();
        }
    }

    public class FinishWithSuccessCommand extends ViewCommand<ChangePassphraseView> {

        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.finishWithSuccess();
        }
    }

    public class ShowChangePasswordErrorCommand extends ViewCommand<ChangePassphraseView> {

        ShowChangePasswordErrorCommand() {
            super("showChangePasswordError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showChangePasswordError();
        }
    }

    public class ShowChangePasswordBlockedCommand extends ViewCommand<ChangePassphraseView> {

        ShowChangePasswordBlockedCommand() {
            super("showChangePasswordBlocked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showChangePasswordBlocked();
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<ChangePassphraseView> {

        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showUnexpectedError();
        }
    }

    public class ShowThrottlingErrorCommand extends ViewCommand<ChangePassphraseView> {
        /**
         * Final, so the deferred apply passes the value given when the command was queued.
         */
        public final int throttleCode;

        ShowThrottlingErrorCommand(int throttleCode) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.throttleCode = throttleCode;
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showThrottlingError(throttleCode);
        }
    }

    public class ShowIncorrectOldPasswordErrorCommand extends ViewCommand<ChangePassphraseView> {

        ShowIncorrectOldPasswordErrorCommand() {
            super("showIncorrectOldPasswordError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showIncorrectOldPasswordError();
        }
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<ChangePassphraseView> {
        public final String message;

        ShowErrorSnackBarCommand(String message) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showErrorSnackBar(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ChangePassphraseView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showNetworkError();
        }
    }

    public class NavigateUpCommand extends ViewCommand<ChangePassphraseView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.navigateUp();
        }
    }

    public class ShowTwoFactorVerifyCodeScreenCommand extends ViewCommand<ChangePassphraseView> {
        /**
         * Both values are public final fields, readable by anything holding the command while it
         * waits in the queue.
         */
        public final String userName;
        public final String sessionToken;

        ShowTwoFactorVerifyCodeScreenCommand(String userName, String sessionToken) {
            super("showTwoFactorVerifyCodeScreen",
                    OneExecutionStateStrategy.class);
            this.userName = userName;
            this.sessionToken = sessionToken;
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showTwoFactorVerifyCodeScreen(userName, sessionToken);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<ChangePassphraseView> {

        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            view.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<ChangePassphraseView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePassphraseView view) {
            // apply is what runs for a view that attaches while this command is still queued.
            view.hideProgressDialog();
        }
    }
}
