package com.server.auditor.ssh.client.fragments.hostngroups;

/** Hears taps on the rows of the hosts, groups and snippets lists. */
public interface HostGroupInteractListener {

    void onItemClick(int position, OnSelectionChanged callback);

    /** Told whether the tapped row ended up selected, and its id. */
    interface OnSelectionChanged {
        void onSelectionChanged(boolean checked, long id);
    }
}
