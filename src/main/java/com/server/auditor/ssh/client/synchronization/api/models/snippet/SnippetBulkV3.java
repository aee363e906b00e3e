/*
 * Carries one snippet outbound to the sync backend. The constructor copies its eight arguments
 * into final fields, which Gson writes under their SerializedName keys. Label and script carry
 * @Encrypted, and the rest go out plain.
 */
package com.server.auditor.ssh.client.synchronization.api.models.snippet;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of a snippet.
 */
public final class SnippetBulkV3 extends SnippetBulk {
    @Encrypted
    @SerializedName("label")
    private final String label;
    @Encrypted
    @SerializedName("script")
    private final String script;
    @SerializedName("auto_close")
    private final Boolean autoClose;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("shared")
    private final boolean shared;
    /**
     * Links the snippet to a package by Long id, while SnippetFullData reads the same key as a
     * WithRecourseId.
     */
    @SerializedName("package_id")
    private final Long packageId;

    /**
     * packageId comes last in the argument list, after shared, not next to the other ids.
     */
    public SnippetBulkV3(
            String label,
            String script,
            Boolean autoClose,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared,
            Long packageId) {
        this.label = label;
        this.script = script;
        this.autoClose = autoClose;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
        this.packageId = packageId;
    }
}
