package com.server.auditor.ssh.client.encryption;

/**
 * Fallback behavior when a stored value cannot be decrypted.
 */
public enum DecryptionFallbackMode {
    /**
     * Clears the value. Default mode.
     */
    CLEAR,

    /**
     * Leaves the value unchanged.
     */
    UNCHANGED
}
