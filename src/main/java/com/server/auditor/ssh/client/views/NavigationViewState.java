/*
 * Queues each NavigationView3 call as a Moxy ViewCommand and forwards it to every attached view,
 * so a presenter can make calls while no view is attached. Every method builds its command, hands
 * it to beforeApply, stops if no view is attached, forwards the call, then calls afterApply.
 * initView is kept as the latest of its kind for replay; the other three calls run once.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NavigationViewState extends MvpViewState<NavigationView3> implements NavigationView3 {

    @Override
    public void navigateToSecureVaultScreen() {
        NavigateToSecureVaultCommand navigateToSecureVaultCommand = new NavigateToSecureVaultCommand();
        // Queuing comes before the attached-view check, so a call made while detached is not lost
        // but is applied when a view attaches.
        this.viewCommands.beforeApply(navigateToSecureVaultCommand);

        if (this.hasNotView()) {
            // Returning here skips afterApply, which keeps a one-execution command queued for the
            // next view.
            return;
        }

        for (NavigationView3 view : this.views) {
            view.navigateToSecureVaultScreen();
        }

        // For OneExecutionStateStrategy, afterApply removes the command, so a reattached view does
        // not navigate again.
        this.viewCommands.afterApply(navigateToSecureVaultCommand);
    }

    public class NavigateToSecureVaultCommand extends ViewCommand<NavigationView3> {
        NavigateToSecureVaultCommand() {
            // The tag names the view method, and the strategy class decides how the queue keeps
            // this command.
            super("navigateToSecureVaultScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView3 mvpView) {
            mvpView.navigateToSecureVaultScreen();
        }
    }

    @Override
    public void navigateToSecureSyncSetupScreen() {
        NavigateToSecureSyncSetupCommand navigateToSecureSyncSetupCommand = new NavigateToSecureSyncSetupCommand();
        this.viewCommands.beforeApply(navigateToSecureSyncSetupCommand);

        if (this.hasNotView()) {
            return;
        }

        for (NavigationView3 view : this.views) {
            view.navigateToSecureSyncSetupScreen();
        }

        this.viewCommands.afterApply(navigateToSecureSyncSetupCommand);
    }

    public class NavigateToSecureSyncSetupCommand extends ViewCommand<NavigationView3> {
        NavigateToSecureSyncSetupCommand() {
            super("navigateToSecureSyncSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView3 mvpView) {
            mvpView.navigateToSecureSyncSetupScreen();
        }
    }

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        this.viewCommands.beforeApply(initViewCommand);

        if (this.hasNotView()) {
            return;
        }

        for (NavigationView3 view : this.views) {
            view.initView();
        }

        this.viewCommands.afterApply(initViewCommand);
    }

    public class InitViewCommand extends ViewCommand<NavigationView3> {
        InitViewCommand() {
            // AddToEndSingleStrategy drops any earlier InitViewCommand before appending this one,
            // so only the newest initView is replayed.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NavigationView3 mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void finishFlow() {
        FinishFlowCommand finishFlowCommand = new FinishFlowCommand();
        this.viewCommands.beforeApply(finishFlowCommand);

        if (this.hasNotView()) {
            return;
        }

        for (NavigationView3 view : this.views) {
            view.finishFlow();
        }

        this.viewCommands.afterApply(finishFlowCommand);
    }

    public class FinishFlowCommand extends ViewCommand<NavigationView3> {
        FinishFlowCommand() {
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView3 mvpView) {
            mvpView.finishFlow();
        }
    }
}
