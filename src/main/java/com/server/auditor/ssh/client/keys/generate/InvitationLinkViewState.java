package com.server.auditor.ssh.client.keys.generate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each KeyGenerationView call as a command so it reaches every attached view and can be
 * replayed to views that attach later. Every method follows the same order: record, return if no
 * view, deliver, then let the strategy settle the record.
 */
public class InvitationLinkViewState extends MvpViewState<KeyGenerationView> implements KeyGenerationView {

    @Override
    public void showProgress() {
        InvitationLinkViewState.ShowUnknownErrorCommand command = new InvitationLinkViewState.ShowUnknownErrorCommand();
        // beforeApply comes first so the call is kept even when no view is attached. A
        // OneExecution command then waits in the queue and runs once on the next attach.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            // Returning here skips afterApply, so a OneExecution command stays queued.
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.showProgress();
        }
        // afterApply runs only after delivery. A OneExecution command is dropped here, so it is
        // not shown again on reattach.
        this.viewCommands.afterApply(command);

    }

    /**
     * Replays showProgress. The tag string is only the command's label and does not decide which
     * view method runs.
     */
    public class ShowUnknownErrorCommand extends ViewCommand<KeyGenerationView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.showProgress();
        }
    }

    @Override
    public void showErrorMessage(String link) {
        InvitationLinkViewState.CopyInvitationLinkCommand command =
                new InvitationLinkViewState.CopyInvitationLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.showErrorMessage(link);
        }
        this.viewCommands.afterApply(command);

    }

    /**
     * The link is kept on the command so a queued call is replayed with the same argument.
     */
    public class CopyInvitationLinkCommand extends ViewCommand<KeyGenerationView> {
        public final String link;

        CopyInvitationLinkCommand(String aLink) {
            super("copyInvitationLink", OneExecutionStateStrategy.class);
            this.link = aLink;
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.showErrorMessage(link);
        }
    }

    @Override
    public void initViews() {
        InvitationLinkViewState.InitViewCommand command = new InvitationLinkViewState.InitViewCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.initViews();
        }
        this.viewCommands.afterApply(command);

    }

    public class InitViewCommand extends ViewCommand<KeyGenerationView> {
        InitViewCommand() {
            // AddToEndSingle keeps only the newest command of this class in the queue, so
            // initViews is replayed to every view that attaches, not just once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.initViews();
        }
    }

    @Override
    public void dismissProgress() {
        InvitationLinkViewState.ShowNetworkErrorCommand command =
                new InvitationLinkViewState.ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.dismissProgress();
        }
        this.viewCommands.afterApply(command);

    }

    public class ShowNetworkErrorCommand extends ViewCommand<KeyGenerationView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.dismissProgress();
        }
    }

    @Override
    public void showAlias(String message) {
        InvitationLinkViewState.ShowErrorSnackBarCommand command = new InvitationLinkViewState.ShowErrorSnackBarCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.showAlias(message);
        }
        this.viewCommands.afterApply(command);

    }

    public class ShowErrorSnackBarCommand extends ViewCommand<KeyGenerationView> {
        public final String message;

        ShowErrorSnackBarCommand(String message) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.showAlias(message);
        }
    }

    @Override
    public void showBiometricKeysCount(int seconds) {
        InvitationLinkViewState.ShowThrottlingErrorCommand command =
                new InvitationLinkViewState.ShowThrottlingErrorCommand(seconds);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.showBiometricKeysCount(seconds);
        }
        this.viewCommands.afterApply(command);

    }

    /**
     * seconds is stored so a call made with no view attached reaches the next view with the same
     * count.
     */
    public class ShowThrottlingErrorCommand extends ViewCommand<KeyGenerationView> {
        public final int seconds;

        ShowThrottlingErrorCommand(int seconds) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.seconds = seconds;
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.showBiometricKeysCount(seconds);
        }
    }

    @Override
    public void updateGenerateKeyButtonEnabled(boolean visible) {
        InvitationLinkViewState.UpdateInvitationLinkSectionVisibilityCommand command =
                new InvitationLinkViewState.UpdateInvitationLinkSectionVisibilityCommand(visible);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.updateGenerateKeyButtonEnabled(visible);
        }
        this.viewCommands.afterApply(command);

    }

    public class UpdateInvitationLinkSectionVisibilityCommand extends ViewCommand<KeyGenerationView> {
        public final boolean visible;

        UpdateInvitationLinkSectionVisibilityCommand(boolean visible) {
            // Only the latest enabled value survives in the queue, so a recreated view gets the
            // current button state instead of every toggle.
            super("updateInvitationLinkSectionVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.updateGenerateKeyButtonEnabled(visible);
        }
    }

    @Override
    public void showKeyGenerated() {
        InvitationLinkViewState.ResetInvitationLinkButtonCommand command =
                new InvitationLinkViewState.ResetInvitationLinkButtonCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (KeyGenerationView keyGenerationView : this.views) {
            keyGenerationView.showKeyGenerated();
        }
        this.viewCommands.afterApply(command);

    }

    public class ResetInvitationLinkButtonCommand extends ViewCommand<KeyGenerationView> {
        ResetInvitationLinkButtonCommand() {
            super("resetInvitationLinkButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeyGenerationView keyGenerationView) {
            keyGenerationView.showKeyGenerated();
        }
    }
}
