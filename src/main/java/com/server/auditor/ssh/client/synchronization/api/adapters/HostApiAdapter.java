/*
 * Host records get the post and put of ApiAdapterAbstract, both of which mark the record for the
 * next sync; nothing is added.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;

public class HostApiAdapter extends ApiAdapterAbstract<HostDBModel> {

    public HostApiAdapter(HostsDBAdapter hostsDBAdapter) {
        super(hostsDBAdapter);
    }
}
