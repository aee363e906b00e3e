/*
 * Holds one telnet config read from sync-backend JSON. Gson fills the private fields by
 * SerializedName key, and the getters return them unchanged. No field is marked @Encrypted.
 */
package com.server.auditor.ssh.client.synchronization.api.models.telnet.config;

import com.google.gson.annotations.SerializedName;

/**
 * A telnet config as the sync backend returns it.
 */
public class TelnetConfigFullData {
    /**
     * Boxed, so a missing port reads as null.
     */
    @SerializedName("port")
    private Integer port;
    @SerializedName("charset")
    private String charset;
    @SerializedName("color_scheme")
    private String colorScheme;
    /**
     * Stays 0 when id is absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public Integer getPort() {
        return port;
    }

    public String getCharset() {
        return charset;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
