/*
 * Implements the picker's view interface for Moxy. Each call builds a command and registers it
 * with the queue; when views are attached, it calls the same method on each of them directly and
 * then tells the queue that the command ran. The command objects are what the queue keeps and
 * replays, and their strategy decides how long they stay. The directory list and the view setup
 * stay queued, with only the latest call of each kept, while the result, the navigation and the
 * picker launch are one-shot.
 */
package com.server.auditor.ssh.client.views.sftp;

import com.server.auditor.ssh.client.models.Host;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Moxy view state for LocalStoragePickerView. */
public class LocalStoragePickerViewState extends MvpViewState<LocalStoragePickerView> implements LocalStoragePickerView {
    @Override
    public void sendResultViaListener(Host host) {
        ViewCommand<LocalStoragePickerView> command = new SendResultViaListenerCommand(host);
        // Registered before the view check, so a result sent while no view is attached is still
        // queued for the next view.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LocalStoragePickerView view : views) {
            // The loop calls the view itself rather than the command's apply, with the same
            // effect; the command object exists only for the queue.
            view.sendResultViaListener(host);
        }

        // Takes the one-shot command out of the queue now that the attached views have received
        // it.
        viewCommands.afterApply(command);
    }

    @Override
    public void updateLastDirectoryItems(List<String> directories) {
        // Under its strategy a newer list replaces any queued one, so a view that attaches gets
        // only the latest directories.
        ViewCommand<LocalStoragePickerView> command = new UpdateLastDirectoryItemsCommand(directories);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LocalStoragePickerView view : views) {
            view.updateLastDirectoryItems(directories);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigationUp() {
        ViewCommand<LocalStoragePickerView> command = new NavigationUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LocalStoragePickerView view : views) {
            view.navigationUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openDocumentTreePicker() {
        ViewCommand<LocalStoragePickerView> command = new OpenDocumentTreePickerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LocalStoragePickerView view : views) {
            view.openDocumentTreePicker();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initViews() {
        ViewCommand<LocalStoragePickerView> command = new InitViewsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LocalStoragePickerView view : views) {
            view.initViews();
        }

        viewCommands.afterApply(command);
    }

    public class SendResultViaListenerCommand extends ViewCommand<LocalStoragePickerView> {
        /**
         * Holds the host so a queued command can deliver the result to a view that attaches after
         * the result was sent.
         */
        public final Host host;

        SendResultViaListenerCommand(Host host) {
            super("sendResultViaListener", OneExecutionStateStrategy.class);
            this.host = host;
        }

        @Override
        public void apply(LocalStoragePickerView mvpView) {
            mvpView.sendResultViaListener(host);
        }
    }

    public class UpdateLastDirectoryItemsCommand extends ViewCommand<LocalStoragePickerView> {
        /**
         * The list is stored as given, not copied, so later changes to it show up when the command
         * is replayed.
         */
        public final List<String> directories;

        UpdateLastDirectoryItemsCommand(List<String> directories) {
            super("updateLastDirectoryItems", AddToEndSingleStrategy.class);
            this.directories = directories;
        }

        @Override
        public void apply(LocalStoragePickerView mvpView) {
            mvpView.updateLastDirectoryItems(directories);
        }
    }

    public class NavigationUpCommand extends ViewCommand<LocalStoragePickerView> {

        NavigationUpCommand() {
            super("navigationUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocalStoragePickerView mvpView) {
            mvpView.navigationUp();
        }
    }

    public class OpenDocumentTreePickerCommand extends ViewCommand<LocalStoragePickerView> {

        OpenDocumentTreePickerCommand() {
            super("openDocumentTreePicker", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocalStoragePickerView mvpView) {
            mvpView.openDocumentTreePicker();
        }
    }

    public class InitViewsCommand extends ViewCommand<LocalStoragePickerView> {

        InitViewsCommand() {
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocalStoragePickerView mvpView) {
            mvpView.initViews();
        }
    }
}
