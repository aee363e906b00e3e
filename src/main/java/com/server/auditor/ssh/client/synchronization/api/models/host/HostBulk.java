package com.server.auditor.ssh.client.synchronization.api.models.host;

/**
 * A host as sent to the sync backend.
 */
public abstract class HostBulk {
}
