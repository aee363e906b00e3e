/*
 * Mirrors every SubscriptionView call into a Moxy command queue, so a presenter can drive the view
 * whether or not one is attached. Each method builds a command holding its arguments, queues it
 * with beforeApply, forwards the call to every attached view, and finishes with afterApply.
 * Data-carrying updates use AddToEndSingleStrategy, so a view that attaches later receives only
 * the latest label, discount, visibility and initView values. Purchase, restore, navigation, alert
 * and close commands use OneExecutionStateStrategy and are applied once.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.teamtrial.SubscriptionStateResolver;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SubscriptionViewState extends MvpViewState<SubscriptionView> implements SubscriptionView {
    @Override
    public void updateBuyMonthlyButtonLabel(String subscriptionTitle, String subscriptionPrice) {
        // The command keeps the title and price references so the same pair can be sent again to a
        // view that attaches later.
        UpdateBuyMonthlyButtonLabelCommand updateBuyMonthlyButtonLabelCommand = new UpdateBuyMonthlyButtonLabelCommand(subscriptionTitle, subscriptionPrice);
        // Queued before the attached-view check so the label survives while no view is present;
        // AddToEndSingleStrategy first drops any earlier UpdateBuyMonthlyButtonLabelCommand, so
        // two updates made while detached leave only the second to replay.
        this.viewCommands.beforeApply(updateBuyMonthlyButtonLabelCommand);

        if (this.hasNotView()) {
            // With no view attached the call stops here, leaving the queued command to be applied
            // when a view attaches.
            return;
        }

        for (SubscriptionView view : this.views) {
            view.updateBuyMonthlyButtonLabel(subscriptionTitle, subscriptionPrice);
        }

        // afterApply lets the strategy adjust the queue; AddToEndSingleStrategy leaves the command
        // in place so it can be replayed to a recreated view.
        this.viewCommands.afterApply(updateBuyMonthlyButtonLabelCommand);
    }

    /**
     * Replay form of updateBuyMonthlyButtonLabel; title and price are public and final, so the
     * queued values can be read but not changed after queuing.
     */
    public class UpdateBuyMonthlyButtonLabelCommand extends ViewCommand<SubscriptionView> {
        public final String title;
        public final String price;

        UpdateBuyMonthlyButtonLabelCommand(final String title, final String price) {
            super("updateBuyMonthlyButtonLabel", AddToEndSingleStrategy.class);
            this.title = title;
            this.price = price;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.updateBuyMonthlyButtonLabel(title, price);
        }
    }

    @Override
    public void updateDiscountLabel(int discountValue) {
        // The parameter discountValue is stored as discountPercent in the command and passed back
        // unchanged on replay.
        UpdateDiscountLabelCommand updateDiscountLabelCommand = new UpdateDiscountLabelCommand(discountValue);
        this.viewCommands.beforeApply(updateDiscountLabelCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.updateDiscountLabel(discountValue);
        }

        this.viewCommands.afterApply(updateDiscountLabelCommand);
    }

    public class UpdateDiscountLabelCommand extends ViewCommand<SubscriptionView> {
        public final int discountPercent;

        UpdateDiscountLabelCommand(final int discountPercent) {
            super("updateDiscountLabel", AddToEndSingleStrategy.class);
            this.discountPercent = discountPercent;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.updateDiscountLabel(discountPercent);
        }
    }

    @Override
    public void updateDiscountLabelVisibility(boolean visible) {
        // Only the last visibility value is kept, so hiding and then showing the discount label
        // while detached replays a single true to the next view.
        UpdateDiscountLabelVisibilityCommand updateDiscountLabelVisibilityCommand = new UpdateDiscountLabelVisibilityCommand(visible);
        this.viewCommands.beforeApply(updateDiscountLabelVisibilityCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.updateDiscountLabelVisibility(visible);
        }

        this.viewCommands.afterApply(updateDiscountLabelVisibilityCommand);
    }

    public class UpdateDiscountLabelVisibilityCommand extends ViewCommand<SubscriptionView> {
        public final boolean visible;

        UpdateDiscountLabelVisibilityCommand(final boolean visible) {
            super("updateDiscountLabelVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.updateDiscountLabelVisibility(visible);
        }
    }

    @Override
    public void buyMonthlySubscription() {
        // Carries no arguments; OneExecutionStateStrategy keeps it queued only until it has been
        // applied once, so the call is not repeated when a view reattaches.
        BuyMonthlySubscriptionCommand buyMonthlySubscriptionCommand = new BuyMonthlySubscriptionCommand();
        this.viewCommands.beforeApply(buyMonthlySubscriptionCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.buyMonthlySubscription();
        }

        // Removes the command once it has reached the attached views, so a later attach does not
        // trigger the purchase call again.
        this.viewCommands.afterApply(buyMonthlySubscriptionCommand);
    }

    public class BuyMonthlySubscriptionCommand extends ViewCommand<SubscriptionView> {
        BuyMonthlySubscriptionCommand() {
            super("buyMonthlySubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.buyMonthlySubscription();
        }
    }

    @Override
    public void buyYearlySubscription() {
        // Same one-shot handling as the monthly purchase: queued until a view receives it, then
        // removed.
        BuyYearlySubscriptionCommand buyYearlySubscriptionCommand = new BuyYearlySubscriptionCommand();
        this.viewCommands.beforeApply(buyYearlySubscriptionCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.buyYearlySubscription();
        }

        this.viewCommands.afterApply(buyYearlySubscriptionCommand);
    }

    public class BuyYearlySubscriptionCommand extends ViewCommand<SubscriptionView> {
        BuyYearlySubscriptionCommand() {
            super("buyYearlySubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.buyYearlySubscription();
        }
    }

    @Override
    public void restoreSubscription() {
        // Restore is one-shot too; if requested while detached it runs once on the next view that
        // attaches.
        RestoreSubscriptionCommand restoreSubscriptionCommand = new RestoreSubscriptionCommand();
        this.viewCommands.beforeApply(restoreSubscriptionCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.restoreSubscription();
        }

        this.viewCommands.afterApply(restoreSubscriptionCommand);
    }

    public class RestoreSubscriptionCommand extends ViewCommand<SubscriptionView> {
        RestoreSubscriptionCommand() {
            super("restoreSubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.restoreSubscription();
        }
    }

    @Override
    public void navigateToPlanOverviewScreen() {
        NavigateToPlanOverviewCommand navigateToPlanOverviewCommand = new NavigateToPlanOverviewCommand();
        // A navigation request made while no view is attached is held and performed once on
        // attach, not on each reattach.
        this.viewCommands.beforeApply(navigateToPlanOverviewCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.navigateToPlanOverviewScreen();
        }

        this.viewCommands.afterApply(navigateToPlanOverviewCommand);
    }

    public class NavigateToPlanOverviewCommand extends ViewCommand<SubscriptionView> {
        NavigateToPlanOverviewCommand() {
            super("navigateToPlanOverviewScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.navigateToPlanOverviewScreen();
        }
    }

    @Override
    public void initView(SubscriptionStateResolver.SubscriptionState planInfo) {
        // The command keeps a reference to planInfo, not a copy, so a replay passes the same
        // SubscriptionState object.
        InitViewCommand initViewCommand = new InitViewCommand(planInfo);
        // AddToEndSingleStrategy keeps only the newest InitViewCommand, so a view that attaches
        // later is initialised once with the latest planInfo.
        this.viewCommands.beforeApply(initViewCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.initView(planInfo);
        }

        this.viewCommands.afterApply(initViewCommand);
    }

    /**
     * Distinct from NavigationViewState.InitViewCommand, since each is nested in its own view
     * state; its planInfo field is what a replay hands back to initView.
     */
    public class InitViewCommand extends ViewCommand<SubscriptionView> {
        public final SubscriptionStateResolver.SubscriptionState planInfo;

        InitViewCommand(SubscriptionStateResolver.SubscriptionState planInfo) {
            super("initView", AddToEndSingleStrategy.class);
            this.planInfo = planInfo;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.initView(planInfo);
        }
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand();
        // Closing is one-shot: held until a view attaches, then removed after being applied, so a
        // recreated view is not closed again.
        this.viewCommands.beforeApply(closeFlowCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.closeFlow();
        }

        this.viewCommands.afterApply(closeFlowCommand);
    }

    public class CloseFlowCommand extends ViewCommand<SubscriptionView> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.closeFlow();
        }
    }

    @Override
    public void showRestoreRequiredAlert() {
        // An alert requested while no view is attached waits in the queue and appears once on
        // attach; afterApply then drops it.
        ShowRestoreRequiredAlertCommand showRestoreRequiredAlertCommand = new ShowRestoreRequiredAlertCommand();
        this.viewCommands.beforeApply(showRestoreRequiredAlertCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.showRestoreRequiredAlert();
        }

        this.viewCommands.afterApply(showRestoreRequiredAlertCommand);

    }

    public class ShowRestoreRequiredAlertCommand extends ViewCommand<SubscriptionView> {
        ShowRestoreRequiredAlertCommand() {
            super("showRestoreRequiredAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.showRestoreRequiredAlert();
        }
    }

    @Override
    public void showRestoreSubscriptionErrorMessage() {
        // The class name differs from the method, but the tag given to super is the method name
        // showRestoreSubscriptionErrorMessage.
        ShowRestoreErrorCommand showRestoreErrorCommand = new ShowRestoreErrorCommand();
        this.viewCommands.beforeApply(showRestoreErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.showRestoreSubscriptionErrorMessage();
        }

        this.viewCommands.afterApply(showRestoreErrorCommand);
    }

    public class ShowRestoreErrorCommand extends ViewCommand<SubscriptionView> {
        ShowRestoreErrorCommand() {
            super("showRestoreSubscriptionErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SubscriptionView mvpView) {
            mvpView.showRestoreSubscriptionErrorMessage();
        }
    }

    @Override
    public void updateBuyYearlyButtonLabel(String subscriptionTitle, String subscriptionPrice) {
        // Handled like the monthly label: only the newest title and price pair is kept for replay.
        UpdateBuyYearlyButtonLabelCommand updateBuyYearlyButtonLabelCommand = new UpdateBuyYearlyButtonLabelCommand(subscriptionTitle, subscriptionPrice);
        this.viewCommands.beforeApply(updateBuyYearlyButtonLabelCommand);

        if (this.hasNotView()) {
            return;
        }

        for (SubscriptionView view : this.views) {
            view.updateBuyYearlyButtonLabel(subscriptionTitle, subscriptionPrice);
        }

        this.viewCommands.afterApply(updateBuyYearlyButtonLabelCommand);
    }

    /**
     * Holds the yearly title and price for replay; it is a separate class from the monthly
     * command, so updating one label does not drop the other's queued value.
     */
    public class UpdateBuyYearlyButtonLabelCommand extends ViewCommand<SubscriptionView> {
        public final String title;
        public final String price;

        UpdateBuyYearlyButtonLabelCommand(final String title, final String price) {
            super("updateBuyYearlyButtonLabel", AddToEndSingleStrategy.class);
            this.title = title;
            this.price = price;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.updateBuyYearlyButtonLabel(title, price);
        }
    }
}
