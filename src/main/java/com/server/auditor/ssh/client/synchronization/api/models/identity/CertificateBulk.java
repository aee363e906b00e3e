package com.server.auditor.ssh.client.synchronization.api.models.identity;

/**
 * A certificate as sent to the sync backend.
 */
public abstract class CertificateBulk {
}
