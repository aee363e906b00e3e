/*
 * Relays export-key screen commands to each attached ExportKeyView and queues them so that calls
 * made while no view is attached reach a view later. Each interface method wraps its arguments in
 * an inner ViewCommand and passes it to viewCommands.beforeApply. It returns early when no view is
 * attached; otherwise it calls the same method on each view and then viewCommands.afterApply. The
 * strategy class set in each command's constructor decides its life in the queue. For initViews
 * and updateSaveKeyButtonEnabled only the latest call stays queued for replay; the remaining
 * commands are removed once they have run.
 */
package com.server.auditor.ssh.client.keys.generate.viewstate;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements ExportKeyView itself so a presenter can call it in place of a real view; the views
 * set and the viewCommands queue come from MvpViewState.
 */
public class ExportKeyViewState extends MvpViewState<ExportKeyView> implements ExportKeyView {
    @Override
    public void startExportViaEmail(SshKeyDBModel intermediateKey) {
        StartExportViaEmailCommand startExportViaEmailCommand = new StartExportViaEmailCommand(intermediateKey);
        // beforeApply runs before the attach check so the command enters the queue even when no
        // view is attached; a one-shot command then waits there until a view attaches.
        viewCommands.beforeApply(startExportViaEmailCommand);

        // With no view attached the method stops here and skips afterApply, so the export request
        // is not lost but stays queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same SshKeyDBModel reference that the command stored in
        // its model field.
        for (ExportKeyView view : views) {
            view.startExportViaEmail(intermediateKey);
        }

        // afterApply lets OneExecutionStateStrategy drop the command from the queue, so a later
        // reattach does not start the email export a second time.
        viewCommands.afterApply(startExportViaEmailCommand);
    }

    @Override
    public void initViews(String alias, String publicKey) {
        InitViewsCommand initViewsCommand = new InitViewsCommand(alias, publicKey);
        // initViews is queued with AddToEndSingleStrategy: beforeApply removes any earlier queued
        // command tagged initViews before adding this one, so a reattaching view gets only the
        // latest alias and public key.
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) {
            return;
        }

        for (ExportKeyView view : views) {
            view.initViews(alias, publicKey);
        }

