package com.server.auditor.ssh.client.synchronization.handleresponse;

import android.os.Bundle;

/** Receives what the sync service reports: a result code and a bundle that tells the action. */
public interface SyncCallbackResultReceiver {
    void onServiceCallback(int resultCode, Bundle resultData);
}
