package com.server.auditor.ssh.client.billing;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.synchronization.SubscriptionRestoredEvent;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play Billing helper: no store is reachable, so it knows no product
 * prices, holds no purchase (the account is unpaid) and every purchase flow ends with an error.
 * It has no member that gives it a purchase: a test that needs one sets the two fields below from
 * test code.
 */
public class BillingHelper {

    /** Subscription-state callbacks of a screen that shows plans. */
    public interface Listener {
        void onSubscriptionUpdated(SubscriptionRestoredEvent event);
    }

    private static String purchaseToken;
    private static String purchasedSku = "";

    private BillingListener billingListener;
    private boolean ready;
    private final List<Listener> listeners = new ArrayList<>();

    /** Setup finishes on the main thread after the caller's current work, as the store client's does. */
    public BillingHelper(FragmentActivity activity, BillingListener billingListener) {
        this.billingListener = billingListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (this.billingListener != null) {
                this.billingListener.onBillingReady();
            }
        });
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** No store, so no product and no price. */
    public String getPrice(String sku) {
        return null;
    }

    /** Only asked for when a price exists, which never happens here. */
    public PriceInfo getPriceInfo(String sku) {
        throw new IllegalStateException("No price for " + sku);
    }

    public boolean isBillingAvailable() {
        return false;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPurchasedSku() {
        return purchasedSku;
    }

    /** The store's purchase screen cannot open: the purchase fails. */
    public void purchase(String sku, AnalyticsEvents.Source source) {
        billingListener.onBillingError();
    }

    /** Restores the purchase the store holds, if any, and tells the listeners. */
    public void restoreLegacySubscription() {
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            billingListener.onBillingError();
            return;
        }
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSubscriptionUpdated(new SubscriptionRestoredEvent());
        }
    }

    /** Set up (the store client answered). */
    public boolean isReady() {
        return ready;
    }

    public String getPurchaseSku() {
        return purchasedSku;
    }

    /** The SKU of the purchase to restore: the one the store holds. */
    public String getRestoreSku() {
        return purchasedSku;
    }

    public void startPurchase(String sku, AnalyticsEvents.AnalyticsScreen screen) {
        billingListener.onBillingError();
    }

    /** No store, so nothing is pending. */
    public void clearPendingPurchase() {
    }

    /** Only asked for when a price exists, which never happens here. */
    public String getFormattedPrice(String sku) {
        throw new IllegalStateException("No price for " + sku);
    }

    public String getSaveTitle(String monthlyPrice, String yearlyPrice) {
        throw new IllegalStateException("No prices");
    }

    public BillingListener getListener() {
        return billingListener;
    }

    /** Null stops the callbacks to the screen that made this helper. */
    public void setListener(BillingListener listener) {
        billingListener = listener;
    }

    /** No store connection to close. */
    public void release() {
    }
}
