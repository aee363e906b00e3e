/*
 * Adds one boxed keyId to the inherited DbModel state; it reads null until setKeyId is called.
 */
package com.server.auditor.ssh.client.database.models;

public class SshCertificateDBModel extends DbModel {

    private Long keyId;

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }
}
