package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.group;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON held in a group's decrypted content.
 */
public class GroupContent {
    @SerializedName("label")
    public String label;
}
