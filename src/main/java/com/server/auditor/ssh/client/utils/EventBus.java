package com.server.auditor.ssh.client.utils;

/** The app's event bus: greenrobot's default bus. */
public final class EventBus {

    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
