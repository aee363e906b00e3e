/*
 * Moxy view state for SuccessView: each call queues its command through beforeApply, forwards it
 * to attached views, and finishes with afterApply, returning early when no view is attached.
 * initView with its Calendar stays queued as screen state; closeFlow and the confetti animation
 * are one-shot and removed after running.
 */
package com.server.auditor.ssh.client.views;

import java.util.Calendar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SuccessViewState extends MvpViewState<SuccessView> implements SuccessView {

    @Override
    public void initView(Calendar calendar) {
        // Calling initView again replaces the queued one, so a reattached view gets the newest
        // Calendar.
        InitViewCommand command = new InitViewCommand(calendar);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SuccessView view : views) {
            view.initView(calendar);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand command = new CloseFlowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SuccessView view : views) {
            view.closeFlow();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void playConfettiAnimation() {
        PlayConfettiAnimationCommand command = new PlayConfettiAnimationCommand();
        viewCommands.beforeApply(command);

        // If detached, the confetti command waits and plays once on the next attach instead of
        // being lost.
        if (hasNotView()) return;

        for (SuccessView view : views) {
            view.playConfettiAnimation();
        }

        viewCommands.afterApply(command);
    }

    public class PlayConfettiAnimationCommand extends ViewCommand<SuccessView> {

        PlayConfettiAnimationCommand() {
            super("playConfettiAnimation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessView mvpView) {
            mvpView.playConfettiAnimation();
        }
    }

    /**
     * closeFlow is not replayed after it has run, so a recreated view does not close again.
     */
    public class CloseFlowCommand extends ViewCommand<SuccessView> {

        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessView mvpView) {
            mvpView.closeFlow();
        }
    }

    /**
     * Stores the Calendar reference passed in; apply hands that same object to the view.
     */
    public class InitViewCommand extends ViewCommand<SuccessView> {
        public final Calendar calendar;

        InitViewCommand(Calendar calendar) {
            super("initView", AddToEndSingleStrategy.class);
            this.calendar = calendar;
        }

        @Override
        public void apply(SuccessView mvpView) {
            mvpView.initView(calendar);
        }
    }
}
