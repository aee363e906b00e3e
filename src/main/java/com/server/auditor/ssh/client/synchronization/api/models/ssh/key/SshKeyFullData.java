/*
 * Holds one ssh key read from sync-backend JSON. Gson fills the private fields by SerializedName
 * key, and the getters return them as stored. All four text fields carry @Encrypted, and the class
 * does no transformation of its own.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.key;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * An ssh key as the sync backend returns it.
 */
public class SshKeyFullData {
    @Encrypted
    @SerializedName("label")
    private String label;
    @Encrypted
    @SerializedName("passphrase")
    private String passphrase;
    @Encrypted
    @SerializedName("private_key")
    private String privateKey;
    @Encrypted
    @SerializedName("public_key")
    private String publicKey;
    /**
     * A primitive, so a response without id leaves 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getLabel() {
        return label;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
