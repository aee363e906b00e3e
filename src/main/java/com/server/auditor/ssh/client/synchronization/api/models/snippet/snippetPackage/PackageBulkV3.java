/*
 * Carries one snippet package outbound to the sync backend. The constructor copies its five
 * arguments into final fields, which Gson writes by SerializedName key. Only label carries
 * @Encrypted.
 */
package com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of a snippet package.
 */
public final class PackageBulkV3 extends PackageBulk {
    @Encrypted
    @SerializedName("label")
    private final String label;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    /**
     * A primitive, so shared is always written as true or false.
     */
    @SerializedName("shared")
    private final boolean shared;

    public PackageBulkV3(
            String label,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.label = label;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
