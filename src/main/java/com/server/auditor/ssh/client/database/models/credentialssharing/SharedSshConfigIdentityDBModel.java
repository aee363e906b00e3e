/*
 * Adds one primitive identityId to the DbModel state imported from the models package. As a long
 * it reads 0, never null, until setIdentityId is called.
 */
package com.server.auditor.ssh.client.database.models.credentialssharing;

import com.server.auditor.ssh.client.database.models.DbModel;

public class SharedSshConfigIdentityDBModel extends DbModel {

    private long identityId;

    public long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(long identityId) {
        this.identityId = identityId;
    }
}
