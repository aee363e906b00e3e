/*
 * Holds one identity read from sync-backend JSON. Gson fills the private fields by their
 * SerializedName keys, and the getters return them as stored. Username, label and password carry
 * @Encrypted, and the class itself does not transform them.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

/**
 * An identity as the sync backend returns it.
 */
public class IdentityFullData {
    @Encrypted
    @SerializedName("username")
    private String username;
    @Encrypted
    @SerializedName("label")
    private String label;
    @Encrypted
    @SerializedName("password")
    private String password;
    /**
     * An absent or null visible key leaves false.
     */
    @SerializedName("visible")
    private boolean visible;
    /**
     * The key link arrives as a WithRecourseId, not the Long that IdentityBulkV3 sends.
     */
    @SerializedName("ssh_key_id")
    private WithRecourseId sshKeyId;
    /**
     * Likewise stays 0 when id is absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getUsername() {
        return username;
    }

    public String getLabel() {
        return label;
    }

    public String getPassword() {
        return password;
    }

    public boolean isVisible() {
        return visible;
    }

    public WithRecourseId getSshKeyId() {
        return sshKeyId;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
