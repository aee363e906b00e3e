/*
 * Declares the calls a presenter makes on this view: label updates and initView carry data and are
 * kept, newest per call, for views that attach later, while purchase, restore, navigation, alert
 * and close calls run once.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.teamtrial.SubscriptionStateResolver.SubscriptionState;
import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SubscriptionView extends MvpView {

    @AddToEndSingle
    void updateBuyMonthlyButtonLabel(String subscriptionTitle, String subscriptionPrice);

    /**
     * discountValue is passed through unchanged; SubscriptionViewState stores it as
     * discountPercent.
     */
    @AddToEndSingle
    void updateDiscountLabel(int discountValue);

    @AddToEndSingle
    void updateDiscountLabelVisibility(boolean visible);

    @OneExecution
    void buyMonthlySubscription();

    @OneExecution
    void navigateToPlanOverviewScreen();

    @AddToEndSingle
    void initView(SubscriptionState planInfo);

    @OneExecution
    void showRestoreRequiredAlert();

    @OneExecution
    void showRestoreSubscriptionErrorMessage();

    @OneExecution
    void buyYearlySubscription();

    @AddToEndSingle
    void updateBuyYearlyButtonLabel(String subscriptionTitle, String subscriptionPrice);

    @OneExecution
    void restoreSubscription();

    @OneExecution
    void closeFlow();
}
