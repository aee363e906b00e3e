/*
 * Moxy view state for the team trial expiry invite screen, where all four methods use
 * one-execution commands. Each call is queued, forwarded to every attached view and then removed.
 * A call made with no view attached returns early and stays queued until a view attaches and runs
 * it once.
 */
package com.server.auditor.ssh.client.contracts.teamtrial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Queues the TeamTrialExpiresInviteColleaguesView calls so a view attached later still receives them. */
public class TeamTrialExpiresInviteColleaguesViewState extends MvpViewState<TeamTrialExpiresInviteColleaguesView> implements TeamTrialExpiresInviteColleaguesView {

    @Override
    public void onCloseClicked() {
        OnCloseClickedCommand command = new OnCloseClickedCommand();
        viewCommands.beforeApply(command);

        // The early return skips afterApply, so the close command stays queued.
        if (hasNotView()) return;

        for (TeamTrialExpiresInviteColleaguesView view : views) {
            view.onCloseClicked();
        }

        // Removal after delivery keeps a recreated view from handling the close again.
        viewCommands.afterApply(command);
    }

    public class OnCloseClickedCommand extends ViewCommand<TeamTrialExpiresInviteColleaguesView> {
        OnCloseClickedCommand() {
            super("onCloseClicked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamTrialExpiresInviteColleaguesView view) {
            view.onCloseClicked();
        }
    }

    @Override
    public void finishFlow() {
        FinishFlowCommand command = new FinishFlowCommand();
        viewCommands.beforeApply(command);

        // If no view is attached, finishFlow stays queued and reaches the next attached view once.
        if (hasNotView()) return;

        for (TeamTrialExpiresInviteColleaguesView view : views) {
            view.finishFlow();
        }

        viewCommands.afterApply(command);
    }

    public class FinishFlowCommand extends ViewCommand<TeamTrialExpiresInviteColleaguesView> {
        FinishFlowCommand() {
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamTrialExpiresInviteColleaguesView view) {
            view.finishFlow();
        }
    }

    @Override
    public void initContinueButtonListener() {
        // As a one-execution command, the listener setup is not replayed to a view recreated after
        // delivery; only a view that attaches while it is still queued receives it.
        InitContinueButtonListenerCommand command = new InitContinueButtonListenerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TeamTrialExpiresInviteColleaguesView view : views) {
            view.initContinueButtonListener();
        }

        viewCommands.afterApply(command);
    }

    public class InitContinueButtonListenerCommand extends ViewCommand<TeamTrialExpiresInviteColleaguesView> {
        InitContinueButtonListenerCommand() {
            // The tag is the method name, matching the interface method this command forwards to.
            super("initContinueButtonListener", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamTrialExpiresInviteColleaguesView view) {
            view.initContinueButtonListener();
        }
    }

    @Override
    public void onCopyInvitationLinkButtonPressed() {
        OnCopyInvitationLinkButtonPressedCommand command = new OnCopyInvitationLinkButtonPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TeamTrialExpiresInviteColleaguesView view : views) {
            view.onCopyInvitationLinkButtonPressed();
        }

        // The copy-link command is dropped once every attached view has handled it.
        viewCommands.afterApply(command);
    }

    public class OnCopyInvitationLinkButtonPressedCommand extends ViewCommand<TeamTrialExpiresInviteColleaguesView> {
        OnCopyInvitationLinkButtonPressedCommand() {
            super("onCopyInvitationLinkButtonPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamTrialExpiresInviteColleaguesView view) {
            view.onCopyInvitationLinkButtonPressed();
        }
    }
}
