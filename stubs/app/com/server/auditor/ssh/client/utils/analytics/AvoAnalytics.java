/*
 * Each track method here has an empty body and ignores its arguments, so no analytics event is
 * sent anywhere.
 */
package com.server.auditor.ssh.client.utils.analytics;

/**
 * Stand-in for the analytics client (Avo): the app's events are recorded nowhere outside the app.
 */
public class AvoAnalytics {

    private static final AvoAnalytics INSTANCE = new AvoAnalytics();

    public static AvoAnalytics getInstance() {
        return INSTANCE;
    }

    public void trackSnippetCreated(int snippetsCount, int createdCount, String script, boolean isShared) {
    }

    public void trackScriptEvent(int primaryValue, int secondaryValue, String script, boolean isShared) {
    }

    public void trackScreenOpen() {
    }

    public void trackScreenClose() {
    }

    public void trackSessionStart() {
    }

    public void trackSessionEnd() {
    }

    public void trackSync() {
    }

    public void trackSshKeysCounts(int biometricKeys, int identities, int nonBiometricKeys, int hosts,
            AnalyticsEvents.StorageType storageType, AnalyticsEvents.KeySource keySource,
            AnalyticsEvents.ItemType itemType) {
    }

    public void trackPortForwardingField(AnalyticsEvents.PortForwardingField field, AnalyticsEvents.PortForwardingType type) {
    }
}
