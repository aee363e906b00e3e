package com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage;

/**
 * A snippet package as sent to the sync backend.
 */
public abstract class PackageBulk {
}
