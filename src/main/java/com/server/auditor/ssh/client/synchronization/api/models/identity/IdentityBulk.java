package com.server.auditor.ssh.client.synchronization.api.models.identity;

/**
 * An identity as sent to the sync backend.
 */
public abstract class IdentityBulk {
}
