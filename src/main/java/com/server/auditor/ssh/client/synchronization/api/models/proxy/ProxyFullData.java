/*
 * Holds one proxy read from sync-backend JSON. Gson sets the private fields by key, and the
 * getters hand them back unchanged. Only hostname carries @Encrypted.
 */
package com.server.auditor.ssh.client.synchronization.api.models.proxy;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

/**
 * A proxy as the sync backend returns it.
 */
public class ProxyFullData {
    @SerializedName("type")
    private String type;
    @Encrypted
    @SerializedName("hostname")
    private String hostname;
    @SerializedName("port")
    private Integer port;
    /**
     * Uses the same identity_id key the bulk payload writes, but reads it as a WithRecourseId.
     */
    @SerializedName("identity_id")
    private WithRecourseId identityId;
    /**
     * Left at 0 when the response has no id.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getType() {
        return type;
    }

    public String getHostname() {
        return hostname;
    }

    public Integer getPort() {
        return port;
    }

    public WithRecourseId getIdentityId() {
        return identityId;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
