/*
 * Implements PortForwardingCreateRuleView as a Moxy view state: each interface call is wrapped in
 * a command object and run through one private apply method. That method records the command in
 * the inherited viewCommands queue, then hands it to every attached view. With no view attached,
 * the command just waits in the queue. The strategy named in each command's constructor decides
 * what the queue keeps: AddToEndSingleStrategy commands survive for replay to a new view, while
 * OneExecutionStateStrategy ones are dropped once a view has run them.
 */
package com.server.auditor.ssh.client.views.portforwardingwizard;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Keeps the commands for PortForwardingCreateRuleView: AddToEndSingle ones are replayed to a view that attaches. */
public class PortForwardingCreateRuleViewState extends MvpViewState<PortForwardingCreateRuleView> implements PortForwardingCreateRuleView {

    /**
     * Each public method only builds a command holding its arguments; the view method itself runs
     * later inside apply, once for each attached view.
     */
    @Override
    public void initView(int tabPosition) {
        apply(new InitViewCommand(tabPosition));
    }

    @Override
    public void setBindAddressValue(String bindAddress) {
        apply(new SetBindAddressValueCommand(bindAddress));
    }

    @Override
    public void setIntermediateHostData(String intermediateHostData) {
        apply(new SetIntermediateHostDataCommand(intermediateHostData));
    }

    @Override
    public void setRuleLabel(String label) {
        apply(new SetRuleLabelCommand(label));
    }

    @Override
    public void setDestinationPortValue(String destinationPortValue) {
        apply(new SetDestinationPortValueCommand(destinationPortValue));
    }

    @Override
    public void setDestinationAddress(String destinationAddress) {
        apply(new SetDestinationAddressCommand(destinationAddress));
    }

    @Override
    public void setLocalPortValue(String portValue) {
        apply(new SetLocalPortValueCommand(portValue));
    }

    @Override
    public void updateIntermediateHostHintVisibility(boolean visible) {
        apply(new UpdateIntermediateHostHintVisibilityCommand(visible));
    }

    @Override
    public void updateDescriptionVisibility(boolean visible) {
        apply(new UpdateDescriptionVisibilityCommand(visible));
    }

    @Override
    public void enableSaveButton(boolean enabled) {
        apply(new EnableSaveButtonCommand(enabled));
    }

    @Override
    public void updateTabsVisibility(boolean visible) {
        apply(new UpdateTabsVisibilityCommand(visible));
    }

    @Override
    public void showDynamicTypeUI() {
        apply(new ShowDynamicTypeUICommand());
    }

    @Override
    public void updateScreenTitle(int titleRes) {
        apply(new UpdateScreenTitleCommand(titleRes));
    }

    @Override
    public void showHostSelector() {
        apply(new ShowHostSelectorCommand());
    }

    @Override
    public void showLocalTypeUI() {
        apply(new ShowLocalTypeUICommand());
    }

    @Override
    public void showRemoteTypeUI() {
        apply(new ShowRemoteTypeUICommand());
    }

    @Override
    public void closeFlow() {
        apply(new CloseFlowCommand());
    }

    @Override
    public void showPreviousScreen() {
        apply(new ShowPreviousScreenCommand());
    }

    /**
     * Every public method funnels through here, so the queue and the attached views always see the
     * same sequence of commands.
     */
    private void apply(ViewCommand<PortForwardingCreateRuleView> command) {
        // The command is queued before the view check so that a call made while no view is
        // attached is not lost; the strategy may also drop an older command of the same kind at
        // this point.
        viewCommands.beforeApply(command);
        // With no view, stop here: afterApply is skipped, so even a OneExecution command stays
        // queued until a view attaches and receives it.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the same command object, so all of them see identical argument
        // values.
        for (PortForwardingCreateRuleView view : views) {
            command.apply(view);
        }
        // Runs only after the views have executed the command; under OneExecutionStateStrategy
        // this removes it from the queue, while under AddToEndSingleStrategy it stays for later
        // replay.
        viewCommands.afterApply(command);
    }

    /**
     * Inner, non-static command classes hold a reference to this view state; the first super
     * argument is the command's tag, spelled as the view method it calls, and the second picks the
     * queue strategy.
     */
    public class InitViewCommand extends ViewCommand<PortForwardingCreateRuleView> {
        /**
         * Kept as a public final field so the queued command can replay the exact tab position to
         * a view that attaches later.
         */
        public final int tabPosition;

        InitViewCommand(int tabPosition) {
            super("initView", AddToEndSingleStrategy.class);
            this.tabPosition = tabPosition;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.initView(tabPosition);
        }
    }

    /**
     * Worked case: setBindAddressValue("a") then setBindAddressValue("b") while detached leaves
     * only the second command queued, so an attaching view is told "b" once, not "a" then "b".
     */
    public class SetBindAddressValueCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final String bindAddress;

