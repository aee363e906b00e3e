/*
 * Adds a single boxed sshKeyId to the inherited DbModel state; it reads null until setSshKeyId is
 * called.
 */
package com.server.auditor.ssh.client.database.models;

public class IdentityDBModel extends DbModel {

    private Long sshKeyId;

    public Long getSshKeyId() {
        return sshKeyId;
    }

    public void setSshKeyId(Long sshKeyId) {
        this.sshKeyId = sshKeyId;
    }
}
