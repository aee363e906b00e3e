package com.server.auditor.ssh.client.synchronization.api.models.proxy;

/**
 * A proxy as sent to the sync backend.
 */
public abstract class ProxyBulk {
}
