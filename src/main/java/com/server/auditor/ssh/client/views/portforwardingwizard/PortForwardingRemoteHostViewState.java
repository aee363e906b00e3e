/*
 * Implements the view interface by turning each call into a command object and passing it through
 * one helper. The helper records the command in the queue, runs it on every attached view, and
 * then lets the queue react to the run. A presenter can therefore call these methods before any
 * view exists; what the queue keeps is delivered when a view attaches.
 */
package com.server.auditor.ssh.client.views.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Keeps the commands for PortForwardingRemoteHostView: AddToEndSingle ones are replayed to a view that attaches. */
public class PortForwardingRemoteHostViewState extends MvpViewState<PortForwardingRemoteHostView> implements PortForwardingRemoteHostView {

    @Override
    public void initView() {
        apply(new InitViewCommand());
    }

    @Override
    public void showHostSelector() {
        apply(new ShowHostSelectorCommand());
    }

    @Override
    public void showRemoteRuleDataScreen(PortForwardingWizardData wizardData) {
        apply(new ShowRemoteRuleDataScreenCommand(wizardData));
    }

    @Override
    public void showPreviousScreen() {
        apply(new ShowPreviousScreenCommand());
    }

    /**
     * beforeApply must come before the early return, or commands sent while no view is attached
     * would be dropped instead of queued.
     */
    private void apply(ViewCommand<PortForwardingRemoteHostView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PortForwardingRemoteHostView view : views) {
            command.apply(view);
        }
        // For one-shot commands this takes the command back out of the queue; with no view
        // attached the return above skips it, so the command waits for the next view and runs
        // there once.
        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<PortForwardingRemoteHostView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingRemoteHostView view) {
            view.initView();
        }
    }

    public class ShowHostSelectorCommand extends ViewCommand<PortForwardingRemoteHostView> {

        ShowHostSelectorCommand() {
            super("showHostSelector", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingRemoteHostView view) {
            view.showHostSelector();
        }
    }

    public class ShowRemoteRuleDataScreenCommand extends ViewCommand<PortForwardingRemoteHostView> {
        /**
         * Holds the wizard data so a queued command passes the same object to a view that attaches
         * later.
         */
        public final PortForwardingWizardData wizardData;

        ShowRemoteRuleDataScreenCommand(PortForwardingWizardData wizardData) {
            super("showRemoteRuleDataScreen", OneExecutionStateStrategy.class);
            this.wizardData = wizardData;
        }

        @Override
        public void apply(PortForwardingRemoteHostView view) {
            view.showRemoteRuleDataScreen(wizardData);
        }
    }

    public class ShowPreviousScreenCommand extends ViewCommand<PortForwardingRemoteHostView> {

        ShowPreviousScreenCommand() {
            super("showPreviousScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingRemoteHostView view) {
            view.showPreviousScreen();
        }
    }
}
