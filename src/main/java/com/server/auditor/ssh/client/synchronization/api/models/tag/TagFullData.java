/*
 * Holds one tag read from sync-backend JSON. Gson fills the fields by key, the public label is
 * read directly, and id stays 0 when absent.
 */
package com.server.auditor.ssh.client.synchronization.api.models.tag;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * A tag as the sync backend returns it.
 */
public class TagFullData {
    @Encrypted
    @SerializedName("label")
    public String label;
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
