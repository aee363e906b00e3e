/*
 * Buffers and forwards HostChainView calls for the Moxy framework. Each interface method wraps its
 * arguments in a ViewCommand and hands it to viewCommands before touching any view. It then calls
 * the same method on every attached view and notifies viewCommands afterward. The inner command
 * classes carry the arguments and a strategy, so commands issued while no view is attached can be
 * replayed later through apply.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views set and the viewCommands queue come from MvpViewState. This class adds one forwarding
 * method and one command class per HostChainView method, so the two must be kept in step when the
 * interface changes.
 */
public class HostChainViewState extends MvpViewState<HostChainView> implements HostChainView {
    @Override
    public void addHostToChain(long hostId) {
        AddHostToChainCommand addHostToChainCommand = new AddHostToChainCommand(hostId);
        // Recording the command first means it is queued even when no view is attached; its
        // strategy then decides whether it survives for replay.
        viewCommands.beforeApply(addHostToChainCommand);

        // With no attached view the method stops here and skips afterApply, so the command stays
        // queued and reaches the next attached view through apply.
        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.addHostToChain(hostId);
        }

        // afterApply lets the strategy drop the command once it has been delivered. Under
        // OneExecutionStateStrategy this keeps the host from being added again when a view
        // reattaches.
        viewCommands.afterApply(addHostToChainCommand);
    }

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        // For initView the early return makes no difference to replay: AddToEndSingleStrategy
        // keeps the command even after afterApply, so any later view runs initView on attach.
        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void finishFlow() {
        FinishFlowCommand finishFlowCommand = new FinishFlowCommand();
        viewCommands.beforeApply(finishFlowCommand);

        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.finishFlow();
        }

        viewCommands.afterApply(finishFlowCommand);
    }

    @Override
    public void showSearchUIForActionBar() {
        ShowSearchUiCommand showSearchUiCommand = new ShowSearchUiCommand();
        viewCommands.beforeApply(showSearchUiCommand);

        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.showSearchUIForActionBar();
        }

        viewCommands.afterApply(showSearchUiCommand);
    }

    @Override
    public void updatePathView(Long pathId) {
        UpdatePathViewCommand updatePathViewCommand = new UpdatePathViewCommand(pathId);
        viewCommands.beforeApply(updatePathViewCommand);

        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.updatePathView(pathId);
        }

        viewCommands.afterApply(updatePathViewCommand);
    }

    @Override
    public void showSortMenu() {
        ShowSortMenuCommand showSortMenuCommand = new ShowSortMenuCommand();
        viewCommands.beforeApply(showSortMenuCommand);

        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.showSortMenu();
        }

        viewCommands.afterApply(showSortMenuCommand);
    }

    @Override
    public void updateHostList(List<? extends ListItem> hosts) {
        // The list reference is stored as given, without a copy, so later changes by the caller
        // show up if the command is replayed.
        UpdateHostListCommand updateHostListCommand = new UpdateHostListCommand(hosts);
        viewCommands.beforeApply(updateHostListCommand);

        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.updateHostList(hosts);
        }

        viewCommands.afterApply(updateHostListCommand);
    }

    @Override
    public void showUsualUIForActionBar() {
        ShowUsualUiCommand showUsualUiCommand = new ShowUsualUiCommand();
        viewCommands.beforeApply(showUsualUiCommand);

        if (hasNotView()) return;

        for (HostChainView view : views) {
            view.showUsualUIForActionBar();
        }

        viewCommands.afterApply(showUsualUiCommand);
    }

    public class AddHostToChainCommand extends ViewCommand<HostChainView> {
        public final long hostId;

        AddHostToChainCommand(long hostId) {
            // The tag names the interface method and, together with the strategy class, tells
            // viewCommands how to queue this command.
            super("addHostToChain", OneExecutionStateStrategy.class);
            this.hostId = hostId;
        }

        /**
         * apply is the replay path: viewCommands calls it on views that attach after the command
         * was queued.
         */
        @Override
        public void apply(HostChainView mvpView) {
            mvpView.addHostToChain(hostId);
        }
    }

    public class InitViewCommand extends ViewCommand<HostChainView> {
        InitViewCommand() {
            // AddToEndSingleStrategy removes any earlier command with the same tag before
            // appending, so at most one initView is queued.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HostChainView mvpView) {
            mvpView.initView();
        }
    }

    public class FinishFlowCommand extends ViewCommand<HostChainView> {
        FinishFlowCommand() {
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostChainView mvpView) {
            mvpView.finishFlow();
        }
    }

    public class ShowSearchUiCommand extends ViewCommand<HostChainView> {
        ShowSearchUiCommand() {
            super("showSearchUIForActionBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostChainView mvpView) {
            mvpView.showSearchUIForActionBar();
        }
    }

    public class UpdatePathViewCommand extends ViewCommand<HostChainView> {
        /**
         * Boxed Long, so a null pathId passes through unchanged to updatePathView.
         */
        public final Long pathId;

        UpdatePathViewCommand(Long pathId) {
            super("updatePathView", OneExecutionStateStrategy.class);
            this.pathId = pathId;
        }

        @Override
        public void apply(HostChainView mvpView) {
            mvpView.updatePathView(pathId);
        }
    }

    public class ShowSortMenuCommand extends ViewCommand<HostChainView> {
        ShowSortMenuCommand() {
            super("showSortMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostChainView mvpView) {
            mvpView.showSortMenu();
        }
    }

    public class UpdateHostListCommand extends ViewCommand<HostChainView> {
        public final List<? extends ListItem> hosts;

        UpdateHostListCommand(List<? extends ListItem> hosts) {
            super("updateHostList", OneExecutionStateStrategy.class);
            this.hosts = hosts;
        }

        @Override
        public void apply(HostChainView mvpView) {
            mvpView.updateHostList(hosts);
        }
    }

    /**
     * Like the other commands without arguments, it carries only its tag and
     * OneExecutionStateStrategy. Repeated calls made while no view is attached each queue a
     * separate entry until delivered.
     */
    public class ShowUsualUiCommand extends ViewCommand<HostChainView> {
        ShowUsualUiCommand() {
            super("showUsualUIForActionBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostChainView mvpView) {
            mvpView.showUsualUIForActionBar();
        }
    }
}
