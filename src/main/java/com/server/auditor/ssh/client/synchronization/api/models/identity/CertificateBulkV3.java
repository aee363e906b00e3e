/*
 * Carries one ssh certificate outbound to the sync backend. The constructor copies its six
 * arguments into final fields, which Gson writes under their SerializedName keys. Only the
 * certificate text carries @Encrypted.
 */
package com.server.auditor.ssh.client.synchronization.api.models.identity;

import com.google.gson.annotations.SerializedName;
import com.server.auditor.ssh.client.encryption.Encrypted;

/**
 * Version 3 bulk payload of an ssh certificate.
 */
public final class CertificateBulkV3 extends CertificateBulk {
    @Encrypted
    @SerializedName("certificate")
    private final String certificate;
    /**
     * Links the certificate to its key by a plain Long id, and SshCertificateFullData also reads
     * that id back as a Long.
     */
    @SerializedName("ssh_key_id")
    private final Long sshKeyId;
    @SerializedName("local_id")
    private final Long localId;
    @SerializedName("id")
    private final Long id;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("shared")
    private final boolean shared;

    public CertificateBulkV3(
            String certificate,
            Long sshKeyId,
            Long localId,
            Long id,
            String updatedAt,
            boolean shared) {
        this.certificate = certificate;
        this.sshKeyId = sshKeyId;
        this.localId = localId;
        this.id = id;
        this.updatedAt = updatedAt;
        this.shared = shared;
    }
}
