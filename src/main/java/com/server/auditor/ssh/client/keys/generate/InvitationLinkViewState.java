/*
 * Sits between a presenter and the invite-colleagues screens, relaying each call through the
 * viewCommands queue inherited from MvpViewState so that screen state outlives views detaching and
 * reattaching. Each call is wrapped in an inner command object that holds its arguments and names
 * its strategy. OneExecutionStateStrategy commands, such as the errors, the link copy and the 2FA
 * switch changes, stay queued only until a view has received them. AddToEndSingleStrategy commands
 * keep the newest call of their class as standing state, which every later view is given in queue
 * order.
 */
package com.server.auditor.ssh.client.keys.generate;

import com.server.auditor.ssh.client.navigation.teamtrialviasharing.InvitingMember;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each InviteColleaguesView call as a command so it reaches every attached view and can be
 * replayed to views that attach later. Every method follows the same order: record, return if no
 * view, deliver, then let the strategy settle the record.
 */
public class InvitationLinkViewState extends MvpViewState<InviteColleaguesView> implements InviteColleaguesView {

    @Override
    public void showTeamInvitationLinkUnknownError() {
        InvitationLinkViewState.ShowUnknownErrorCommand command = new InvitationLinkViewState.ShowUnknownErrorCommand();
        // beforeApply runs before the view check, so the command enters the queue even when no
        // view is attached.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, and that is what keeps a one-shot command queued until
        // some view attaches and receives it.
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly; the queue only matters for views that attach
        // afterwards.
        for (InviteColleaguesView view : this.views) {
            view.showTeamInvitationLinkUnknownError();
        }
        // For a OneExecution command afterApply removes it from the queue, so a view attaching
        // after this point is not shown the error again.
        this.viewCommands.afterApply(command);

    }

