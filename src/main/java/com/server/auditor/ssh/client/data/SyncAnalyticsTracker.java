/*
 * Reports a sync event to AvoAnalytics behind a suspend-style signature; trackSync ignores its
 * Continuation, never suspends and always returns Unit after the call.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.utils.analytics.AvoAnalytics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SyncAnalyticsTracker {
    private final AvoAnalytics avoAnalytics;

    public SyncAnalyticsTracker(AvoAnalytics avoAnalytics) {
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.avoAnalytics = avoAnalytics;
    }

    public final Object trackSync(Continuation<? super Unit> continuation) {
        avoAnalytics.trackSync();
        return Unit.INSTANCE;
    }
}
