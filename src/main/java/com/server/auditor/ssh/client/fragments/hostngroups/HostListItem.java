package com.server.auditor.ssh.client.fragments.hostngroups;

/** Told when a row of a host list is checked or unchecked. */
public interface HostListItem {
    void onCheckedChanged(boolean checked, long id);
}
