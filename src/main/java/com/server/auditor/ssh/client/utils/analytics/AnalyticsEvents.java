package com.server.auditor.ssh.client.utils.analytics;

/** The values that analytics events carry. */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    /** The port-forwarding wizard field a hint was shown for. */
    public enum PortForwardingField {
        SELECT_HOST, LOCAL_PORT, LABEL, DESTINATION_HOST, REMOTE_PORT
    }

    /** The type of the port-forwarding rule being made. */
    public enum PortForwardingType {
        LOCAL, REMOTE, DYNAMIC
    }
}
