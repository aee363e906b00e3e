package com.server.auditor.ssh.client.app;

/**
 * Starts the sync of the records the user changed (marked ApiAdapterAbstract.STATUS_TO_SYNC) with
 * the backend. The bulk sync protocol is not in this part of the app: until it is, a start leaves
 * the records marked for it.
 */
public class SyncManager {

    public void startFullSync() {
    }
}
