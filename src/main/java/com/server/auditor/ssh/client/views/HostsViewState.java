/*
 * Lets a presenter drive HostsView whether or not a view is attached, using Moxy's queued-command
 * pattern. Each method builds a command carrying its arguments and queues it through beforeApply.
 * It returns early when no view is attached; otherwise it forwards the call to each attached view
 * and calls afterApply. Each command's strategy matches its annotation in HostsView: updateList,
 * showRecyclerViewScreen and initView stay queued for replay, and the rest are delivered once and
 * dropped.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;
import com.server.auditor.ssh.client.models.Host;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * views and viewCommands come from MvpViewState: the attached views and the command queue.
 */
public class HostsViewState extends MvpViewState<HostsView> implements HostsView {
    @Override
    public void connectToSelectedHost(Host host) {
        // The host is held by reference in the command until it is applied; with no attached view
        // that is until the next attach.
        ViewCommand<HostsView> command = new ConnectToSelectedHostCommand(host);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued and is applied
        // once when a view attaches.
        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.connectToSelectedHost(host);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateList(List<? extends ListItem> hostGroups, Long selectedHostGroupId) {
        // Worked order: initView, updateList(A), showRecyclerViewScreen, then updateList(B) leaves
        // the queue as initView, showRecyclerViewScreen, updateList(B). A reattached view
        // therefore gets list B, applied last.
        ViewCommand<HostsView> command = new UpdateListCommand(hostGroups, selectedHostGroupId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.updateList(hostGroups, selectedHostGroupId);
        }

        // Keeps the command queued for replay, since its strategy is add-to-end-single.
        viewCommands.afterApply(command);
    }

    @Override
    public void openCloudScreen() {
        ViewCommand<HostsView> command = new OpenCloudScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.openCloudScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openLocalDirectorySelectorScreen() {
        ViewCommand<HostsView> command = new OpenLocalDirectorySelectorScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.openLocalDirectorySelectorScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRecyclerViewScreen() {
        ViewCommand<HostsView> command = new ShowRecyclerViewScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.showRecyclerViewScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        ViewCommand<HostsView> command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        // Dropped after delivery, so a recreated view is not navigated up again.
        ViewCommand<HostsView> command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openEditHostScreen(Host host) {
        // Delivered like connectToSelectedHost: if no view is attached now, the host reaches the
        // next view to attach, once.
        ViewCommand<HostsView> command = new OpenEditHostScreenCommand(host);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {
            view.openEditHostScreen(host);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openNewHostScreen() {
        ViewCommand<HostsView> command = new OpenNewHostScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(HostsView view : views) {

            view.openNewHostScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single: repeated calls leave one copy queued, and it is replayed on each attach
     * after the commands queued before it.
     */
    public class ShowRecyclerViewScreenCommand extends ViewCommand<HostsView> {

        ShowRecyclerViewScreenCommand() {
            super("showRecyclerViewScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HostsView view) {
            view.showRecyclerViewScreen();
        }
    }

    public class NavigateUpCommand extends ViewCommand<HostsView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsView view) {
            view.navigateUp();
        }
    }

    public class InitViewCommand extends ViewCommand<HostsView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HostsView view) {
            view.initView();
        }
    }

    public class OpenCloudScreenCommand extends ViewCommand<HostsView> {

        OpenCloudScreenCommand() {
            super("openCloudScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsView view) {
            view.openCloudScreen();
        }
    }

    public class OpenEditHostScreenCommand extends ViewCommand<HostsView> {
        public final Host host;

        OpenEditHostScreenCommand(Host host) {
            super("openEditHostScreen", OneExecutionStateStrategy.class);
            this.host = host;
        }

        @Override
        public void apply(HostsView view) {
            view.openEditHostScreen(host);
        }
    }

    public class OpenNewHostScreenCommand extends ViewCommand<HostsView> {

        OpenNewHostScreenCommand() {
            super("openNewHostScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsView view) {
            view.openNewHostScreen();
        }
    }

    public class UpdateListCommand extends ViewCommand<HostsView> {
        /**
         * Stores the list reference as given, not a copy, so changes made to that list after the
         * call show up when the command is replayed.
         */
        public final List<? extends ListItem> hostGroups;
        /**
         * Boxed Long, passed to updateList unchanged, null included.
         */
        public final Long selectedHostGroupId;

        UpdateListCommand(List<? extends ListItem> hostGroups, Long selectedHostGroupId) {
            super("updateList", AddToEndSingleStrategy.class);
            this.hostGroups = hostGroups;
            this.selectedHostGroupId = selectedHostGroupId;
        }

        @Override
        public void apply(HostsView view) {
            view.updateList(hostGroups, selectedHostGroupId);
        }
    }

    public class OpenLocalDirectorySelectorScreenCommand extends ViewCommand<HostsView> {

        OpenLocalDirectorySelectorScreenCommand() {
            // One-execution, so the selector opens once and is not reopened on reattach.
            super("openLocalDirectorySelectorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsView view) {
            view.openLocalDirectorySelectorScreen();
        }
    }

    /**
     * Tagged connectToSelectedHost; apply calls connectToSelectedHost with the stored host. It is
     * one-execution, so a view that reattaches does not connect again.
     */
    public class ConnectToSelectedHostCommand extends ViewCommand<HostsView> {
        public final Host host;

        ConnectToSelectedHostCommand(Host host) {
            super("connectToSelectedHost", OneExecutionStateStrategy.class);
            this.host = host;
        }

        @Override
        public void apply(HostsView view) {
            view.connectToSelectedHost(host);
        }
    }
}
