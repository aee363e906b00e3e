/*
 * Replays ProTrialAccountContract calls through Moxy's command queue. Each method wraps its
 * arguments in a command and lets that command's strategy update the queue. It then forwards the
 * call to every attached view and lets the strategy settle the queue. With no view attached, the
 * method stops early, so the command stays queued and is applied once a view attaches.
 */
package com.server.auditor.ssh.client.contracts.auth;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the ProTrialAccountContract calls for views that attach later, each by its strategy.
 */
public class ProTrialAccountContractState extends MvpViewState<ProTrialAccountContract> implements ProTrialAccountContract {

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // The strategy edits the queue before any view sees the call; under AddToEndSingle an
        // earlier initView command is dropped, so only one is replayed.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which is what keeps the command waiting for a later
        // view.
        if (hasNotView()) {
            return;
        }

        for (ProTrialAccountContract view : views) {
            view.initView();
        }

        // For the one-execution commands this removes the command once delivered, so it does not
        // run again when a view reattaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void playConfettiAnimation() {
        PlayConfettiAnimationCommand command = new PlayConfettiAnimationCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProTrialAccountContract view : views) {
            view.playConfettiAnimation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishWithResult(int result) {
        FinishWithResultCommand command = new FinishWithResultCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProTrialAccountContract view : views) {
            view.finishWithResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<ProTrialAccountContract> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProTrialAccountContract view) {
            view.initView();
        }
    }

    public class PlayConfettiAnimationCommand extends ViewCommand<ProTrialAccountContract> {
        PlayConfettiAnimationCommand() {
            super("playConfettiAnimation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProTrialAccountContract view) {
            view.playConfettiAnimation();
        }
    }

    public class FinishWithResultCommand extends ViewCommand<ProTrialAccountContract> {
        /**
         * Kept so the same result value is passed when the command is replayed on a later view.
         */
        public final int result;

        FinishWithResultCommand(int result) {
            super("finishWithResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ProTrialAccountContract view) {
            view.finishWithResult(result);
        }
    }
}
