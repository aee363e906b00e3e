package com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON held in a host's decrypted content.
 */
public class HostContent {
    @SerializedName("label")
    public String label;
    @SerializedName("address")
    public String address;
}
