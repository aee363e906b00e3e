/*
 * Holds one host read from sync-backend JSON, and only Gson sets its fields, by their
 * SerializedName keys. label and address are public fields read directly, and the rest are reached
 * through getters that return the stored value unchanged. The keys for linked records differ from
 * HostBulkV3: here they are ssh_config, telnet_config and group, each read as a WithRecourseId
 * object.
 */
package com.server.auditor.ssh.client.synchronization.api.models.host;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.DecryptionFallbackMode;
import com.server.auditor.ssh.client.encryption.Encrypted;
import com.server.auditor.ssh.client.encryption.EncryptedWithFallback;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

/**
 * A host as the sync backend returns it.
 */
public class HostFullData {
    @EncryptedWithFallback(decryptionFallback = DecryptionFallbackMode.UNCHANGED)
    @SerializedName("label")
    public String label;
    @Encrypted
    @SerializedName("address")
    public String address;
    @EncryptedWithFallback
    @SerializedName("content")
    private String content;
    /**
     * Boxed, so a response without shared yields null rather than false.
     */
    @SerializedName("shared")
    private Boolean shared;
    @SerializedName("local_id")
    private Long localId;
    @SerializedName("os_name")
    private String osName;
    @SerializedName("interaction_date")
    private String interactionDate;
    @SerializedName("backspace_type")
    private Integer backspaceType;
    @SerializedName("ssh_config")
    private WithRecourseId sshConfig;
    @SerializedName("telnet_config")
    private WithRecourseId telnetConfig;
    @SerializedName("group")
    private WithRecourseId group;
    /**
     * A missing id key leaves 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getContent() {
        return content;
    }

    public Boolean getShared() {
        return shared;
    }

    public Long getLocalId() {
        return localId;
    }

    public String getOsName() {
        return osName;
    }

    public String getInteractionDate() {
        return interactionDate;
    }

    public Integer getBackspaceType() {
        return backspaceType;
    }

    public WithRecourseId getSshConfig() {
        return sshConfig;
    }

    public WithRecourseId getTelnetConfig() {
        return telnetConfig;
    }

    public WithRecourseId getGroup() {
        return group;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
