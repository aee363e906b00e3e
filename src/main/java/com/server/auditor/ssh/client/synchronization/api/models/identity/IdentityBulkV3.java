/*
 * Carries one identity outbound to the sync backend. The constructor copies its nine arguments
 * unchanged into final fields, which Gson writes under their SerializedName keys. Username, label
 * and password carry @Encrypted, while visible, the key link and the bookkeeping fields stay
 * plain.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of an identity.
 */
public final class IdentityBulkV3 extends IdentityBulk {
    @Encrypted
    @SerializedName("username")
    private final String username;
    @Encrypted
    @SerializedName("label")
    private final String label;
    @Encrypted
    @SerializedName("password")
    private final String password;
    /**
     * Boxed here, so null is allowed, while IdentityFullData reads visible into a primitive that
     * defaults to false.
     */
    @SerializedName("visible")
    private final Boolean visible;
    /**
     * Sent as a Long id, while the response form reads it as a WithRecourseId.
     */
    @SerializedName("ssh_key_id")
    private final Long sshKeyId;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("shared")
    private final boolean shared;

    public IdentityBulkV3(
            String username,
            String label,
            String password,
            Boolean visible,
            Long sshKeyId,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.username = username;
        this.label = label;
        this.password = password;
        this.visible = visible;
        this.sshKeyId = sshKeyId;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
