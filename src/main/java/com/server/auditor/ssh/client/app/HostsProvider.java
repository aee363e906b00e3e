package com.server.auditor.ssh.client.app;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;

/** Gives the hosts of the database as list models. */
public class HostsProvider {

    private final HostsDBAdapter hostsDBAdapter;

    public HostsProvider(HostsDBAdapter hostsDBAdapter) {
        this.hostsDBAdapter = hostsDBAdapter;
    }

    /** The host with that database id, or null when there is none. */
    public Host getHostById(long id) {
        HostDBModel model = hostsDBAdapter.getItemByLocalId(id);
        return model == null ? null : new Host(model);
    }
}
