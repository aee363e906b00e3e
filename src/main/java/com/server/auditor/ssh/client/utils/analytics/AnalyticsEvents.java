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
}
