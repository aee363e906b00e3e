package com.server.auditor.ssh.client.synchronization.api.models.ssh.config;

/**
 * An ssh config as sent to the sync backend.
 */
public abstract class SshConfigBulk {
}
