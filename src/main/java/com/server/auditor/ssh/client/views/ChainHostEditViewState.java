/*
 * Implements ChainHostEditView by turning each call into a command object, recording it in
 * viewCommands under a Moxy strategy, and forwarding it to every attached view. The strategy class
 * passed to each command's constructor mirrors the annotation on the interface method, so the two
 * must be changed together. AddToEndSingle commands stay queued, so a view that attaches later
 * still receives the latest title, final host name, icon, host list and init call. OneExecution
 * commands are dropped once a view has run them. Each public method only builds its command and
 * hands it to the shared apply helper.
 */
package com.server.auditor.ssh.client.views;

import android.text.SpannableStringBuilder;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.os.model.OsModelType;
import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Keeps the commands for ChainHostEditView: AddToEndSingle ones are replayed to a view that attaches. */
public class ChainHostEditViewState extends MvpViewState<ChainHostEditView> implements ChainHostEditView {

    @Override
    public void initView() {
        apply(new InitViewCommand());
    }

    @Override
    public void navigateUp() {
        apply(new NavigateUpCommand());
    }

    @Override
    public void openHostSelectionScreen(long[] filteredHostId) {
        apply(new OpenHostSelectionScreenCommand(filteredHostId));
    }

    @Override
    public void clearChainList() {
        apply(new ClearChainListCommand());
    }

    @Override
    public void updateChainHostsList(ArrayList<Host> hosts) {
        apply(new UpdateChainHostsListCommand(hosts));
    }

    @Override
    public void saveChainHost(ChainingHost chainHost) {
        apply(new SaveChainHostCommand(chainHost));
    }

    @Override
    public void updateTitle(SpannableStringBuilder title) {
        apply(new UpdateTitleCommand(title));
    }

    @Override
    public void updateFinalHostName(String finalHostName) {
        apply(new UpdateFinalHostNameCommand(finalHostName));
    }

    @Override
    public void updateFinalHostIcon(OsModelType osModelType) {
        apply(new UpdateFinalHostIconCommand(osModelType));
    }

    /**
     * Queues first, then delivers. beforeApply records the command by its strategy even when no
     * view is attached, so it can be replayed on attach. With no view the method returns before
     * afterApply, which leaves a OneExecution command queued; for example, navigateUp called while
     * detached runs once a view attaches.
     */
    private void apply(ViewCommand<ChainHostEditView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ChainHostEditView view : views) {
            // Every attached view gets the same command object, so commands that carry an argument
            // hand the same instance to each view.
            command.apply(view);
        }
        // afterApply lets the strategy drop OneExecution commands now that they have run;
        // AddToEndSingle ones stay for later attaches.
        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<ChainHostEditView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.initView();
        }
    }

    public class NavigateUpCommand extends ViewCommand<ChainHostEditView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.navigateUp();
        }
    }

    public class OpenHostSelectionScreenCommand extends ViewCommand<ChainHostEditView> {
        /**
         * Holds the array reference as given, not a copy, so later writes to that array show up in
         * a replay that has not run yet.
         */
        public final long[] filteredHostId;

        OpenHostSelectionScreenCommand(long[] filteredHostId) {
            super("openHostSelectionScreen", OneExecutionStateStrategy.class);
            this.filteredHostId = filteredHostId;
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.openHostSelectionScreen(filteredHostId);
        }
    }

    public class ClearChainListCommand extends ViewCommand<ChainHostEditView> {

        ClearChainListCommand() {
            super("clearChainList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.clearChainList();
        }
    }

    public class UpdateChainHostsListCommand extends ViewCommand<ChainHostEditView> {
        /**
         * The list is kept by reference. A second updateChainHostsList replaces this command in
         * the queue, so only the latest list is replayed.
         */
        public final ArrayList<Host> hosts;

        UpdateChainHostsListCommand(ArrayList<Host> hosts) {
            super("updateChainHostsList", AddToEndSingleStrategy.class);
            this.hosts = hosts;
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.updateChainHostsList(hosts);
        }
    }

    public class SaveChainHostCommand extends ViewCommand<ChainHostEditView> {
        /**
         * Kept until a view runs it, so a save issued while detached happens once on the next
         * attach instead of being lost.
         */
        public final ChainingHost chainHost;

        SaveChainHostCommand(ChainingHost chainHost) {
            super("saveChainHost", OneExecutionStateStrategy.class);
            this.chainHost = chainHost;
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.saveChainHost(chainHost);
        }
    }

    public class UpdateTitleCommand extends ViewCommand<ChainHostEditView> {
        public final SpannableStringBuilder title;

        UpdateTitleCommand(SpannableStringBuilder title) {
            // As with the name and icon updates, only the newest title survives in the queue.
            super("updateTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.updateTitle(title);
        }
    }

    public class UpdateFinalHostNameCommand extends ViewCommand<ChainHostEditView> {
        public final String finalHostName;

        UpdateFinalHostNameCommand(String finalHostName) {
            super("updateFinalHostName", AddToEndSingleStrategy.class);
            this.finalHostName = finalHostName;
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.updateFinalHostName(finalHostName);
        }
    }

    public class UpdateFinalHostIconCommand extends ViewCommand<ChainHostEditView> {
        public final OsModelType osModelType;

        UpdateFinalHostIconCommand(OsModelType osModelType) {
            super("updateFinalHostIcon", AddToEndSingleStrategy.class);
            this.osModelType = osModelType;
        }

        @Override
        public void apply(ChainHostEditView view) {
            view.updateFinalHostIcon(osModelType);
        }
    }
}
