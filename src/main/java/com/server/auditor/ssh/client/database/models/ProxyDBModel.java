/*
 * Adds a single boxed identityId to the inherited DbModel state; it stays null until setIdentityId
 * is called.
 */
package com.server.auditor.ssh.client.database.models;

public class ProxyDBModel extends DbModel {

    private Long identityId;

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }
}
