/*
 * Relays logout screen commands to each attached LogoutView and keeps a Moxy command queue for
 * views that attach later. Each interface method builds an inner ViewCommand and queues it with
 * beforeApply. It returns when no view is attached; otherwise it calls the method on each view and
 * then afterApply. cancelLogout and continueLogout are one-shot and leave the queue after running.
 * initViews and updateBiometricKeysCount use AddToEndSingleStrategy, so only their latest calls
 * are kept and replayed.
 */
package com.server.auditor.ssh.client.keys.generate.viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LogoutViewState extends MvpViewState<LogoutView> implements LogoutView {
    @Override
    public void continueLogout() {
        ContinueLogoutCommand continueLogoutCommand = new ContinueLogoutCommand();
        // Queued before the attach check, so a continue request made while detached is delivered
        // once a view attaches.
        viewCommands.beforeApply(continueLogoutCommand);

        // Returning here skips afterApply, leaving the one-shot command queued for the next
        // attach.
        if (hasNotView()) {
            return;
        }

        for (LogoutView view : views) {
            view.continueLogout();
        }

        viewCommands.afterApply(continueLogoutCommand);
    }

    @Override
    public void updateBiometricKeysCount(int count) {
        UpdateBiometricKeysCountCommand updateBiometricKeysCountCommand = new UpdateBiometricKeysCountCommand(count);
        // Example: updateBiometricKeysCount(3) and then updateBiometricKeysCount(1) with no view
        // attached leave one queued command with count 1, and that count is shown on attach.
        viewCommands.beforeApply(updateBiometricKeysCountCommand);

        if (hasNotView()) {
            return;
        }

        for (LogoutView view : views) {
            view.updateBiometricKeysCount(count);
        }

        viewCommands.afterApply(updateBiometricKeysCountCommand);
    }

    @Override
    public void initViews() {
        InitViewsCommand initViewsCommand = new InitViewsCommand();
        // initViews stays in the queue after running, so a recreated view is set up again on
        // attach.
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) {
            return;
        }

        for (LogoutView view : views) {
            view.initViews();
        }

        viewCommands.afterApply(initViewsCommand);
    }

    @Override
    public void cancelLogout() {
        CancelLogoutCommand cancelLogoutCommand = new CancelLogoutCommand();
        // Cancel is one-shot: removed after it runs, so a reattaching view does not cancel again.
        viewCommands.beforeApply(cancelLogoutCommand);

        if (hasNotView()) {
            return;
        }

        for (LogoutView view : views) {
            view.cancelLogout();
        }

        viewCommands.afterApply(cancelLogoutCommand);
    }

    /**
     * One-shot command with no data; its tag only identifies it in the queue.
     */
    public class CancelLogoutCommand extends ViewCommand<LogoutView> {

        CancelLogoutCommand() {
            super("cancelLogout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.cancelLogout();
        }
    }

    public class ContinueLogoutCommand extends ViewCommand<LogoutView> {

        ContinueLogoutCommand() {
            super("continueLogout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.continueLogout();
        }
    }

    public class UpdateBiometricKeysCountCommand extends ViewCommand<LogoutView> {

        /**
         * The latest biometric key count, replayed to each view that attaches.
         */
        public final int count;

        UpdateBiometricKeysCountCommand(int count) {
            // Sharing the tag updateBiometricKeysCount lets a newer count replace this command in
            // the queue.
            super("updateBiometricKeysCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.updateBiometricKeysCount(count);
        }
    }

    public class InitViewsCommand extends ViewCommand<LogoutView> {

        InitViewsCommand() {
            // The tag initViews with AddToEndSingleStrategy keeps a single setup command queued.
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LogoutView mvpView) {
            mvpView.initViews();
        }
    }
}