        // Under AddToEndSingleStrategy afterApply leaves the command in the queue, which is what
        // lets initViews be replayed when a view attaches again.
        viewCommands.afterApply(initViewsCommand);
    }

    @Override
    public void updateSaveKeyButtonEnabled(boolean enabled) {
        UpdateSaveKeyButtonEnabledCommand updateSaveKeyButtonEnabledCommand = new UpdateSaveKeyButtonEnabledCommand(enabled);
        // Example: updateSaveKeyButtonEnabled(false) and then updateSaveKeyButtonEnabled(true)
        // with no view attached leave one queued command holding true, so the attaching view only
        // sees the button enabled.
        viewCommands.beforeApply(updateSaveKeyButtonEnabledCommand);

        if (hasNotView()) {
            return;
        }

        for (ExportKeyView view : views) {
            view.updateSaveKeyButtonEnabled(enabled);
        }

        viewCommands.afterApply(updateSaveKeyButtonEnabledCommand);
    }

    @Override
    public void showErrorEmptyAlias() {
        ShowErrorEmptyAliasCommand showErrorEmptyAliasCommand = new ShowErrorEmptyAliasCommand();
        // A one-shot command: if no view is attached, the empty-alias error waits in the queue, is
        // shown on the next attach, and is then removed.
        viewCommands.beforeApply(showErrorEmptyAliasCommand);

        if (hasNotView()) {
            return;
        }

        for (ExportKeyView view : views) {
            view.showErrorEmptyAlias();
        }

        viewCommands.afterApply(showErrorEmptyAliasCommand);
    }

    @Override
    public void exitScreen() {
        ExitScreenCommand exitScreenCommand = new ExitScreenCommand();
        // An exitScreen issued while no view is attached stays queued in call order behind any
        // earlier one-shot commands and is delivered on the next attach.
        viewCommands.beforeApply(exitScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ExportKeyView view : views) {
            view.exitScreen();
        }

        viewCommands.afterApply(exitScreenCommand);
    }

    @Override
    public void startExportToFile(SshKeyDBModel intermediateKey) {
        StartExportToFileCommand startExportToFileCommand = new StartExportToFileCommand(intermediateKey);
        // Export to file follows the same queue path as export via email, holding the key until a
        // view can receive it.
        viewCommands.beforeApply(startExportToFileCommand);

        if (hasNotView()) {
            return;
        }

        for (ExportKeyView view : views) {
            view.startExportToFile(intermediateKey);
        }

        viewCommands.afterApply(startExportToFileCommand);
    }

    @Override
    public void startExportToHost(SshKeyDBModel intermediateKey) {
        StartExportToHostCommand startExportToHostCommand = new StartExportToHostCommand(intermediateKey);
        // Export to host uses the same one-shot queueing, so a detached request runs once when a
        // view attaches.
        viewCommands.beforeApply(startExportToHostCommand);

        if (hasNotView()) {
            return;
        }

        for (ExportKeyView view : views) {
            view.startExportToHost(intermediateKey);
        }

        viewCommands.afterApply(startExportToHostCommand);
    }

    @Override
    public void showPublicKeyCopiedMessage() {
        ShowPublicKeyCopiedMessageCommand showPublicKeyCopiedMessageCommand = new ShowPublicKeyCopiedMessageCommand();
        // The copied-key message is one-shot, so a view that reattaches after seeing it is not
        // shown it again.
        viewCommands.beforeApply(showPublicKeyCopiedMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ExportKeyView view : views) {
            view.showPublicKeyCopiedMessage();
        }

        viewCommands.afterApply(showPublicKeyCopiedMessageCommand);
    }

    /**
     * The tag string passed to super names the command in the queue. With no arguments to store,
     * apply just repeats the call on the given view.
     */
    public class ShowPublicKeyCopiedMessageCommand extends ViewCommand<ExportKeyView> {

        ShowPublicKeyCopiedMessageCommand() {
            super("showPublicKeyCopiedMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.showPublicKeyCopiedMessage();
        }
    }

    public class StartExportViaEmailCommand extends ViewCommand<ExportKeyView> {

        /**
         * Stored so that a queued command can replay startExportViaEmail with the same key on a
         * view that attaches later.
         */
        public final SshKeyDBModel model;

        StartExportViaEmailCommand(SshKeyDBModel model) {
            super("startExportViaEmail", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.startExportViaEmail(model);
        }
    }

    public class StartExportToFileCommand extends ViewCommand<ExportKeyView> {

        /**
         * Holds the key passed to startExportToFile until the command is applied to a view.
         */
        public final SshKeyDBModel model;

        StartExportToFileCommand(SshKeyDBModel model) {
            super("startExportToFile", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.startExportToFile(model);
        }
    }

    public class StartExportToHostCommand extends ViewCommand<ExportKeyView> {

        /**
         * Holds the key passed to startExportToHost until the command is applied to a view.
         */
        public final SshKeyDBModel model;

        StartExportToHostCommand(SshKeyDBModel model) {
            super("startExportToHost", OneExecutionStateStrategy.class);
            this.model = model;
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.startExportToHost(model);
        }
    }

    public class ExitScreenCommand extends ViewCommand<ExportKeyView> {

        ExitScreenCommand() {
            super("exitScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.exitScreen();
        }
    }

    public class ShowErrorEmptyAliasCommand extends ViewCommand<ExportKeyView> {

        ShowErrorEmptyAliasCommand() {
            super("showErrorEmptyAlias", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.showErrorEmptyAlias();
        }
    }

    public class UpdateSaveKeyButtonEnabledCommand extends ViewCommand<ExportKeyView> {

        public final boolean enabled;

        UpdateSaveKeyButtonEnabledCommand(boolean enabled) {
            // The tag and AddToEndSingleStrategy together mean a newer updateSaveKeyButtonEnabled
            // call replaces this one in the queue instead of stacking behind it.
            super("updateSaveKeyButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.updateSaveKeyButtonEnabled(enabled);
        }
    }

    /**
     * alias holds the first argument of initViews and publicKey the second. apply passes them back in
     * that same order.
     */
    public class InitViewsCommand extends ViewCommand<ExportKeyView> {

        public final String alias;
        public final String publicKey;

        InitViewsCommand(String alias, String publicKey) {
            // Because no other command here uses the tag initViews, only a later initViews call
            // displaces this one from the queue.
            super("initViews", AddToEndSingleStrategy.class);
            this.alias = alias;
            this.publicKey = publicKey;
        }

        @Override
        public void apply(ExportKeyView mvpView) {
            mvpView.initViews(alias, publicKey);
        }
    }
}
