/*
 * Carries one ssh key outbound to the sync backend. The constructor copies its eight arguments
 * into final fields, which Gson writes under their SerializedName keys. Label, passphrase, private
 * key and public key all carry @Encrypted, and only the ids, timestamp and shared flag go out
 * plain.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.key;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of an ssh key.
 */
public final class SshKeyBulkV3 extends SshKeyBulk {
    @Encrypted
    @SerializedName("label")
    private final String label;
    @Encrypted
    @SerializedName("passphrase")
    private final String passphrase;
    @Encrypted
    @SerializedName("private_key")
    private final String privateKey;
    @Encrypted
    @SerializedName("public_key")
    private final String publicKey;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("shared")
    private final boolean shared;

    /**
     * The four String arguments come first in a fixed order: label, passphrase, privateKey,
     * publicKey. Swapping two of them still compiles but sends the wrong field.
     */
    public SshKeyBulkV3(
            String label,
            String passphrase,
            String privateKey,
            String publicKey,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
