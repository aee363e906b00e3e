/*
 * Carries one proxy outbound to the sync backend. The constructor copies its eight arguments into
 * final fields, which Gson writes under their SerializedName keys. Only hostname carries
 * @Encrypted, so type and port go out plain.
 */
package com.server.auditor.ssh.client.synchronization.api.models.proxy;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of a proxy.
 */
public final class ProxyBulkV3 extends ProxyBulk {
    @SerializedName("type")
    private final String type;
    @Encrypted
    @SerializedName("hostname")
    private final String hostname;
    /**
     * Boxed Integer, so a port may be left null.
     */
    @SerializedName("port")
    private final Integer port;
    /**
     * Points at an identity by Long id, while ProxyFullData reads the same key as a
     * WithRecourseId.
     */
    @SerializedName("identity_id")
    private final Long identityId;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("shared")
    private final boolean shared;

    public ProxyBulkV3(
            String type,
            String hostname,
            Integer port,
            Long identityId,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.type = type;
        this.hostname = hostname;
        this.port = port;
        this.identityId = identityId;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
