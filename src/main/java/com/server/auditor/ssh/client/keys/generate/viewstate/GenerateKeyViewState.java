/*
 * Relays key-generation screen commands to each attached GenerateKeyScreenView and keeps a Moxy
 * command queue so calls made while no view is attached are delivered later. Each interface method
 * builds the matching inner ViewCommand and passes it to viewCommands.beforeApply. It returns when
 * no view is attached; otherwise it calls the method on each view and then
 * viewCommands.afterApply. The tag and strategy in each command's constructor decide whether the
 * command is replayed on every attach or dropped once it has run. Only initViews and
 * updateGenerateKeyButtonEnabled use AddToEndSingleStrategy.
 */
package com.server.auditor.ssh.client.keys.generate.viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for GenerateKeyScreenView so the presenter never talks to a view directly; views and
 * viewCommands are inherited from MvpViewState.
 */
public class GenerateKeyViewState extends MvpViewState<GenerateKeyScreenView> implements GenerateKeyScreenView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Queuing comes first so a progress request made while no view is attached is not lost.
        viewCommands.beforeApply(showProgressCommand);

        // No attached view: the command stays queued without afterApply and runs on the next
        // attach.
        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.showProgress();
        }

        // afterApply removes this one-shot command, so a reattaching view does not show the
        // progress again.
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showErrorAlreadyHasAlias() {
        ShowErrorAlreadyHasAliasCommand showErrorAlreadyHasAliasCommand = new ShowErrorAlreadyHasAliasCommand();
        // Error commands like this one are one-shot: delivered to the views now, or once on the
        // next attach if none is attached.
        viewCommands.beforeApply(showErrorAlreadyHasAliasCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.showErrorAlreadyHasAlias();
        }

        viewCommands.afterApply(showErrorAlreadyHasAliasCommand);
    }

    @Override
    public void showDocumentation() {
        ShowDocumentationCommand showDocumentationCommand = new ShowDocumentationCommand();
        // Showing documentation is one-shot, so rotating or reattaching the view does not open it
        // again.
        viewCommands.beforeApply(showDocumentationCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.showDocumentation();
        }

        viewCommands.afterApply(showDocumentationCommand);
    }

    @Override
    public void updateGenerateKeyButtonEnabled(boolean enabled) {
        UpdateGenerateKeyButtonEnabledCommand updateGenerateKeyButtonEnabledCommand = new UpdateGenerateKeyButtonEnabledCommand(enabled);
        // Example: updateGenerateKeyButtonEnabled(true) and then
        // updateGenerateKeyButtonEnabled(false) while detached leave one queued command holding
        // false, because beforeApply drops the earlier command with the same tag.
        viewCommands.beforeApply(updateGenerateKeyButtonEnabledCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.updateGenerateKeyButtonEnabled(enabled);
        }

        // Under AddToEndSingleStrategy afterApply keeps the command queued, so the latest button
        // state is restored on each later attach.
        viewCommands.afterApply(updateGenerateKeyButtonEnabledCommand);
    }

    @Override
    public void initViews() {
        InitViewsCommand initViewsCommand = new InitViewsCommand();
        // initViews is kept in the queue like the button state, so a recreated view is set up
        // again when it attaches.
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.initViews();
        }

        viewCommands.afterApply(initViewsCommand);
    }

    @Override
    public void showErrorEmptyAlias() {
        ShowErrorEmptyAliasCommand showErrorEmptyAliasCommand = new ShowErrorEmptyAliasCommand();
        // The empty-alias error is removed from the queue after it runs, so it is not shown again
        // on reattach.
        viewCommands.beforeApply(showErrorEmptyAliasCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.showErrorEmptyAlias();
        }

        viewCommands.afterApply(showErrorEmptyAliasCommand);
    }

    @Override
    public void exitScreen() {
        ExitScreenCommand exitScreenCommand = new ExitScreenCommand();
        // An exitScreen issued with no view attached waits behind any earlier one-shot commands
        // and runs once on the next attach.
        viewCommands.beforeApply(exitScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.exitScreen();
        }

        viewCommands.afterApply(exitScreenCommand);
    }

    @Override
    public void showErrorNotSupported() {
        ShowErrorNotSupportedCommand showErrorNotSupportedCommand = new ShowErrorNotSupportedCommand();
        // The not-supported error follows the same one-shot path as the other errors.
        viewCommands.beforeApply(showErrorNotSupportedCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.showErrorNotSupported();
        }

        viewCommands.afterApply(showErrorNotSupportedCommand);
    }

    @Override
    public void dismissProgress() {
        // showProgress and dismissProgress are separate one-shot commands. If both are called
        // while detached, both stay queued in call order and the attaching view receives show
        // followed by dismiss.
        DismissProgressCommand dismissProgressCommand = new DismissProgressCommand();
        viewCommands.beforeApply(dismissProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.dismissProgress();
        }

        viewCommands.afterApply(dismissProgressCommand);
    }

    @Override
    public void updateBiometricUnlockErrorVisibility(boolean visible) {
        // This visibility uses OneExecutionStateStrategy, unlike the button state, so after it has
        // run it is not replayed to a view that attaches later.
        UpdateBiometricUnlockErrorVisibilityCommand updateBiometricUnlockErrorVisibilityCommand = new UpdateBiometricUnlockErrorVisibilityCommand(visible);
        viewCommands.beforeApply(updateBiometricUnlockErrorVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (GenerateKeyScreenView view : views) {
            view.updateBiometricUnlockErrorVisibility(visible);
        }

        viewCommands.afterApply(updateBiometricUnlockErrorVisibilityCommand);
    }


    public class UpdateBiometricUnlockErrorVisibilityCommand extends ViewCommand<GenerateKeyScreenView> {

        /**
         * Stored so a queued command can pass the same visibility flag to a view that attaches
         * after the call.
         */
        public final boolean visible;

        UpdateBiometricUnlockErrorVisibilityCommand(boolean visible) {
            super("updateBiometricUnlockErrorVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.updateBiometricUnlockErrorVisibility(visible);
        }
    }

    /**
     * No arguments to keep; apply repeats showDocumentation on the view it is given.
     */
    public class ShowDocumentationCommand extends ViewCommand<GenerateKeyScreenView> {

        ShowDocumentationCommand() {
            super("showDocumentation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.showDocumentation();
        }
    }

    /**
     * Pairs with ShowProgressCommand; the two use different tags and are queued independently of
     * each other.
     */
    public class DismissProgressCommand extends ViewCommand<GenerateKeyScreenView> {

        DismissProgressCommand() {
            super("dismissProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.dismissProgress();
        }
    }

    /**
     * One-shot like DismissProgressCommand, so neither the show nor the dismiss is replayed after
     * it has run.
     */
    public class ShowProgressCommand extends ViewCommand<GenerateKeyScreenView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Tag exitScreen with OneExecutionStateStrategy: removed from the queue once applied.
     */
    public class ExitScreenCommand extends ViewCommand<GenerateKeyScreenView> {

        ExitScreenCommand() {
            super("exitScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.exitScreen();
        }
    }

    /**
     * Carries nothing; only its tag and one-shot strategy matter to the queue.
     */
    public class ShowErrorNotSupportedCommand extends ViewCommand<GenerateKeyScreenView> {

        ShowErrorNotSupportedCommand() {
            super("showErrorNotSupported", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.showErrorNotSupported();
        }
    }

    /**
     * Carries nothing; applied once, then removed from the queue.
     */
    public class ShowErrorAlreadyHasAliasCommand extends ViewCommand<GenerateKeyScreenView> {

        ShowErrorAlreadyHasAliasCommand() {
            super("showErrorAlreadyHasAlias", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.showErrorAlreadyHasAlias();
        }
    }

    /**
     * Same one-shot shape as the other error commands in this class.
     */
    public class ShowErrorEmptyAliasCommand extends ViewCommand<GenerateKeyScreenView> {

        ShowErrorEmptyAliasCommand() {
            super("showErrorEmptyAlias", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.showErrorEmptyAlias();
        }
    }

    public class UpdateGenerateKeyButtonEnabledCommand extends ViewCommand<GenerateKeyScreenView> {

        /**
         * The last requested button state, applied again whenever the queue is replayed to a view.
         */
        public final boolean enabled;

        UpdateGenerateKeyButtonEnabledCommand(boolean enabled) {
            super("updateGenerateKeyButtonEnabled", AddToEndSingleStrategy.class);
            // The shared tag updateGenerateKeyButtonEnabled lets a newer call replace this command
            // in the queue.
            this.enabled = enabled;
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.updateGenerateKeyButtonEnabled(enabled);
        }
    }

    /**
     * Holds no data, so a replay only asks the view to set itself up again.
     */
    public class InitViewsCommand extends ViewCommand<GenerateKeyScreenView> {

        InitViewsCommand() {
            // The tag initViews keeps at most one such command in the queue at a time.
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(GenerateKeyScreenView mvpView) {
            mvpView.initViews();
        }
    }
}
