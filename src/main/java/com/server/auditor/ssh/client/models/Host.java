/*
 * Takes id, label and address from a HostDBModel once, in the constructor. The fields are final,
 * so later changes to that record are not seen. Through Connection it is Serializable.
 */
package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.HostDBModel;

import com.server.auditor.ssh.client.models.connections.Connection;

/** A host as the lists show it, made from its database record. */
public class Host implements Connection {

    private final long id;
    private final String label;
    private final String address;

    public Host(HostDBModel model) {
        id = model.getIdInDatabase();
        label = model.getLabel();
        address = model.getAddress();
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getAddress() {
        return address;
    }
}
