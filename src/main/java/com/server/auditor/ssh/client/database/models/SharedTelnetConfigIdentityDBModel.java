/*
 * Adds one primitive identityId to the inherited DbModel state. As a long it reads 0, never null,
 * until it is set.
 */
package com.server.auditor.ssh.client.database.models;

public class SharedTelnetConfigIdentityDBModel extends DbModel {

    private long identityId;

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }
}
