package com.server.auditor.ssh.client.synchronization.api.models.ssh.key;

/**
 * An ssh key as sent to the sync backend.
 */
public abstract class SshKeyBulk {
}
