/*
 * Moxy view state for the team trial creation result routes. Each method wraps its arguments in a
 * one-execution command, queues it, forwards the call to every attached view and then drops the
 * delivered command. If no view is attached, the method returns early and leaves the command
 * queued, so a view that attaches later still takes the route once.
 */
package com.server.auditor.ssh.client.contracts.teamtrial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Queues the CreateTeamTrialView calls so a view attached later still receives them. */
public class CreateTeamTrialViewState extends MvpViewState<CreateTeamTrialView> implements CreateTeamTrialView {

    @Override
    public void navigateToInviteColleaguesScreen(long sharingGroupId) {
        NavigateToInviteColleaguesScreenCommand command = new NavigateToInviteColleaguesScreenCommand(sharingGroupId);
        // Before delivery, the one-execution strategy only appends the command and replaces
        // nothing, so two calls made while no view is attached queue two navigations.
        viewCommands.beforeApply(command);

        // With no view attached, this returns without afterApply, so the command stays queued.
        if (hasNotView()) return;

        for (CreateTeamTrialView view : views) {
            view.navigateToInviteColleaguesScreen(sharingGroupId);
        }

        // Removes the delivered command so a recreated view does not navigate to the invite
        // colleagues screen again.
        viewCommands.afterApply(command);
    }

    public class NavigateToInviteColleaguesScreenCommand extends ViewCommand<CreateTeamTrialView> {
        /**
         * Group id carried to the invite colleagues route when the command is replayed.
         */
        public final long sharingGroupId;

        NavigateToInviteColleaguesScreenCommand(long sharingGroupId) {
            super("navigateToInviteColleaguesScreen", OneExecutionStateStrategy.class);
            this.sharingGroupId = sharingGroupId;
        }

        @Override
        public void apply(CreateTeamTrialView view) {
            view.navigateToInviteColleaguesScreen(sharingGroupId);
        }
    }

    @Override
    public void navigateToOfflineScreen(CreateTeamTrialSharingData createTeamTrialSharingData) {
        // The sharing data instance is stored in the command and handed to the view on replay.
        NavigateToOfflineScreenCommand command = new NavigateToOfflineScreenCommand(createTeamTrialSharingData);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialView view : views) {
            view.navigateToOfflineScreen(createTeamTrialSharingData);
        }

        // The offline command is removed once delivered, the same settle step as the other routes.
        viewCommands.afterApply(command);
    }

    public class NavigateToOfflineScreenCommand extends ViewCommand<CreateTeamTrialView> {
        public final CreateTeamTrialSharingData createTeamTrialSharingData;

        NavigateToOfflineScreenCommand(CreateTeamTrialSharingData createTeamTrialSharingData) {
            super("navigateToOfflineScreen", OneExecutionStateStrategy.class);
            this.createTeamTrialSharingData = createTeamTrialSharingData;
        }

        @Override
        public void apply(CreateTeamTrialView view) {
            view.navigateToOfflineScreen(createTeamTrialSharingData);
        }
    }

    @Override
    public void navigateToErrorScreen(CreateTeamTrialSharingData createTeamTrialSharingData) {
        NavigateToErrorScreenCommand command = new NavigateToErrorScreenCommand(createTeamTrialSharingData);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialView view : views) {
            view.navigateToErrorScreen(createTeamTrialSharingData);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the same sharing data as the offline command; only the route name and tag differ.
     */
    public class NavigateToErrorScreenCommand extends ViewCommand<CreateTeamTrialView> {
        public final CreateTeamTrialSharingData createTeamTrialSharingData;

        NavigateToErrorScreenCommand(CreateTeamTrialSharingData createTeamTrialSharingData) {
            super("navigateToErrorScreen", OneExecutionStateStrategy.class);
            this.createTeamTrialSharingData = createTeamTrialSharingData;
        }

        @Override
        public void apply(CreateTeamTrialView view) {
            view.navigateToErrorScreen(createTeamTrialSharingData);
        }
    }

    @Override
    public void navigateToThrottlingScreen(CreateTeamTrialSharingData createTeamTrialSharingData, Integer throttlingTime) {
        // throttlingTime is a boxed Integer because the Kotlin declaration allows null; it is
        // stored and passed through as is, null included.
        NavigateToThrottlingScreenCommand command = new NavigateToThrottlingScreenCommand(createTeamTrialSharingData, throttlingTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialView view : views) {
            view.navigateToThrottlingScreen(createTeamTrialSharingData, throttlingTime);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToThrottlingScreenCommand extends ViewCommand<CreateTeamTrialView> {
        public final CreateTeamTrialSharingData createTeamTrialSharingData;
        /**
         * May be null, and no default is substituted here, so a late view sees exactly what the
         * original call received.
         */
        public final Integer throttlingTime;

        NavigateToThrottlingScreenCommand(CreateTeamTrialSharingData createTeamTrialSharingData, Integer throttlingTime) {
            super("navigateToThrottlingScreen", OneExecutionStateStrategy.class);
            this.createTeamTrialSharingData = createTeamTrialSharingData;
            this.throttlingTime = throttlingTime;
        }

        @Override
        public void apply(CreateTeamTrialView view) {
            view.navigateToThrottlingScreen(createTeamTrialSharingData, throttlingTime);
        }
    }
}
