/*
 * Implements PortForwardingHostSelectorView as a Moxy view state, built the same way as the rule
 * form's. Every call becomes a command, passes through the private apply, is queued in
 * viewCommands and is sent to each attached view. Commands built with AddToEndSingleStrategy stay
 * queued to rebuild a new view. The id result and the back navigation use
 * OneExecutionStateStrategy and leave the queue after one delivery.
 */
package com.server.auditor.ssh.client.views.portforwardingwizard;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Keeps the commands for PortForwardingHostSelectorView: AddToEndSingle ones are replayed to a view that attaches. */
public class PortForwardingHostSelectorViewState extends MvpViewState<PortForwardingHostSelectorView> implements PortForwardingHostSelectorView {

    @Override
    public void initPathManager() {
        apply(new InitPathManagerCommand());
    }

    @Override
    public void updatePathView(long id) {
        apply(new UpdatePathViewCommand(id));
    }

    @Override
    public void setResultAndNavigateUp(long id) {
        apply(new SetResultAndNavigateUpCommand(id));
    }

    @Override
    public void initView() {
        apply(new InitViewCommand());
    }

    @Override
    public void initHostsList(List<ListItem> containersList) {
        apply(new InitHostsListCommand(containersList));
    }

    @Override
    public void showPreviousScreen() {
        apply(new ShowPreviousScreenCommand());
    }

    /**
     * Queue first, then deliver: when no view is attached it returns before afterApply, so even
     * one-time commands wait for the next view.
     */
    private void apply(ViewCommand<PortForwardingHostSelectorView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PortForwardingHostSelectorView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries no data; it is queued with AddToEndSingleStrategy, so a re-attached view is asked to
     * set up its path manager again.
     */
    public class InitPathManagerCommand extends ViewCommand<PortForwardingHostSelectorView> {

        InitPathManagerCommand() {
            super("initPathManager", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.initPathManager();
        }
    }

    /**
     * Repeated updatePathView calls keep only the newest id in the queue; for ids 3 then 7, a
     * re-attached view is told 7 only.
     */
    public class UpdatePathViewCommand extends ViewCommand<PortForwardingHostSelectorView> {
        public final long id;

        UpdatePathViewCommand(long id) {
            super("updatePathView", AddToEndSingleStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.updatePathView(id);
        }
    }

    /**
     * One-time: if sent while detached it waits, then the first view to attach receives the id
     * once and the command is removed, so the result is not returned twice.
     */
    public class SetResultAndNavigateUpCommand extends ViewCommand<PortForwardingHostSelectorView> {
        public final long id;

        SetResultAndNavigateUpCommand(long id) {
            super("setResultAndNavigateUp", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.setResultAndNavigateUp(id);
        }
    }

    public class InitViewCommand extends ViewCommand<PortForwardingHostSelectorView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.initView();
        }
    }

    /**
     * Stores the caller's list reference without copying, so any changes made to that list after
     * the call are what a later replay hands to the view.
     */
    public class InitHostsListCommand extends ViewCommand<PortForwardingHostSelectorView> {
        public final List<ListItem> containersList;

        InitHostsListCommand(List<ListItem> containersList) {
            super("initHostsList", AddToEndSingleStrategy.class);
            this.containersList = containersList;
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.initHostsList(containersList);
        }
    }

    public class ShowPreviousScreenCommand extends ViewCommand<PortForwardingHostSelectorView> {

        ShowPreviousScreenCommand() {
            super("showPreviousScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.showPreviousScreen();
        }
    }
}
