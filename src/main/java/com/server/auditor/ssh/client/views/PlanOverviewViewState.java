/*
 * Turns every PlanOverviewView call into a Moxy command. Each method wraps its arguments in an
 * inner ViewCommand and hands it to the viewCommands queue before touching any view. It then
 * forwards the call to every attached view and lets the queue finish with the command. Commands
 * built on AddToEndSingleStrategy keep only the newest of their kind in the queue, so a view that
 * attaches later receives the current labels, lists and visibilities. Commands built on
 * OneExecutionStateStrategy are dropped after they reach a view. Each method must keep the order
 * beforeApply, view check, loop, afterApply.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.adapters.Feature;
import com.server.auditor.ssh.client.adapters.PlanPage;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Queues PlanOverviewView calls so a view attached later still receives them: the latest update of
 * each kind is replayed to a reattached view, actions run once.
 */
public class PlanOverviewViewState extends MvpViewState<PlanOverviewView> implements PlanOverviewView {

    /**
     * The setup call is queued with AddToEndSingleStrategy, so a view that attaches later is set
     * up from the queue, as well as the views attached now.
     */
    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // The command is queued before the view check, so the call is recorded even when no view
        // is attached; without this, calls made between detach and reattach would be lost.
        viewCommands.beforeApply(command);

        // With no attached view, the method returns before afterApply and leaves the command in
        // the queue, to be applied when a view attaches.
        if (hasNotView()) return;

        // Views already attached get the call directly; the queued command only serves views that
        // attach after this point.
        for (PlanOverviewView view : views) {
            view.initView();
        }

