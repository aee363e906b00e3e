/*
 * Moxy view state for the group-choice screen of the team trial. Every method builds a command
 * holding its arguments and passes it to the queue's strategy. It then forwards the call to each
 * attached view and reports the command applied. With no view attached, the method returns before
 * afterApply, so the command waits in the queue until a view attaches. Display state such as the
 * subtitle, checker image and existing group uses AddToEndSingle, so only the newest of each is
 * replayed; the group name and both navigations are one-shot.
 */
package com.server.auditor.ssh.client.contracts.teamtrial;

import com.server.auditor.ssh.client.data.sharing.groups.SharedGroupInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Queues the CreateTeamTrialChooseGroupView calls so a view attached later still receives them. */
public class CreateTeamTrialChooseGroupViewState extends MvpViewState<CreateTeamTrialChooseGroupView> implements CreateTeamTrialChooseGroupView {

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // The queue changes first; under AddToEndSingle a previous initView command with the same
        // tag is removed before this one is appended.
        viewCommands.beforeApply(command);

        // The early return leaves the command queued without afterApply, so a view attached later
        // still gets initView.
        if (hasNotView()) return;

        for (CreateTeamTrialChooseGroupView view : views) {
            view.initView();
        }

        // AddToEndSingle keeps the command after delivery, so a recreated view gets initView
        // again.
        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<CreateTeamTrialChooseGroupView> {
        InitViewCommand() {
            // The method name is the tag the strategy uses to find and replace earlier initView
            // commands.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTeamTrialChooseGroupView view) {
            view.initView();
        }
    }

    @Override
    public void setGroupName(String name) {
        SetGroupNameCommand command = new SetGroupNameCommand(name);
        viewCommands.beforeApply(command);

        // With no view attached, this one-shot name update is kept and delivered once to the next
        // view that attaches.
        if (hasNotView()) return;

        for (CreateTeamTrialChooseGroupView view : views) {
            view.setGroupName(name);
        }

        // The one-execution strategy removes the command here, so a view recreated later does not
        // receive the old name again.
        viewCommands.afterApply(command);
    }

    public class SetGroupNameCommand extends ViewCommand<CreateTeamTrialChooseGroupView> {
        public final String name;

        SetGroupNameCommand(String name) {
            super("setGroupName", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(CreateTeamTrialChooseGroupView view) {
            view.setGroupName(name);
        }
    }

    @Override
    public void formattingSubtitle() {
        FormattingSubtitleCommand command = new FormattingSubtitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialChooseGroupView view : views) {
            view.formattingSubtitle();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the most recent subtitle formatting command is kept for replay.
     */
    public class FormattingSubtitleCommand extends ViewCommand<CreateTeamTrialChooseGroupView> {
        FormattingSubtitleCommand() {
            super("formattingSubtitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CreateTeamTrialChooseGroupView view) {
            view.formattingSubtitle();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialChooseGroupView view : views) {
            view.navigateUp();
        }

        // Removing the delivered command stops a recreated view from navigating up a second time.
        viewCommands.afterApply(command);
    }

    public class NavigateUpCommand extends ViewCommand<CreateTeamTrialChooseGroupView> {
        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CreateTeamTrialChooseGroupView view) {
            view.navigateUp();
        }
    }

    @Override
    public void navigateToCompanyDetailsScreen(String sharingType, long groupId, String groupName, boolean forHost) {
        // All four values are captured, so a view that attaches later navigates with the same
        // arguments.
        NavigateToCompanyDetailsScreenCommand command = new NavigateToCompanyDetailsScreenCommand(sharingType, groupId, groupName, forHost);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialChooseGroupView view : views) {
            view.navigateToCompanyDetailsScreen(sharingType, groupId, groupName, forHost);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-shot command: if no view was attached at call time, it is delivered once to the first
     * view that attaches.
     */
    public class NavigateToCompanyDetailsScreenCommand extends ViewCommand<CreateTeamTrialChooseGroupView> {
        public final String sharingType;
        public final long groupId;
        public final String groupName;
        public final boolean forHost;

        NavigateToCompanyDetailsScreenCommand(String sharingType, long groupId, String groupName, boolean forHost) {
            super("navigateToCompanyDetailsScreen", OneExecutionStateStrategy.class);
            this.sharingType = sharingType;
            this.groupId = groupId;
            this.groupName = groupName;
            this.forHost = forHost;
        }

        @Override
        public void apply(CreateTeamTrialChooseGroupView view) {
            view.navigateToCompanyDetailsScreen(sharingType, groupId, groupName, forHost);
        }
    }

    @Override
    public void setGroupCheckerImageVisibility(int visibility) {
        // Two calls in a row, first with value A and then B, leave only the B command in the
        // queue, so a new view is set straight to B.
        SetGroupCheckerImageVisibilityCommand command = new SetGroupCheckerImageVisibilityCommand(visibility);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialChooseGroupView view : views) {
            view.setGroupCheckerImageVisibility(visibility);
        }

        viewCommands.afterApply(command);
    }

    public class SetGroupCheckerImageVisibilityCommand extends ViewCommand<CreateTeamTrialChooseGroupView> {
        public final int visibility;

        SetGroupCheckerImageVisibilityCommand(int visibility) {
            super("setGroupCheckerImageVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
        }

        @Override
        public void apply(CreateTeamTrialChooseGroupView view) {
            view.setGroupCheckerImageVisibility(visibility);
        }
    }

    @Override
    public void setExistGroupView(SharedGroupInfo.GroupParameters groupParameters) {
        SetExistGroupViewCommand command = new SetExistGroupViewCommand(groupParameters);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CreateTeamTrialChooseGroupView view : views) {
            view.setExistGroupView(groupParameters);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayed with the same groupParameters object given to the call, and only the newest one is
     * kept.
     */
    public class SetExistGroupViewCommand extends ViewCommand<CreateTeamTrialChooseGroupView> {
        public final SharedGroupInfo.GroupParameters groupParameters;

        SetExistGroupViewCommand(SharedGroupInfo.GroupParameters groupParameters) {
            super("setExistGroupView", AddToEndSingleStrategy.class);
            this.groupParameters = groupParameters;
        }

        @Override
        public void apply(CreateTeamTrialChooseGroupView view) {
            view.setExistGroupView(groupParameters);
        }
    }
}
