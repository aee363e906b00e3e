package com.server.auditor.ssh.client.synchronization.api.models.group;

/**
 * A group as sent to the sync backend.
 */
public abstract class GroupBulk {
}
