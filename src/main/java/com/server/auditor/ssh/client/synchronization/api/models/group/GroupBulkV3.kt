package com.server.auditor.ssh.client.synchronization.api.models.group

import com.google.gson.annotations.SerializedName
import com.server.auditor.ssh.client.encryption.Encrypted

/**
 * Version 3 bulk payload of a group.
 */
class GroupBulkV3(
    @field:Encrypted @field:SerializedName("label") private val label: String?,
    @field:SerializedName("ssh_config_id") private val sshConfigId: Long?,
    @field:SerializedName("telnet_config_id") private val telnetConfigId: Long?,
    @field:SerializedName("parent_group_id") private val parentGroupId: Long?,
    @field:SerializedName("local_id") private val localId: Long?,
    @field:SerializedName("id") private val id: Long?,
    @field:SerializedName("updated_at") private val updatedAt: String?,
    @field:SerializedName("shared") private val shared: Boolean,
    @field:Encrypted @field:SerializedName("content") private val content: String? = null
) : GroupBulk()
