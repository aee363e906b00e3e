/*
 * Forwards script-related analytics to AvoAnalytics. logScript reports a script event with two
 * integer values and the script text, and the screen open and close methods pass straight through.
 * It keeps no state besides the analytics reference.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.utils.analytics.AvoAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScriptLogger {

    public static final Companion Companion = new Companion(null);
    private final AvoAnalytics avoAnalytics;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ScriptLogger(AvoAnalytics avoAnalytics) {
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.avoAnalytics = avoAnalytics;
    }

    public final void logScript(int primaryValue, int secondaryValue, String script) {
        Intrinsics.checkNotNullParameter(script, "script");
        // The fourth argument is always false here, and callers have no way to change it.
        avoAnalytics.trackScriptEvent(primaryValue, secondaryValue, script, false);
    }

    public final void trackScreenOpen() {
        avoAnalytics.trackScreenOpen();
    }

    public final void trackScreenClose() {
        avoAnalytics.trackScreenClose();
    }
}
