/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package com.server.auditor.ssh.client.data;

public final class TimeProvider {
    public final long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
