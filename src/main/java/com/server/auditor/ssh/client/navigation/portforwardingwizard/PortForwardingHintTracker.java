/*
 * Reports which port forwarding wizard field a user touched, and for which forwarding type, to one
 * shared AvoAnalytics instance. That instance is fetched once when the class is initialised and
 * kept in a static field. The static getter and the Companion getter both return that same object.
 * Each Companion method makes one trackPortForwardingField call with a fixed field and type pair,
 * so callers need no setup or call order.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents;
import com.server.auditor.ssh.client.utils.analytics.AvoAnalytics;

public final class PortForwardingHintTracker {

    /**
     * Single holder for the tracking methods; callers reach them as
     * PortForwardingHintTracker.companion.
     */
    public static final Companion companion = new Companion();

    /**
     * Assigned once during class initialisation and never reassigned, so every Companion call
     * reports to this one object.
     */
    private static final AvoAnalytics analytics;

    static {
        // Runs before any static member is first used, so getHintSettings never returns the field
        // unassigned.
        analytics = AvoAnalytics.getInstance();
    }

    public static final AvoAnalytics getHintSettings() {
        return analytics;
    }

    public static final class Companion {

        /**
         * Private, so the static companion field is the only instance.
         */
        private Companion() { }

        public final AvoAnalytics getHintSettings() {
            // Delegates to the outer static getter so both routes hand out the same object.
            return PortForwardingHintTracker.getHintSettings();
        }

        public final void setSelectHostDynamic() {
            // Dynamic rules report three fields here: SELECT_HOST, LOCAL_PORT and LABEL.
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.SELECT_HOST, AnalyticsEvents.PortForwardingType.DYNAMIC);
        }

        public final void setLocalPortDynamic() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.LOCAL_PORT, AnalyticsEvents.PortForwardingType.DYNAMIC);
        }

        public final void setLabelDynamic() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.LABEL, AnalyticsEvents.PortForwardingType.DYNAMIC);
        }

        public final void setSelectHostLocal() {
            // The local set adds DESTINATION_HOST to the three dynamic fields, giving four methods
            // paired with LOCAL.
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.SELECT_HOST, AnalyticsEvents.PortForwardingType.LOCAL);
        }

        public final void setDestinationHostLocal() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.DESTINATION_HOST, AnalyticsEvents.PortForwardingType.LOCAL);
        }

        public final void setLocalPortLocal() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.LOCAL_PORT, AnalyticsEvents.PortForwardingType.LOCAL);
        }

        public final void setLabelLocal() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.LABEL, AnalyticsEvents.PortForwardingType.LOCAL);
        }

        public final void setSelectHostRemote() {
            // The remote set uses REMOTE_PORT in place of LOCAL_PORT; setRemotePortRemote is the
            // only method that sends REMOTE_PORT.
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.SELECT_HOST, AnalyticsEvents.PortForwardingType.REMOTE);
        }

        public final void setDestinationHostRemote() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.DESTINATION_HOST, AnalyticsEvents.PortForwardingType.REMOTE);
        }

        public final void setRemotePortRemote() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.REMOTE_PORT, AnalyticsEvents.PortForwardingType.REMOTE);
        }

        public final void setLabelRemote() {
            getHintSettings().trackPortForwardingField(AnalyticsEvents.PortForwardingField.LABEL, AnalyticsEvents.PortForwardingType.REMOTE);
        }
    }
}
