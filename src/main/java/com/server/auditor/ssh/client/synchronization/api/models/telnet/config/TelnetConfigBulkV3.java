/*
 * Carries one telnet config outbound to the sync backend. The constructor copies its seven
 * arguments into final fields, which Gson writes under their SerializedName keys. No field carries
 * @Encrypted.
 */
package com.server.auditor.ssh.client.synchronization.api.models.telnet.config;

import com.google.gson.annotations.SerializedName;

/**
 * Version 3 bulk payload of a telnet config.
 */
public final class TelnetConfigBulkV3 extends TelnetConfigBulk {
    /**
     * Boxed Integer, so port may be null.
     */
    @SerializedName("port")
    private final Integer port;
    @SerializedName("charset")
    private final String charset;
    @SerializedName("color_scheme")
    private final String colorScheme;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("shared")
    private final boolean shared;

    /**
     * charset and colorScheme are adjacent Strings, so swapping them still compiles but sends the
     * wrong values.
     */
    public TelnetConfigBulkV3(
            Integer port,
            String charset,
            String colorScheme,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.port = port;
        this.charset = charset;
        this.colorScheme = colorScheme;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
