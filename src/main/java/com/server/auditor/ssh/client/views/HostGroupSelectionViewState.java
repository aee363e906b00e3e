/*
 * Moxy view state for host group selection: each call records a command in viewCommands, forwards
 * it to every attached view, then lets the command's strategy settle the queue. While no view is
 * attached, the early return leaves the command queued so Moxy can replay it when a view attaches.
 * Showing the group list uses AddToEndSingle, so the newest list replaces an earlier queued one;
 * navigating up and finishing the selection are one-shot commands dropped after they run once.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;
import com.server.auditor.ssh.client.models.HostBucketWrapper;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HostGroupSelectionViewState extends MvpViewState<HostGroupSelectionView> implements HostGroupSelectionView {

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        // With no view, afterApply is skipped, so a one-shot command stays queued until a view
        // attaches.
        if (hasNotView()) return;

        for (HostGroupSelectionView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showHostGroups(List<? extends ListItem> hostGroups) {
        // Tagged initView though it replays showHostGroups; calling twice before attach, e.g. with
        // lists A then B, leaves only the B command queued.
        InitViewCommand command = new InitViewCommand(hostGroups);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (HostGroupSelectionView view : views) {
            view.showHostGroups(hostGroups);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishSelection(HostBucketWrapper wrapper) {
        FinishSelectionCommand command = new FinishSelectionCommand(wrapper);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (HostGroupSelectionView view : views) {
            view.finishSelection(wrapper);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the chosen wrapper so the selection can still be delivered to a view that attaches
     * later.
     */
    public class FinishSelectionCommand extends ViewCommand<HostGroupSelectionView> {
        public final HostBucketWrapper wrapper;

        FinishSelectionCommand(HostBucketWrapper wrapper) {
            super("finishSelection", OneExecutionStateStrategy.class);
            this.wrapper = wrapper;
        }

        @Override
        public void apply(HostGroupSelectionView mvpView) {
            mvpView.finishSelection(wrapper);
        }
    }

    public class NavigateUpCommand extends ViewCommand<HostGroupSelectionView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostGroupSelectionView mvpView) {
            mvpView.navigateUp();
        }
    }

    public class InitViewCommand extends ViewCommand<HostGroupSelectionView> {
        public final List<? extends ListItem> hostGroups;

        InitViewCommand(List<? extends ListItem> hostGroups) {
            super("initView", AddToEndSingleStrategy.class);
            this.hostGroups = hostGroups;
        }

        @Override
        public void apply(HostGroupSelectionView mvpView) {
            mvpView.showHostGroups(hostGroups);
        }
    }
}
