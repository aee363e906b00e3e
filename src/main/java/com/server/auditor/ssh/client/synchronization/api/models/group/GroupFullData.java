/*
 * Holds one group read from sync-backend JSON. Gson fills each field by its SerializedName key,
 * and the class has no setters. label is public and read directly, while the other fields come
 * back through getters. The ssh config, telnet config and parent group links arrive as
 * WithRecourseId objects, where GroupBulkV3 sends plain Long ids.
 */
package com.server.auditor.ssh.client.synchronization.api.models.group;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.DecryptionFallbackMode;
import com.server.auditor.ssh.client.encryption.EncryptedWithFallback;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

/**
 * A group as the sync backend returns it.
 */
public class GroupFullData {
    /**
     * Uses fallback mode UNCHANGED, while content below takes the annotation's default mode.
     */
    @EncryptedWithFallback(decryptionFallback = DecryptionFallbackMode.UNCHANGED)
    @SerializedName("label")
    public String label;
    @EncryptedWithFallback
    @SerializedName("content")
    private String content;
    @SerializedName("shared")
    private Boolean shared;
    @SerializedName("ssh_config_id")
    private WithRecourseId sshConfigId;
    @SerializedName("telnet_config_id")
    private WithRecourseId telnetConfigId;
    @SerializedName("parent_group_id")
    private WithRecourseId parentGroupId;
    /**
     * A primitive, so a missing id key reads as 0.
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

    public WithRecourseId getSshConfigId() {
        return sshConfigId;
    }

    public WithRecourseId getTelnetConfigId() {
        return telnetConfigId;
    }

    public WithRecourseId getParentGroupId() {
        return parentGroupId;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