        // Lets the strategy finish with the command: AddToEndSingleStrategy leaves it queued for
        // replay, while OneExecutionStateStrategy takes it out here.
        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticHorizontalDiscountLabel(int discount) {
        // Example: discount 15 and then discount 20, both sent while detached, leave only the 20
        // command in the queue, so an attaching view shows 20.
        UpdateStaticHorizontalDiscountLabelCommand command = new UpdateStaticHorizontalDiscountLabelCommand(discount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticHorizontalDiscountLabel(discount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticHorizontalDiscountLabelVisibility(boolean visible) {
        // This is a separate command kind from the label value, so the queue keeps the newest
        // value and the newest visibility side by side and replays both.
        UpdateStaticHorizontalDiscountLabelVisibilityCommand command = new UpdateStaticHorizontalDiscountLabelVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticHorizontalDiscountLabelVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticDiscountLabel(int discount) {
        // Same flow as the horizontal discount label, aimed at the static card; the queue holds
        // one command of this kind at a time.
        UpdateStaticDiscountLabelCommand command = new UpdateStaticDiscountLabelCommand(discount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticDiscountLabel(discount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticDiscountLabelVisibility(boolean visible) {
        // Example: visibility true and then false, both before any view attaches;
        // AddToEndSingleStrategy drops the true command, so an attaching view only gets false.
        UpdateStaticDiscountLabelVisibilityCommand command = new UpdateStaticDiscountLabelVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticDiscountLabelVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateFooterDiscountLabel(int discount) {
        // Footer discount value; like every update here, it is replayed to each view that attaches
        // later, not only sent to the current ones.
        UpdateFooterDiscountLabelCommand command = new UpdateFooterDiscountLabelCommand(discount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateFooterDiscountLabel(discount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateFooterDiscountLabelVisibility(boolean visible) {
        // Because the newer footer visibility command replaces the older one, the queue does not
        // grow with each toggle; a hundred toggles still leave one command.
        UpdateFooterDiscountLabelVisibilityCommand command = new UpdateFooterDiscountLabelVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateFooterDiscountLabelVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticHorizontalAnnuallyPriceLabel(String currencySymbol, String annuallyPrice) {
        // Both strings travel in one command, so a replay restores the currency symbol and the
        // annual price together, and a newer pair replaces the older one.
        UpdateStaticHorizontalAnnuallyPriceLabelCommand command = new UpdateStaticHorizontalAnnuallyPriceLabelCommand(currencySymbol, annuallyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticHorizontalAnnuallyPriceLabel(currencySymbol, annuallyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateFeatureComparisonAnnuallyPriceLabel(String currencySymbol, String annuallyPrice) {
        // The interface gives this method no default, so each attached view runs its own code here
        // rather than an empty method.
        UpdateFeatureComparisonAnnuallyPriceLabelCommand command = new UpdateFeatureComparisonAnnuallyPriceLabelCommand(currencySymbol, annuallyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateFeatureComparisonAnnuallyPriceLabel(currencySymbol, annuallyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticAnnuallyPriceLabel(String currencySymbol, String annuallyPrice) {
        // For a view that keeps the interface's empty default, the forward does nothing, yet the
        // command is still queued and replayed to later views.
        UpdateStaticAnnuallyPriceLabelCommand command = new UpdateStaticAnnuallyPriceLabelCommand(currencySymbol, annuallyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticAnnuallyPriceLabel(currencySymbol, annuallyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateFooterBuyMonthlyButtonLabel(String currencySymbol, String monthlyPrice) {
        // Example: ("$", "4.99") and then ("$", "5.99") while detached; only the second pair stays
        // queued and reaches the view on attach.
        UpdateFooterBuyMonthlyButtonLabelCommand command = new UpdateFooterBuyMonthlyButtonLabelCommand(currencySymbol, monthlyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateFooterBuyMonthlyButtonLabel(currencySymbol, monthlyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateFooterBuyYearlyButtonLabel(String currencySymbol, String yearlyPrice) {
        // Yearly counterpart of the footer monthly label; each button label is its own command
        // kind, so updating one never removes the other.
        UpdateFooterBuyYearlyButtonLabelCommand command = new UpdateFooterBuyYearlyButtonLabelCommand(currencySymbol, yearlyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateFooterBuyYearlyButtonLabel(currencySymbol, yearlyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticHorizontalBuyMonthlyButtonLabel(String currencySymbol, String monthlyPrice) {
        // Command for the horizontal static monthly button; the arguments are held in final fields
        // of the command until it is replayed.
        UpdateStaticHorizontalBuyMonthlyButtonLabelCommand command = new UpdateStaticHorizontalBuyMonthlyButtonLabelCommand(currencySymbol, monthlyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticHorizontalBuyMonthlyButtonLabel(currencySymbol, monthlyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticHorizontalBuyYearlyButtonLabel(String currencySymbol, String yearlyPrice) {
        // Only the latest yearly label of the horizontal static card is kept; earlier calls matter
        // only to views that were attached when they were made.
        UpdateStaticHorizontalBuyYearlyButtonLabelCommand command = new UpdateStaticHorizontalBuyYearlyButtonLabelCommand(currencySymbol, yearlyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticHorizontalBuyYearlyButtonLabel(currencySymbol, yearlyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticBuyMonthlyButtonLabel(String currencySymbol, String monthlyPrice) {
        // Static card monthly button label; a replay uses the symbol and price given in this call,
        // not values computed at attach time.
        UpdateStaticBuyMonthlyButtonLabelCommand command = new UpdateStaticBuyMonthlyButtonLabelCommand(currencySymbol, monthlyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticBuyMonthlyButtonLabel(currencySymbol, monthlyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateStaticBuyYearlyButtonLabel(String currencySymbol, String yearlyPrice) {
        // Yearly button of the static card; the queue keeps at most one command of this kind.
        UpdateStaticBuyYearlyButtonLabelCommand command = new UpdateStaticBuyYearlyButtonLabelCommand(currencySymbol, yearlyPrice);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateStaticBuyYearlyButtonLabel(currencySymbol, yearlyPrice);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void tryToObtainPlanFeatureComparisonList() {
        // A one-time request: if no view is attached, it waits in the queue, runs on the first
        // attach and is then removed, so later attaches do not repeat it.
        TryToObtainPlanFeatureComparisonListCommand command = new TryToObtainPlanFeatureComparisonListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.tryToObtainPlanFeatureComparisonList();
        }

        // OneExecutionStateStrategy removes the command here, once every attached view has run it;
        // skipping this would make the request run again on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void updatePlanFeatureComparisonList(List<Feature> preparedFeatures) {
        // The list is held by reference, so changes made to it after this call show up when the
        // command is replayed.
        UpdatePlanFeatureComparisonListCommand command = new UpdatePlanFeatureComparisonListCommand(preparedFeatures);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updatePlanFeatureComparisonList(preparedFeatures);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updatePlanFeatureComparisonListVisibility(boolean visible) {
        // The comparison list's visibility is kept apart from its content, so hiding the list does
        // not drop the queued list itself.
        UpdatePlanFeatureComparisonListVisibilityCommand command = new UpdatePlanFeatureComparisonListVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updatePlanFeatureComparisonListVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updatePlanOverviewPages(List<PlanPage> planPages) {
        // Overview pages are queued like the comparison list; a newer page list replaces the
        // queued one and is what an attaching view receives.
        UpdatePlanOverviewPagesCommand command = new UpdatePlanOverviewPagesCommand(planPages);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updatePlanOverviewPages(planPages);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateFooterCardVisibility(boolean visible) {
        // Footer card visibility; the empty default lets views without a footer ignore both the
        // direct call and any replay.
        UpdateFooterCardVisibilityCommand command = new UpdateFooterCardVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateFooterCardVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateContentLoadingProgress(boolean visible) {
        // Example: true when loading starts and false when it ends, both before a view attaches;
        // only false is replayed, so no stale loading state appears.
        UpdateContentLoadingProgressCommand command = new UpdateContentLoadingProgressCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.updateContentLoadingProgress(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void buyMonthlySubscription() {
        // A purchase asked for while detached is held and started once on the next attach, then
        // removed, so a second attach does not start it again.
        BuyMonthlySubscriptionCommand command = new BuyMonthlySubscriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.buyMonthlySubscription();
        }

        // Removes the command now that the attached views have run it; without this, each reattach
        // would start the monthly purchase once more.
        viewCommands.afterApply(command);
    }

    @Override
    public void buyYearlySubscription() {
        // Yearly purchase, with the same one-time handling as the monthly one; the two are
        // separate kinds, so both can wait in the queue at once.
        BuyYearlySubscriptionCommand command = new BuyYearlySubscriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.buyYearlySubscription();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void restoreSubscription() {
        // A restore request that runs once; it is appended after earlier one-time commands and
        // removed after it reaches a view.
        RestoreSubscriptionCommand command = new RestoreSubscriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.restoreSubscription();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRestoreRequiredAlert() {
        // An alert command; because it is one-time, it is not shown again when a view is recreated
        // and reattached.
        ShowRestoreRequiredAlertCommand command = new ShowRestoreRequiredAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.showRestoreRequiredAlert();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRestoreSubscriptionErrorMessage() {
        // The error message reaches attached views once; with none attached, it is shown on the
        // next attach and then dropped from the queue.
        ShowRestoreSubscriptionErrorMessageCommand command = new ShowRestoreSubscriptionErrorMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.showRestoreSubscriptionErrorMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSignUp() {
        // Sign-up navigation is one-time, so a view attaching later cannot reopen sign-up from a
        // stale queued command.
        ShowSignUpCommand command = new ShowSignUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.showSignUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        // Back navigation queued while detached is applied once when a view attaches, then removed
        // from the queue.
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlanOverviewView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each inner command passes its method name and strategy class to ViewCommand; the strategy
     * class decides whether the queue keeps it for replay or removes it after one run.
     */
    public class InitViewCommand extends ViewCommand<PlanOverviewView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            // Runs when the queue replays this command into a view, repeating the same call the
            // view state forwarded directly.
            mvpView.initView();
        }
    }

    public class UpdateStaticHorizontalDiscountLabelCommand extends ViewCommand<PlanOverviewView> {
        /**
         * Captured at call time and final, so every replay shows the value from that call.
         */
        public final int discount;

        UpdateStaticHorizontalDiscountLabelCommand(int discount) {
            super("updateStaticHorizontalDiscountLabel", AddToEndSingleStrategy.class);
            this.discount = discount;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticHorizontalDiscountLabel(discount);
        }
    }

    public class UpdateStaticHorizontalDiscountLabelVisibilityCommand extends ViewCommand<PlanOverviewView> {
        /**
         * Holds the visibility as it was at call time; the command never changes after
         * construction.
         */
        public final boolean visible;

        UpdateStaticHorizontalDiscountLabelVisibilityCommand(boolean visible) {
            super("updateStaticHorizontalDiscountLabelVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticHorizontalDiscountLabelVisibility(visible);
        }
    }

    public class UpdateStaticDiscountLabelCommand extends ViewCommand<PlanOverviewView> {
        public final int discount;

        /**
         * The constructor is package-private, so code outside this package cannot build the
         * command; within this file, only updateStaticDiscountLabel builds it.
         */
        UpdateStaticDiscountLabelCommand(int discount) {
            super("updateStaticDiscountLabel", AddToEndSingleStrategy.class);
            this.discount = discount;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticDiscountLabel(discount);
        }
    }

    public class UpdateStaticDiscountLabelVisibilityCommand extends ViewCommand<PlanOverviewView> {
        public final boolean visible;

        UpdateStaticDiscountLabelVisibilityCommand(boolean visible) {
            super("updateStaticDiscountLabelVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            // Replay path for the static card visibility; for a view that keeps the empty default,
            // it has no effect.
            mvpView.updateStaticDiscountLabelVisibility(visible);
        }
    }

    public class UpdateFooterDiscountLabelCommand extends ViewCommand<PlanOverviewView> {
        public final int discount;

        UpdateFooterDiscountLabelCommand(int discount) {
            super("updateFooterDiscountLabel", AddToEndSingleStrategy.class);
            this.discount = discount;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            // Re-applies the footer discount exactly as sent; the command does no conversion of
            // the int.
            mvpView.updateFooterDiscountLabel(discount);
        }
    }

    public class UpdateFooterDiscountLabelVisibilityCommand extends ViewCommand<PlanOverviewView> {
        public final boolean visible;

        UpdateFooterDiscountLabelVisibilityCommand(boolean visible) {
            super("updateFooterDiscountLabelVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateFooterDiscountLabelVisibility(visible);
        }
    }

    /**
     * Holds both label strings as sent; nothing here checks them for null, so a null passed in is
     * replayed as null.
     */
    public class UpdateStaticHorizontalAnnuallyPriceLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String annuallyPrice;

        UpdateStaticHorizontalAnnuallyPriceLabelCommand(String currencySymbol, String annuallyPrice) {
            super("updateStaticHorizontalAnnuallyPriceLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.annuallyPrice = annuallyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticHorizontalAnnuallyPriceLabel(currencySymbol, annuallyPrice);
        }
    }

    /**
     * Replays the comparison card's annual price, which every implementer handles, to views that
     * attach after the call.
     */
    public class UpdateFeatureComparisonAnnuallyPriceLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String annuallyPrice;

        UpdateFeatureComparisonAnnuallyPriceLabelCommand(String currencySymbol, String annuallyPrice) {
            super("updateFeatureComparisonAnnuallyPriceLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.annuallyPrice = annuallyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateFeatureComparisonAnnuallyPriceLabel(currencySymbol, annuallyPrice);
        }
    }

    public class UpdateStaticAnnuallyPriceLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String annuallyPrice;

        UpdateStaticAnnuallyPriceLabelCommand(String currencySymbol, String annuallyPrice) {
            super("updateStaticAnnuallyPriceLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.annuallyPrice = annuallyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticAnnuallyPriceLabel(currencySymbol, annuallyPrice);
        }
    }

    /**
     * Holds the currency symbol and monthly price for the footer monthly button until the queue
     * drops or replays the command.
     */
    public class UpdateFooterBuyMonthlyButtonLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String monthlyPrice;

        UpdateFooterBuyMonthlyButtonLabelCommand(String currencySymbol, String monthlyPrice) {
            super("updateFooterBuyMonthlyButtonLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.monthlyPrice = monthlyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateFooterBuyMonthlyButtonLabel(currencySymbol, monthlyPrice);
        }
    }

    /**
     * The footer yearly price is stored apart from the monthly one, so each button keeps its own
     * latest label.
     */
    public class UpdateFooterBuyYearlyButtonLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String yearlyPrice;

        UpdateFooterBuyYearlyButtonLabelCommand(String currencySymbol, String yearlyPrice) {
            super("updateFooterBuyYearlyButtonLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.yearlyPrice = yearlyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateFooterBuyYearlyButtonLabel(currencySymbol, yearlyPrice);
        }
    }

    public class UpdateStaticHorizontalBuyMonthlyButtonLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String monthlyPrice;

        UpdateStaticHorizontalBuyMonthlyButtonLabelCommand(String currencySymbol, String monthlyPrice) {
            super("updateStaticHorizontalBuyMonthlyButtonLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.monthlyPrice = monthlyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticHorizontalBuyMonthlyButtonLabel(currencySymbol, monthlyPrice);
        }
    }

    /**
     * Holds the horizontal static yearly label pair for replay.
     */
    public class UpdateStaticHorizontalBuyYearlyButtonLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String yearlyPrice;

        UpdateStaticHorizontalBuyYearlyButtonLabelCommand(String currencySymbol, String yearlyPrice) {
            super("updateStaticHorizontalBuyYearlyButtonLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.yearlyPrice = yearlyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticHorizontalBuyYearlyButtonLabel(currencySymbol, yearlyPrice);
        }
    }

    /**
     * Static card monthly button label as sent; a newer command of this class takes its place in
     * the queue.
     */
    public class UpdateStaticBuyMonthlyButtonLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String monthlyPrice;

        UpdateStaticBuyMonthlyButtonLabelCommand(String currencySymbol, String monthlyPrice) {
            super("updateStaticBuyMonthlyButtonLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.monthlyPrice = monthlyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticBuyMonthlyButtonLabel(currencySymbol, monthlyPrice);
        }
    }

    public class UpdateStaticBuyYearlyButtonLabelCommand extends ViewCommand<PlanOverviewView> {
        public final String currencySymbol;
        public final String yearlyPrice;

        UpdateStaticBuyYearlyButtonLabelCommand(String currencySymbol, String yearlyPrice) {
            super("updateStaticBuyYearlyButtonLabel", AddToEndSingleStrategy.class);
            this.currencySymbol = currencySymbol;
            this.yearlyPrice = yearlyPrice;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateStaticBuyYearlyButtonLabel(currencySymbol, yearlyPrice);
        }
    }

    /**
     * A one-time command with no arguments; its strategy class is what keeps it from being
     * replayed after its first run.
     */
    public class TryToObtainPlanFeatureComparisonListCommand extends ViewCommand<PlanOverviewView> {
        TryToObtainPlanFeatureComparisonListCommand() {
            super("tryToObtainPlanFeatureComparisonList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.tryToObtainPlanFeatureComparisonList();
        }
    }

    public class UpdatePlanFeatureComparisonListCommand extends ViewCommand<PlanOverviewView> {
        /**
         * This is the same list object the caller passed; it is not copied.
         */
        public final List<Feature> preparedFeatures;

        UpdatePlanFeatureComparisonListCommand(List<Feature> preparedFeatures) {
            super("updatePlanFeatureComparisonList", AddToEndSingleStrategy.class);
            this.preparedFeatures = preparedFeatures;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            // Gives a view that attaches later the feature list from the newest call.
            mvpView.updatePlanFeatureComparisonList(preparedFeatures);
        }
    }

    public class UpdatePlanFeatureComparisonListVisibilityCommand extends ViewCommand<PlanOverviewView> {
        public final boolean visible;

        UpdatePlanFeatureComparisonListVisibilityCommand(boolean visible) {
            super("updatePlanFeatureComparisonListVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updatePlanFeatureComparisonListVisibility(visible);
        }
    }

    /**
     * Holds the page list by reference until a newer page command replaces it in the queue.
     */
    public class UpdatePlanOverviewPagesCommand extends ViewCommand<PlanOverviewView> {
        public final List<PlanPage> planPages;

        UpdatePlanOverviewPagesCommand(List<PlanPage> planPages) {
            super("updatePlanOverviewPages", AddToEndSingleStrategy.class);
            this.planPages = planPages;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updatePlanOverviewPages(planPages);
        }
    }

    public class UpdateFooterCardVisibilityCommand extends ViewCommand<PlanOverviewView> {
        public final boolean visible;

        UpdateFooterCardVisibilityCommand(boolean visible) {
            super("updateFooterCardVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateFooterCardVisibility(visible);
        }
    }

    /**
     * Loading progress command; its strategy keeps only the newest flag, which is what apply hands
     * to an attaching view.
     */
    public class UpdateContentLoadingProgressCommand extends ViewCommand<PlanOverviewView> {
        public final boolean visible;

        UpdateContentLoadingProgressCommand(boolean visible) {
            super("updateContentLoadingProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.updateContentLoadingProgress(visible);
        }
    }

    /**
     * The purchase command is tied to OneExecutionStateStrategy; switching it to
     * AddToEndSingleStrategy would repeat the purchase on every reattach.
     */
    public class BuyMonthlySubscriptionCommand extends ViewCommand<PlanOverviewView> {
        BuyMonthlySubscriptionCommand() {
            super("buyMonthlySubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.buyMonthlySubscription();
        }
    }

    public class BuyYearlySubscriptionCommand extends ViewCommand<PlanOverviewView> {
        BuyYearlySubscriptionCommand() {
            super("buyYearlySubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.buyYearlySubscription();
        }
    }

    /**
     * Restore command; it is one-time, like the purchase and navigation commands.
     */
    public class RestoreSubscriptionCommand extends ViewCommand<PlanOverviewView> {
        RestoreSubscriptionCommand() {
            super("restoreSubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.restoreSubscription();
        }
    }

    public class ShowRestoreRequiredAlertCommand extends ViewCommand<PlanOverviewView> {
        ShowRestoreRequiredAlertCommand() {
            super("showRestoreRequiredAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.showRestoreRequiredAlert();
        }
    }

    public class ShowRestoreSubscriptionErrorMessageCommand extends ViewCommand<PlanOverviewView> {
        ShowRestoreSubscriptionErrorMessageCommand() {
            super("showRestoreSubscriptionErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.showRestoreSubscriptionErrorMessage();
        }
    }

    /**
     * Sign-up command; the view state calls views directly, so apply serves the queue when it
     * replays into a newly attached view.
     */
    public class ShowSignUpCommand extends ViewCommand<PlanOverviewView> {
        ShowSignUpCommand() {
            super("showSignUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.showSignUp();
        }
    }

    /**
     * Back navigation command; after apply, afterApply removes it, so the queue holds no stale
     * navigation.
     */
    public class NavigateBackCommand extends ViewCommand<PlanOverviewView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanOverviewView mvpView) {
            mvpView.navigateBack();
        }
    }
}
