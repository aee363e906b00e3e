/*
 * Holds one ssh certificate read from sync-backend JSON, filled by Gson through the SerializedName
 * keys. The public certificate field carries @Encrypted and is read directly.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * An ssh certificate as the sync backend returns it.
 */
public class SshCertificateFullData {
    @Encrypted
    @SerializedName("certificate")
    public String certificate;
    /**
     * A plain Long, null when ssh_key_id is absent.
     */
    @SerializedName("ssh_key_id")
    private Long sshKeyId;
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getSshKeyId() {
        return sshKeyId;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
