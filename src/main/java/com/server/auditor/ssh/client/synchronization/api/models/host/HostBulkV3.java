/*
 * Carries one host outbound to the sync backend. The constructor copies its twelve arguments
 * unchanged into final fields, and Gson writes each under its SerializedName key. No getters
 * exist, so the object is read only through serialization. Label and address carry the @Encrypted
 * marker, and the other fields are plain.
 */
package com.server.auditor.ssh.client.synchronization.api.models.host;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of a host.
 */
public final class HostBulkV3 extends HostBulk {
    @Encrypted
    @SerializedName("label")
    private final String label;
    @Encrypted
    @SerializedName("address")
    private final String address;
    @SerializedName("os_name")
    private final String osName;
    @SerializedName("interaction_date")
    private final String interactionDate;
    @SerializedName("backspace_type")
    private final Integer backspaceType;
    /**
     * The three links go out as plain Long ids under ssh_config_id, telnet_config_id and group_id.
     * HostFullData reads them back under the keys ssh_config, telnet_config and group.
     */
    @SerializedName("ssh_config_id")
    private final Long sshConfigId;
    @SerializedName("telnet_config_id")
    private final Long telnetConfigId;
    @SerializedName("group_id")
    private final Long groupId;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    /**
     * A primitive, so every payload carries a true or false shared value, unlike the nullable
     * Boolean in HostFullData.
     */
    @SerializedName("shared")
    private final boolean shared;

    public HostBulkV3(
            String label,
            String address,
            String osName,
            String interactionDate,
            Integer backspaceType,
            Long sshConfigId,
            Long telnetConfigId,
            Long groupId,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.label = label;
        this.address = address;
        this.osName = osName;
        this.interactionDate = interactionDate;
        this.backspaceType = backspaceType;
        this.sshConfigId = sshConfigId;
        this.telnetConfigId = telnetConfigId;
        this.groupId = groupId;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
