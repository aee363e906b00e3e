/*
 * Turns each view method into a command object and passes it through apply, which records it in
 * viewCommands under its strategy and then runs it on the attached views. Each command is tagged
 * with its method name. AddToEndSingle replaces an earlier queued command with the same tag, so a
 * reattached view gets initView and the description calls once each. OneExecution commands are
 * dropped once they have run. SkipWizardCommand is the only command that carries data: the type
 * given to skipWizard.
 */
package com.server.auditor.ssh.client.portforwardingwizard;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Keeps the commands for PortForwardingTypeSelectorView: AddToEndSingle ones are replayed to a view that attaches. */
public class PortForwardingTypeSelectorViewState extends MvpViewState<PortForwardingTypeSelectorView> implements PortForwardingTypeSelectorView {

    @Override
    public void initView() {
        apply(new InitViewCommand());
    }

    @Override
    public void finishFlow() {
        apply(new FinishFlowCommand());
    }

    @Override
    public void startLocalRuleCreation() {
        apply(new StartLocalRuleCreationCommand());
    }

    @Override
    public void startRemoteRuleCreation() {
        apply(new StartRemoteRuleCreationCommand());
    }

    @Override
    public void startDynamicRuleCreation() {
        apply(new StartDynamicRuleCreationCommand());
    }

    @Override
    public void showLocalTypeDescription() {
        apply(new ShowLocalTypeDescriptionCommand());
    }

    @Override
    public void showRemoteTypeDescription() {
        apply(new ShowRemoteTypeDescriptionCommand());
    }

    @Override
    public void showDynamicTypeDescription() {
        apply(new ShowDynamicTypeDescriptionCommand());
    }

    @Override
    public void skipWizard(int type) {
        apply(new SkipWizardCommand(type));
    }

    @Override
    public void openLearnMorePage() {
        apply(new OpenLearnMorePageCommand());
    }

    /**
     * beforeApply runs before the check for a view, so the command is queued under its strategy
     * even when no view is attached, ready to be replayed when one attaches.
     */
    private void apply(ViewCommand<PortForwardingTypeSelectorView> command) {
        viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped, so the command stays queued; a
        // OneExecution command is then still delivered once to the next view that attaches.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the same command object.
        for (PortForwardingTypeSelectorView view : views) {
            command.apply(view);
        }
        // Runs only after all views have run the command; for OneExecution commands this removes
        // it from the queue, while AddToEndSingle ones stay for replay.
        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        InitViewCommand() {
            // AddToEndSingleStrategy matches on the tag "initView", so a repeated initView
            // replaces the queued one instead of piling up.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.initView();
        }
    }

    public class FinishFlowCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        FinishFlowCommand() {
            // OneExecution keeps leaving the flow from being replayed to a view that is recreated
            // later.
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.finishFlow();
        }
    }

    public class StartLocalRuleCreationCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        StartLocalRuleCreationCommand() {
            super("startLocalRuleCreation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.startLocalRuleCreation();
        }
    }

    public class StartRemoteRuleCreationCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        StartRemoteRuleCreationCommand() {
            super("startRemoteRuleCreation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.startRemoteRuleCreation();
        }
    }

    public class StartDynamicRuleCreationCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        StartDynamicRuleCreationCommand() {
            super("startDynamicRuleCreation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.startDynamicRuleCreation();
        }
    }

    public class ShowLocalTypeDescriptionCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        ShowLocalTypeDescriptionCommand() {
            // Each description has its own tag, so a showRemoteTypeDescription call does not
            // remove a queued showLocalTypeDescription; both are replayed, in their queued order.
            super("showLocalTypeDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.showLocalTypeDescription();
        }
    }

    public class ShowRemoteTypeDescriptionCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        ShowRemoteTypeDescriptionCommand() {
            super("showRemoteTypeDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.showRemoteTypeDescription();
        }
    }

    public class ShowDynamicTypeDescriptionCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        ShowDynamicTypeDescriptionCommand() {
            super("showDynamicTypeDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.showDynamicTypeDescription();
        }
    }

    public class SkipWizardCommand extends ViewCommand<PortForwardingTypeSelectorView> {
        /**
         * Final, so the type queued while no view is attached is the same one delivered later.
         */
        public final int type;

        SkipWizardCommand(int type) {
            super("skipWizard", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.skipWizard(type);
        }
    }

    public class OpenLearnMorePageCommand extends ViewCommand<PortForwardingTypeSelectorView> {

        OpenLearnMorePageCommand() {
            // OneExecution keeps the learn more page from reopening each time the view is
            // recreated.
            super("openLearnMorePage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingTypeSelectorView view) {
            view.openLearnMorePage();
        }
    }
}
