package com.server.auditor.ssh.client.utils.analytics;

/** The values that the app's analytics events carry. */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    public enum StorageType {
        LOCAL
    }

    public enum KeySource {
        GENERATED
    }

    public enum ItemType {
        SSH_KEY
    }

    /** The screen a purchase was started from. */
    public enum Source {
        CHOOSE_PLAN_SCREEN
    }

    /** The port-forwarding wizard field a hint was shown for. */
    public enum PortForwardingField {
        SELECT_HOST, LOCAL_PORT, LABEL, DESTINATION_HOST, REMOTE_PORT
    }

    /** The type of the port-forwarding rule being made. */
    public enum PortForwardingType {
        LOCAL, REMOTE, DYNAMIC
    }

    /** The screen a purchase was started from. */
    public enum AnalyticsScreen {
        ACCOUNT_DETAILS, FEATURES_LIST_SCREEN
    }

    /** Where the plan choice was opened from. */
    public enum ChoosePlanSource {
        PRO_TRIAL_EXPIRED
    }
}
