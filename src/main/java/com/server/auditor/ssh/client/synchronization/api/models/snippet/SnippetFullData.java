/*
 * Holds one snippet read from sync-backend JSON, filled by Gson through the SerializedName keys.
 * Label and script are public fields read directly and carry @Encrypted, while the other fields
 * have getters.
 */
package com.server.auditor.ssh.client.synchronization.api.models.snippet;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;

/**
 * A snippet as the sync backend returns it.
 */
public class SnippetFullData {
    @Encrypted
    @SerializedName("label")
    public String label;
    @Encrypted
    @SerializedName("script")
    public String script;
    @SerializedName("auto_close")
    private Boolean autoClose;
    /**
     * Arrives as a WithRecourseId and is null when the response has no package_id.
     */
    @SerializedName("package_id")
    private WithRecourseId packageId;
    /**
     * Stays 0 when absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("updated_at")
    private String updatedAt;

    public Boolean getAutoClose() {
        return autoClose;
    }

    public WithRecourseId getPackageId() {
        return packageId;
    }

    public long getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
