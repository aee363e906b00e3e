/*
 * Stands between a presenter and every attached ConnectionProgressPrototypeView. Each call is
 * wrapped in a ViewCommand, handed to the command queue, sent to each attached view, and then
 * reported back to the queue. The strategy class given to each command decides what stays queued.
 * AddToEndSingleStrategy keeps only the newest showInitialState and replays it to views that
 * attach later. OneExecutionStateStrategy keeps a command only until it has been delivered once.
 * Calls made while no view is attached return early and wait in the queue.
 */
package com.server.auditor.ssh.client.debug;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Queues the ConnectionProgressPrototypeView calls so a view attached later still receives them. */
public class ConnectionProgressPrototypeViewState extends MvpViewState<ConnectionProgressPrototypeView> implements ConnectionProgressPrototypeView {

    @Override
    public void showInitialState() {
        ShowInitialStateCommand command = new ShowInitialStateCommand();
        // beforeApply has to run before the early return, because it is what queues the command.
        // For this strategy it first drops any earlier ShowInitialStateCommand, so three resets in
        // a row leave one queued.
        viewCommands.beforeApply(command);

        // With no view attached, the command waits in the queue, and a view that attaches later
        // receives it then.
        if (hasNotView()) return;

        // views holds every attached view, so each one receives the call once.
        for (ConnectionProgressPrototypeView view : views) {
            view.showInitialState();
        }

        // Runs only after delivery. For AddToEndSingle the command stays queued, so a recreated
        // view is still reset.
        viewCommands.afterApply(command);
    }

    public class ShowInitialStateCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        ShowInitialStateCommand() {
            // The tag names the method, and the strategy class sets how the queue treats this
            // command.
            super("showInitialState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            // apply is what the queue runs when it replays the command to a newly attached view.
            view.showInitialState();
        }
    }

    @Override
    public void addIdentityStep() {
        // Unlike the reset, no earlier command is dropped. Two calls made while detached queue two
        // commands, and an attaching view adds two identity steps.
        AddIdentityStepCommand command = new AddIdentityStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.addIdentityStep();
        }

        // OneExecutionStateStrategy removes the command here, so a view that attaches later does
        // not get it again.
        viewCommands.afterApply(command);
    }

    public class AddIdentityStepCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        AddIdentityStepCommand() {
            super("addIdentityStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.addIdentityStep();
        }
    }

    @Override
    public void addKeyStep() {
        // Follows the same path as addIdentityStep: a key step queued while detached is added on
        // attach and not replayed after that.
        AddKeyStepCommand command = new AddKeyStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.addKeyStep();
        }

        viewCommands.afterApply(command);
    }

    public class AddKeyStepCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        AddKeyStepCommand() {
            super("addKeyStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.addKeyStep();
        }
    }

    @Override
    public void addPasswordStep() {
        // Each call queues its own command, so order holds. Identity and then password, both
        // called while detached, arrive in that order.
        AddPasswordStepCommand command = new AddPasswordStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.addPasswordStep();
        }

        viewCommands.afterApply(command);
    }

    public class AddPasswordStepCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        AddPasswordStepCommand() {
            super("addPasswordStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.addPasswordStep();
        }
    }

    @Override
    public void addInteractiveStep() {
        // An interactive step requested with no view attached is delivered on the next attach,
        // once.
        AddInteractiveStepCommand command = new AddInteractiveStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.addInteractiveStep();
        }

        viewCommands.afterApply(command);
    }

    public class AddInteractiveStepCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        AddInteractiveStepCommand() {
            super("addInteractiveStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.addInteractiveStep();
        }
    }

    @Override
    public void addFingerprintStep() {
        // A fingerprint step follows the same one-shot rule as the other add calls.
        AddFingerprintStepCommand command = new AddFingerprintStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.addFingerprintStep();
        }

        viewCommands.afterApply(command);
    }

    public class AddFingerprintStepCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        AddFingerprintStepCommand() {
            super("addFingerprintStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.addFingerprintStep();
        }
    }

    @Override
    public void markSuccess() {
        // Queued commands replay in order, so markSuccess called after addKeyStep while detached
        // still reaches the view after that add.
        MarkSuccessCommand command = new MarkSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.markSuccess();
        }

        viewCommands.afterApply(command);
    }

    public class MarkSuccessCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        MarkSuccessCommand() {
            super("markSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.markSuccess();
        }
    }

    @Override
    public void markFailed() {
        // A failure mark is delivered once, like a success mark, and is then removed from the
        // queue.
        MarkFailedCommand command = new MarkFailedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.markFailed();
        }

        viewCommands.afterApply(command);
    }

    public class MarkFailedCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        MarkFailedCommand() {
            super("markFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.markFailed();
        }
    }

    @Override
    public void showProgress() {
        // Progress visibility is one-shot as well. A view that attaches after delivery does not
        // receive it again.
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ConnectionProgressPrototypeView view : views) {
            view.hideProgress();
        }

        // Once this hide has been delivered, the queue drops it, so only showInitialState remains
        // for later views.
        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<ConnectionProgressPrototypeView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConnectionProgressPrototypeView view) {
            view.hideProgress();
        }
    }
}
