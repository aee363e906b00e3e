/*
 * Moxy view state that mirrors ResultView: each method builds a command, passes it to
 * viewCommands.beforeApply, forwards the call to every attached view, and then calls afterApply.
 * beforeApply and afterApply let the command's strategy manage the queue that Moxy replays when a
 * view attaches. initView is AddToEndSingle, so the latest one stays queued and is replayed to new
 * views; the other six commands are OneExecution and leave the queue once they have run on a view.
 */
package com.server.auditor.ssh.client.views;

import java.util.Calendar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ResultViewState extends MvpViewState<ResultView> implements ResultView {

    @Override
    public void completeProgressView() {
        CompleteProgressCommand command = new CompleteProgressCommand();
        // Queue first so the command is not lost when no view is attached at this moment.
        viewCommands.beforeApply(command);

        // Early return skips afterApply; for a one-shot command that means it stays queued and
        // runs once the next view attaches.
        if (hasNotView()) return;

        for (ResultView view : views) {
            view.completeProgressView();
        }

        // For OneExecution commands this removes the command after the views have executed it, so
        // a later attach will not repeat it.
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToErrorScreen() {
        NavigateToErrorCommand command = new NavigateToErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ResultView view : views) {
            view.navigateToErrorScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showExtensionNotAllowedMessage() {
        ShowExtensionNotAllowedCommand command = new ShowExtensionNotAllowedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ResultView view : views) {
            view.showExtensionNotAllowedMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToPlanOverviewScreen() {
        NavigateToPlanOverviewCommand command = new NavigateToPlanOverviewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ResultView view : views) {
            view.navigateToPlanOverviewScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // Calling initView twice leaves a single InitViewCommand at the end of the queue, so a
        // reattached view initialises once, not twice.
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ResultView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand command = new CloseFlowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ResultView view : views) {
            view.closeFlow();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToSuccessScreen(Calendar calendar) {
        // The Calendar reference is stored as given, so changes made to that object before replay
        // are seen by the view.
        NavigateToSuccessCommand command = new NavigateToSuccessCommand(calendar);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ResultView view : views) {
            view.navigateToSuccessScreen(calendar);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command classes carry the tag string passed to ViewCommand and the strategy class that
     * governs queue handling; apply replays the call on a view.
     */
    public class ShowExtensionNotAllowedCommand extends ViewCommand<ResultView> {

        ShowExtensionNotAllowedCommand() {
            super("showExtensionNotAllowedMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.showExtensionNotAllowedMessage();
        }
    }

    public class CloseFlowCommand extends ViewCommand<ResultView> {

        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.closeFlow();
        }
    }

    public class NavigateToPlanOverviewCommand extends ViewCommand<ResultView> {

        NavigateToPlanOverviewCommand() {
            super("navigateToPlanOverviewScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.navigateToPlanOverviewScreen();
        }
    }

    public class CompleteProgressCommand extends ViewCommand<ResultView> {

        CompleteProgressCommand() {
            super("completeProgressView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.completeProgressView();
        }
    }

    public class NavigateToErrorCommand extends ViewCommand<ResultView> {

        NavigateToErrorCommand() {
            super("navigateToErrorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.navigateToErrorScreen();
        }
    }

    /**
     * Holds the Calendar so a success screen opened after reattach still gets the value.
     */
    public class NavigateToSuccessCommand extends ViewCommand<ResultView> {
        public final Calendar calendar;

        NavigateToSuccessCommand(Calendar calendar) {
            super("navigateToSuccessScreen", OneExecutionStateStrategy.class);
            this.calendar = calendar;
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.navigateToSuccessScreen(calendar);
        }
    }

    /**
     * The one AddToEndSingle command here, giving initView a sticky place in the state.
     */
    public class InitViewCommand extends ViewCommand<ResultView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ResultView mvpView) {
            mvpView.initView();
        }
    }
}
