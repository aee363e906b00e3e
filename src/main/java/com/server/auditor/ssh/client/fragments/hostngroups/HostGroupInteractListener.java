package com.server.auditor.ssh.client.fragments.hostngroups;

import android.graphics.Point;

/** What a host list tells its screen about touches on its rows. */
public interface HostGroupInteractListener {

    boolean onItemTouched(int position, Point touchPoint, HostListItem item);

    boolean isItemCheckable(int position, HostListItem item);

    void onItemChecked(int position, HostListItem item);
}