        SetBindAddressValueCommand(String bindAddress) {
            super("setBindAddressValue", AddToEndSingleStrategy.class);
            this.bindAddress = bindAddress;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.setBindAddressValue(bindAddress);
        }
    }

    public class SetIntermediateHostDataCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final String intermediateHostData;

        SetIntermediateHostDataCommand(String intermediateHostData) {
            super("setIntermediateHostData", AddToEndSingleStrategy.class);
            this.intermediateHostData = intermediateHostData;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.setIntermediateHostData(intermediateHostData);
        }
    }

    public class SetRuleLabelCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final String label;

        SetRuleLabelCommand(String label) {
            super("setRuleLabel", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.setRuleLabel(label);
        }
    }

    /**
     * Port values travel as strings, exactly as given; nothing here parses them or checks their
     * range.
     */
    public class SetDestinationPortValueCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final String destinationPortValue;

        SetDestinationPortValueCommand(String destinationPortValue) {
            super("setDestinationPortValue", AddToEndSingleStrategy.class);
            this.destinationPortValue = destinationPortValue;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.setDestinationPortValue(destinationPortValue);
        }
    }

    public class SetDestinationAddressCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final String destinationAddress;

        SetDestinationAddressCommand(String destinationAddress) {
            super("setDestinationAddress", AddToEndSingleStrategy.class);
            this.destinationAddress = destinationAddress;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.setDestinationAddress(destinationAddress);
        }
    }

    public class SetLocalPortValueCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final String portValue;

        SetLocalPortValueCommand(String portValue) {
            super("setLocalPortValue", AddToEndSingleStrategy.class);
            this.portValue = portValue;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.setLocalPortValue(portValue);
        }
    }

    /**
     * The flag itself is queued, so replay restores whichever visibility was sent last, true or
     * false.
     */
    public class UpdateIntermediateHostHintVisibilityCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final boolean visible;

        UpdateIntermediateHostHintVisibilityCommand(boolean visible) {
            super("updateIntermediateHostHintVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.updateIntermediateHostHintVisibility(visible);
        }
    }

    public class UpdateDescriptionVisibilityCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final boolean visible;

        UpdateDescriptionVisibilityCommand(boolean visible) {
            super("updateDescriptionVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.updateDescriptionVisibility(visible);
        }
    }

    /**
     * Example: enableSaveButton(false) then enableSaveButton(true) leaves one queued command with
     * enabled true, and a re-attached view gets only that.
     */
    public class EnableSaveButtonCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final boolean enabled;

        EnableSaveButtonCommand(boolean enabled) {
            super("enableSaveButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.enableSaveButton(enabled);
        }
    }

    public class UpdateTabsVisibilityCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final boolean visible;

        UpdateTabsVisibilityCommand(boolean visible) {
            super("updateTabsVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.updateTabsVisibility(visible);
        }
    }

    /**
     * Takes no arguments: the command's presence in the queue is the whole state it carries.
     */
    public class ShowDynamicTypeUICommand extends ViewCommand<PortForwardingCreateRuleView> {

        ShowDynamicTypeUICommand() {
            super("showDynamicTypeUI", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.showDynamicTypeUI();
        }
    }

    /**
     * The int is passed to the view unchanged; this class does not resolve or check it.
     */
    public class UpdateScreenTitleCommand extends ViewCommand<PortForwardingCreateRuleView> {
        public final int titleRes;

        UpdateScreenTitleCommand(int titleRes) {
            super("updateScreenTitle", AddToEndSingleStrategy.class);
            this.titleRes = titleRes;
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.updateScreenTitle(titleRes);
        }
    }

    /**
     * Under OneExecutionStateStrategy an attached view runs this once and it then leaves the
     * queue, so re-creating the screen does not reopen the host selector.
     */
    public class ShowHostSelectorCommand extends ViewCommand<PortForwardingCreateRuleView> {

        ShowHostSelectorCommand() {
            super("showHostSelector", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.showHostSelector();
        }
    }

    /**
     * The local, remote and dynamic type commands are separate kinds, so none replaces another in
     * the queue; if several were sent, all replay in order and the last one sent is applied last.
     */
    public class ShowLocalTypeUICommand extends ViewCommand<PortForwardingCreateRuleView> {

        ShowLocalTypeUICommand() {
            super("showLocalTypeUI", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.showLocalTypeUI();
        }
    }

    public class ShowRemoteTypeUICommand extends ViewCommand<PortForwardingCreateRuleView> {

        ShowRemoteTypeUICommand() {
            super("showRemoteTypeUI", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.showRemoteTypeUI();
        }
    }

    /**
     * Queued until some view receives it, then removed, so closing the flow is delivered once even
     * if it is called before a view attaches.
     */
    public class CloseFlowCommand extends ViewCommand<PortForwardingCreateRuleView> {

        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.closeFlow();
        }
    }

    /**
     * Has the same one-time delivery as CloseFlowCommand; a view attached later is not sent back
     * again.
     */
    public class ShowPreviousScreenCommand extends ViewCommand<PortForwardingCreateRuleView> {

        ShowPreviousScreenCommand() {
            super("showPreviousScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingCreateRuleView view) {
            view.showPreviousScreen();
        }
    }
}
