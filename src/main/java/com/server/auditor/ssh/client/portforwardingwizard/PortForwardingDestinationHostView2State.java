/*
 * Turns each call on the destination-host view into a command object and passes it through Moxy's
 * command queue to the attached views. Every method builds its command, tagged with the method
 * name and a strategy class, and hands it to apply. apply registers the command with the queue
 * before it reaches the views and reports it afterwards. Commands keep their arguments in final
 * fields, so a queued command can reach a later view with the values of the original call.
 */
package com.server.auditor.ssh.client.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Keeps the commands for PortForwardingDestinationHostView2: AddToEndSingle ones are replayed to a view that attaches. */
public class PortForwardingDestinationHostView2State extends MvpViewState<PortForwardingDestinationHostView2> implements PortForwardingDestinationHostView2 {

    @Override
    public void initView() {
        apply(new InitViewCommand());
    }

    @Override
    public void sendAddressValueToCheck() {
        apply(new SendAddressValueToCheckCommand());
    }

    @Override
    public void sendPortValueToCheck() {
        apply(new SendPortValueToCheckCommand());
    }

    @Override
    public void enableContinueButton(boolean enabled) {
        apply(new EnableContinueButtonCommand(enabled));
    }

    @Override
    public void showPortNumberError() {
        apply(new ShowPortNumberErrorCommand());
    }

    @Override
    public void hidePortNumberError() {
        apply(new HidePortNumberErrorCommand());
    }

    @Override
    public void showPreviousScreen() {
        apply(new ShowPreviousScreenCommand());
    }

    @Override
    public void showLabelScreen(PortForwardingWizardData wizardData) {
        apply(new ShowLabelScreenCommand(wizardData));
    }

    private void apply(ViewCommand<PortForwardingDestinationHostView2> command) {
        // This runs first so that the queue records the command under its strategy even while no
        // view is attached. With AddToEndSingle, an earlier command of the same class is dropped
        // here.
        viewCommands.beforeApply(command);
        // With no view, the method returns before afterApply, so a one-execution command stays
        // queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }
        for (PortForwardingDestinationHostView2 view : views) {
            command.apply(view);
        }
        // afterApply lets the strategy settle the command once the views have it. The
        // one-execution strategy removes it from the queue here.
        viewCommands.afterApply(command);
    }

    /**
     * Under AddToEndSingle, only the latest InitViewCommand stays queued and is replayed.
     */
    public class InitViewCommand extends ViewCommand<PortForwardingDestinationHostView2> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.initView();
        }
    }

    /**
     * The check requests, the error toggles and the navigation commands use
     * OneExecutionStateStrategy, so none of them is replayed after it has reached a view.
     */
    public class SendAddressValueToCheckCommand extends ViewCommand<PortForwardingDestinationHostView2> {

        SendAddressValueToCheckCommand() {
            super("sendAddressValueToCheck", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.sendAddressValueToCheck();
        }
    }

    public class SendPortValueToCheckCommand extends ViewCommand<PortForwardingDestinationHostView2> {

        SendPortValueToCheckCommand() {
            super("sendPortValueToCheck", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.sendPortValueToCheck();
        }
    }

    /**
     * Keeps the enabled value, so a view that attaches later gets the last value sent rather than
     * every earlier one.
     */
    public class EnableContinueButtonCommand extends ViewCommand<PortForwardingDestinationHostView2> {
        public final boolean enabled;

        EnableContinueButtonCommand(boolean enabled) {
            super("enableContinueButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.enableContinueButton(enabled);
        }
    }

    public class ShowPortNumberErrorCommand extends ViewCommand<PortForwardingDestinationHostView2> {

        ShowPortNumberErrorCommand() {
            super("showPortNumberError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.showPortNumberError();
        }
    }

    public class HidePortNumberErrorCommand extends ViewCommand<PortForwardingDestinationHostView2> {

        HidePortNumberErrorCommand() {
            super("hidePortNumberError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.hidePortNumberError();
        }
    }

    public class ShowPreviousScreenCommand extends ViewCommand<PortForwardingDestinationHostView2> {

        ShowPreviousScreenCommand() {
            super("showPreviousScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.showPreviousScreen();
        }
    }

    public class ShowLabelScreenCommand extends ViewCommand<PortForwardingDestinationHostView2> {
        /**
         * Held in the command, so a view that attaches after the call still opens the label screen
         * with the same wizard data.
         */
        public final PortForwardingWizardData wizardData;

        ShowLabelScreenCommand(PortForwardingWizardData wizardData) {
            super("showLabelScreen", OneExecutionStateStrategy.class);
            this.wizardData = wizardData;
        }

        @Override
        public void apply(PortForwardingDestinationHostView2 view) {
            view.showLabelScreen(wizardData);
        }
    }
}
