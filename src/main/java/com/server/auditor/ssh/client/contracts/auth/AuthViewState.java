/*
 * Routes every AuthView call through Moxy's command queue so calls survive view detach and
 * reattach. Each method wraps its call in a command, registers it with viewCommands, forwards it
 * to every attached view, then reports it applied. Commands queued while no view is attached are
 * replayed later through their apply methods, and each command's strategy decides whether it stays
 * queued.
 */
package com.server.auditor.ssh.client.contracts.auth;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthViewState extends MvpViewState<AuthView> implements AuthView {

    @Override
    public void finishWithResult(int result) {
        FinishWithResultCommand finishWithResultCommand = new FinishWithResultCommand(result);
        // Queue first so the command is kept even when no view is attached; the strategy may drop
        // earlier commands with the same tag.
        viewCommands.beforeApply(finishWithResultCommand);

        // With no view attached, stop here; the queued command is replayed on attach, and skipping
        // afterApply keeps a one-shot command from being dropped unrun.
        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.finishWithResult(result);
        }

        // Lets the strategy act after delivery; for OneExecution this removes the command so it is
        // not replayed.
        viewCommands.afterApply(finishWithResultCommand);
    }

    @Override
    public void showTermiusOverviewToSignUp() {
        ShowTermiusOverviewToSignUpCommand showTermiusOverviewToSignUpCommand = new ShowTermiusOverviewToSignUpCommand();
        viewCommands.beforeApply(showTermiusOverviewToSignUpCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.showTermiusOverviewToSignUp();
        }

        viewCommands.afterApply(showTermiusOverviewToSignUpCommand);
    }

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // Same pattern as finishWithResult; AddToEndSingle keeps only the latest initView, so a
        // reattached view is initialised once.
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void markAnimationFinished() {
        MarkAnimationFinishedCommand markAnimationFinishedCommand = new MarkAnimationFinishedCommand();
        viewCommands.beforeApply(markAnimationFinishedCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.markAnimationFinished();
        }

        viewCommands.afterApply(markAnimationFinishedCommand);
    }

    @Override
    public void playConfettiAnimation() {
        PlayConfettiAnimationCommand playConfettiAnimationCommand = new PlayConfettiAnimationCommand();
        viewCommands.beforeApply(playConfettiAnimationCommand);

        if (hasNotView()) {
            return;
        }

        for (AuthView view : views) {
            view.playConfettiAnimation();
        }

        viewCommands.afterApply(playConfettiAnimationCommand);
    }

    /**
     * Holds the int result so a queued finish is replayed later with the same value.
     */
    public class FinishWithResultCommand extends ViewCommand<AuthView> {
        public final int result;

        FinishWithResultCommand(int result) {
            // The tag string identifies the command to its strategy; OneExecution removes it once
            // applied.
            super("finishWithResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.finishWithResult(result);
        }
    }

    public class ShowTermiusOverviewToSignUpCommand extends ViewCommand<AuthView> {

        ShowTermiusOverviewToSignUpCommand() {
            super("showTermiusOverviewToSignUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showTermiusOverviewToSignUp();
        }
    }

    public class InitViewCommand extends ViewCommand<AuthView> {

        InitViewCommand() {
            // AddToEndSingle keeps this command queued after it runs, replacing any earlier one
            // with the same tag.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.initView();
        }
    }

    public class MarkAnimationFinishedCommand extends ViewCommand<AuthView> {

        MarkAnimationFinishedCommand() {
            super("markAnimationFinished", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.markAnimationFinished();
        }
    }

    /**
     * Confetti plays once; a reattached view does not replay it.
     */
    public class PlayConfettiAnimationCommand extends ViewCommand<AuthView> {

        PlayConfettiAnimationCommand() {
            super("playConfettiAnimation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.playConfettiAnimation();
        }
    }
}
