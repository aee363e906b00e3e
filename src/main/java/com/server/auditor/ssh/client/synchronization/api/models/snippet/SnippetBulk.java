package com.server.auditor.ssh.client.synchronization.api.models.snippet;

/**
 * A snippet as sent to the sync backend.
 */
public abstract class SnippetBulk {
}
