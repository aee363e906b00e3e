package com.server.auditor.ssh.client.synchronization.api.models.tag;

/**
 * A tag as sent to the sync backend.
 */
public abstract class TagBulk {
}
