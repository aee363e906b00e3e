/*
 * Forwards session start and end events to AvoAnalytics with no state or checks of its own, so
 * pairing each start with an end is left to callers.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.utils.analytics.AvoAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class SessionAnalyticsTracker {
    private final AvoAnalytics avoAnalytics;

    public SessionAnalyticsTracker(AvoAnalytics avoAnalytics) {
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.avoAnalytics = avoAnalytics;
    }

    public final void trackSessionStart() {
        avoAnalytics.trackSessionStart();
    }

    public final void trackSessionEnd() {
        avoAnalytics.trackSessionEnd();
    }
}
