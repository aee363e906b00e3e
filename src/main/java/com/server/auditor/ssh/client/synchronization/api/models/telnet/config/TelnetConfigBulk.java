package com.server.auditor.ssh.client.synchronization.api.models.telnet.config;

/**
 * A telnet config as sent to the sync backend.
 */
public abstract class TelnetConfigBulk {
}