    /**
     * Replays showTeamInvitationLinkUnknownError. The tag string is only the command's label and does not decide which
     * view method runs.
     */
    public class ShowUnknownErrorCommand extends ViewCommand<InviteColleaguesView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.showTeamInvitationLinkUnknownError();
        }
    }

    @Override
    public void copyInvitationLink(String link) {
        // The link is captured in the command, so a view that attaches before delivery copies the
        // same string that was passed here.
        InvitationLinkViewState.CopyInvitationLinkCommand command =
                new InvitationLinkViewState.CopyInvitationLinkCommand(link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.copyInvitationLink(link);
        }
        this.viewCommands.afterApply(command);

    }

    /**
     * One-shot: once a view has copied the link, a view that attaches later does not copy it
     * again.
     */
    public class CopyInvitationLinkCommand extends ViewCommand<InviteColleaguesView> {
        public final String link;

        CopyInvitationLinkCommand(String aLink) {
            super("copyInvitationLink", OneExecutionStateStrategy.class);
            this.link = aLink;
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.copyInvitationLink(link);
        }
    }

    @Override
    public void initView() {
        InvitationLinkViewState.InitViewCommand command = new InvitationLinkViewState.InitViewCommand();
        // Unlike the one-shot commands, afterApply leaves this command queued, and a repeated
        // initView replaces the older queued copy rather than adding another.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.initView();
        }
        this.viewCommands.afterApply(command);

    }

    public class InitViewCommand extends ViewCommand<InviteColleaguesView> {
        InitViewCommand() {
            // AddToEndSingle keeps only the newest command of this class in the queue, so
            // initView is replayed to every view that attaches, not just once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.initView();
        }
    }

    @Override
    public void showNetworkError() {
        InvitationLinkViewState.ShowNetworkErrorCommand command =
                new InvitationLinkViewState.ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(command);

    }

    /**
     * Several calls made while no view is attached each stay queued, so three showNetworkError
     * calls while detached give the next view three showNetworkError calls in a row.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<InviteColleaguesView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void showErrorSnackBar(String message) {
        InvitationLinkViewState.ShowErrorSnackBarCommand command = new InvitationLinkViewState.ShowErrorSnackBarCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.showErrorSnackBar(message);
        }
        this.viewCommands.afterApply(command);

    }

    /**
     * Holds the message for a one-shot snackbar; each queued message is shown once by the first
     * view that receives it, then dropped.
     */
    public class ShowErrorSnackBarCommand extends ViewCommand<InviteColleaguesView> {
        public final String message;

        ShowErrorSnackBarCommand(String message) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.showErrorSnackBar(message);
        }
    }

    @Override
    public void showThrottlingError(int seconds) {
        InvitationLinkViewState.ShowThrottlingErrorCommand command =
                new InvitationLinkViewState.ShowThrottlingErrorCommand(seconds);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.showThrottlingError(seconds);
        }
        this.viewCommands.afterApply(command);

    }

    public class ShowThrottlingErrorCommand extends ViewCommand<InviteColleaguesView> {
        /**
         * The number passed at call time, replayed unchanged: 30 queued while no view is attached
         * still reaches the next view as 30, not as a smaller remaining count.
         */
        public final int seconds;

        ShowThrottlingErrorCommand(int seconds) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.seconds = seconds;
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.showThrottlingError(seconds);
        }
    }

    @Override
    public void updateInviteButtonState(boolean enabled) {
        // The command class has a different name from this method, but its apply calls
        // updateInviteButtonState with the same flag.
        InvitationLinkViewState.UpdateInvitationLinkSectionVisibilityCommand command =
                new InvitationLinkViewState.UpdateInvitationLinkSectionVisibilityCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.updateInviteButtonState(enabled);
        }
        this.viewCommands.afterApply(command);

    }

    /**
     * AddToEndSingle keeps only the newest flag: calling with true and then false leaves just the
     * false command, so a reattaching view receives enabled false.
     */
    public class UpdateInvitationLinkSectionVisibilityCommand extends ViewCommand<InviteColleaguesView> {
        public final boolean enabled;

        UpdateInvitationLinkSectionVisibilityCommand(boolean enabled) {
            super("updateInvitationLinkSectionVisibility", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.updateInviteButtonState(enabled);
        }
    }

    @Override
    public void resetInvitationLinkButton() {
        InvitationLinkViewState.ResetInvitationLinkButtonCommand command =
                new InvitationLinkViewState.ResetInvitationLinkButtonCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.resetInvitationLinkButton();
        }
        this.viewCommands.afterApply(command);

    }

    /**
     * One-shot: the reset is delivered once and not repeated for views that attach later.
     */
    public class ResetInvitationLinkButtonCommand extends ViewCommand<InviteColleaguesView> {
        ResetInvitationLinkButtonCommand() {
            super("resetInvitationLinkButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.resetInvitationLinkButton();
        }
    }

    @Override
    public void initDefaultRole(int position) {
        InitDefaultRoleCommand command = new InitDefaultRoleCommand(position);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.initDefaultRole(position);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps only the newest position: initDefaultRole(0) followed by initDefaultRole(2) replays
     * just position 2 to a new view.
     */
    public class InitDefaultRoleCommand extends ViewCommand<InviteColleaguesView> {
        public final int position;

        InitDefaultRoleCommand(int position) {
            super("initDefaultRole", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.initDefaultRole(position);
        }
    }

    @Override
    public void updateInvitingMembersList(List<InvitingMember> invitingMembers) {
        UpdateInvitingMembersListCommand command = new UpdateInvitingMembersListCommand(invitingMembers);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.updateInvitingMembersList(invitingMembers);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Only the latest list stays queued, so a reattaching view gets the most recent list rather
     * than every earlier one.
     */
    public class UpdateInvitingMembersListCommand extends ViewCommand<InviteColleaguesView> {
        /**
         * Holds the same list object that was passed in, so any change made to that list after the
         * call is what a reattaching view receives.
         */
        public final List<InvitingMember> invitingMembers;

        UpdateInvitingMembersListCommand(List<InvitingMember> invitingMembers) {
            super("updateInvitingMembersList", AddToEndSingleStrategy.class);
            this.invitingMembers = invitingMembers;
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.updateInvitingMembersList(invitingMembers);
        }
    }

    @Override
    public void clearInviteField() {
        ClearInviteFieldCommand command = new ClearInviteFieldCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.clearInviteField();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-shot: a view that attaches after the field was cleared gets no clear call from this
     * command.
     */
    public class ClearInviteFieldCommand extends ViewCommand<InviteColleaguesView> {
        ClearInviteFieldCommand() {
            super("clearInviteField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.clearInviteField();
        }
    }

    @Override
    public void start2faWheelSpinning() {
        Start2faWheelSpinningCommand command = new Start2faWheelSpinningCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.start2faWheelSpinning();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Start and stop are separate command classes, so AddToEndSingle never lets one replace the
     * other; each only removes its own older copy and re-adds itself at the end. Start then stop
     * queues [start, stop] and a new view ends stopped; starting again gives [stop, start] and the
     * view ends spinning.
     */
    public class Start2faWheelSpinningCommand extends ViewCommand<InviteColleaguesView> {
        Start2faWheelSpinningCommand() {
            super("start2faWheelSpinning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.start2faWheelSpinning();
        }
    }

    @Override
    public void stop2faWheelSpinning() {
        Stop2faWheelSpinningCommand command = new Stop2faWheelSpinningCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.stop2faWheelSpinning();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Its place relative to Start2faWheelSpinningCommand in the queue decides which state a
     * reattaching view is left in.
     */
    public class Stop2faWheelSpinningCommand extends ViewCommand<InviteColleaguesView> {
        Stop2faWheelSpinningCommand() {
            super("stop2faWheelSpinning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.stop2faWheelSpinning();
        }
    }

    @Override
    public void show2faErrorSection() {
        Show2faErrorSectionCommand command = new Show2faErrorSectionCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.show2faErrorSection();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Follows the same pairing rule as the wheel commands: whichever of show and hide sits later
     * in the queue is applied last on replay.
     */
    public class Show2faErrorSectionCommand extends ViewCommand<InviteColleaguesView> {
        Show2faErrorSectionCommand() {
            super("show2faErrorSection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.show2faErrorSection();
        }
    }

    @Override
    public void hide2faErrorSection() {
        Hide2faErrorSectionCommand command = new Hide2faErrorSectionCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.hide2faErrorSection();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Paired with Show2faErrorSectionCommand; neither removes the other from the queue.
     */
    public class Hide2faErrorSectionCommand extends ViewCommand<InviteColleaguesView> {
        Hide2faErrorSectionCommand() {
            super("hide2faErrorSection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.hide2faErrorSection();
        }
    }

    @Override
    public void set2faSwitcherAsChecked() {
        Set2faSwitcherAsCheckedCommand command = new Set2faSwitcherAsCheckedCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.set2faSwitcherAsChecked();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-shot, unlike the error-section pair: once a view has received it, a view that attaches
     * later is not given the switch state by this command.
     */
    public class Set2faSwitcherAsCheckedCommand extends ViewCommand<InviteColleaguesView> {
        Set2faSwitcherAsCheckedCommand() {
            super("set2faSwitcherAsChecked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.set2faSwitcherAsChecked();
        }
    }

    @Override
    public void set2faSwitcherAsUnchecked() {
        Set2faSwitcherAsUncheckedCommand command = new Set2faSwitcherAsUncheckedCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.set2faSwitcherAsUnchecked();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * If both checked and unchecked are called while no view is attached, both stay queued and the
     * next view receives them in call order.
     */
    public class Set2faSwitcherAsUncheckedCommand extends ViewCommand<InviteColleaguesView> {
        Set2faSwitcherAsUncheckedCommand() {
            super("set2faSwitcherAsUnchecked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.set2faSwitcherAsUnchecked();
        }
    }

    @Override
    public void enable2faSwitcher() {
        Enable2faSwitcherCommand command = new Enable2faSwitcherCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.enable2faSwitcher();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-shot as well: enable and disable calls made while no view is attached are kept in call
     * order and applied in that order to the next view.
     */
    public class Enable2faSwitcherCommand extends ViewCommand<InviteColleaguesView> {
        Enable2faSwitcherCommand() {
            super("enable2faSwitcher", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.enable2faSwitcher();
        }
    }

    @Override
    public void disable2faSwitcher() {
        Disable2faSwitcherCommand command = new Disable2faSwitcherCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (InviteColleaguesView view : this.views) {
            view.disable2faSwitcher();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Removed from the queue by afterApply once delivered, so it does not reach views attaching
     * afterwards.
     */
    public class Disable2faSwitcherCommand extends ViewCommand<InviteColleaguesView> {
        Disable2faSwitcherCommand() {
            super("disable2faSwitcher", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(InviteColleaguesView view) {
            view.disable2faSwitcher();
        }
    }
}
