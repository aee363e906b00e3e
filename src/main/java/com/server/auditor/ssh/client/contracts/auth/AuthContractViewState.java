/*
 * Sits between a presenter and any attached AuthContractView. Each call is wrapped in a command,
 * passed through the queue's strategy, delivered to every attached view, then reported back to the
 * queue. initView, selectOption and updateContinueButtonEnabled use AddToEndSingleStrategy, so the
 * queue keeps only the newest of each kind and replays it to views that attach later. The four
 * navigation commands use OneExecutionStateStrategy, which keeps a command queued until a view has
 * received it once and then drops it.
 */
package com.server.auditor.ssh.client.contracts.auth;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the AuthContractView calls for views that attach later, each by its strategy.
 */
public class AuthContractViewState extends MvpViewState<AuthContractView> implements AuthContractView {

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // The command is queued before the attached-view check, so the call is recorded even when
        // no view is present.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the queued command waits for the next view to
        // attach.
        if (hasNotView()) {
            return;
        }

        for (AuthContractView view : views) {
            view.initView();
        }

        // For an AddToEndSingle command afterApply leaves the queue alone, so the newest initView
        // stays ready to replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void selectOption(int optionNumber) {
        // The option number is stored in the command so that a later replay passes the same value.
        // A new selectOption replaces the earlier one in the queue: selecting 1 and then 2 leaves
        // only 2 to replay.
        SelectOptionCommand command = new SelectOptionCommand(optionNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthContractView view : views) {
            view.selectOption(optionNumber);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateContinueButtonEnabled(boolean enabled) {
        UpdateContinueButtonEnabledCommand command = new UpdateContinueButtonEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthContractView view : views) {
            view.updateContinueButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateSignUp() {
        NavigateSignUpCommand command = new NavigateSignUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthContractView view : views) {
            view.navigateSignUp();
        }

        // OneExecutionStateStrategy removes the command here, so a view attaching later does not
        // navigate to sign-up again. If no view was attached, the early return kept the command
        // queued, and it runs once on the next attach instead.
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateLogin() {
        NavigateLoginCommand command = new NavigateLoginCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthContractView view : views) {
            view.navigateLogin();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateSuccessFree() {
        NavigateSuccessFreeCommand command = new NavigateSuccessFreeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthContractView view : views) {
            view.navigateSuccessFree();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AuthContractView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag and strategy class given to super decide how the queue treats this command. The
     * queue calls apply when replaying the command to a view that attaches later.
     */
    public class InitViewCommand extends ViewCommand<AuthContractView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthContractView view) {
            view.initView();
        }
    }

    /**
     * The value is kept in a final field because the command may be applied long after the
     * original call.
     */
    public class SelectOptionCommand extends ViewCommand<AuthContractView> {
        public final int optionNumber;

        SelectOptionCommand(int optionNumber) {
            super("selectOption", AddToEndSingleStrategy.class);
            this.optionNumber = optionNumber;
        }

        @Override
        public void apply(AuthContractView view) {
            view.selectOption(optionNumber);
        }
    }

    public class UpdateContinueButtonEnabledCommand extends ViewCommand<AuthContractView> {
        public final boolean enabled;

        UpdateContinueButtonEnabledCommand(boolean enabled) {
            super("updateContinueButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(AuthContractView view) {
            view.updateContinueButtonEnabled(enabled);
        }
    }

    /**
     * The navigation commands all follow this shape and differ only in their tag and in the view
     * method they call.
     */
    public class NavigateSignUpCommand extends ViewCommand<AuthContractView> {
        NavigateSignUpCommand() {
            super("navigateSignUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthContractView view) {
            view.navigateSignUp();
        }
    }

    public class NavigateLoginCommand extends ViewCommand<AuthContractView> {
        NavigateLoginCommand() {
            super("navigateLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthContractView view) {
            view.navigateLogin();
        }
    }

    public class NavigateSuccessFreeCommand extends ViewCommand<AuthContractView> {
        NavigateSuccessFreeCommand() {
            super("navigateSuccessFree", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthContractView view) {
            view.navigateSuccessFree();
        }
    }

    public class NavigateBackCommand extends ViewCommand<AuthContractView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthContractView view) {
            view.navigateBack();
        }
    }
}
