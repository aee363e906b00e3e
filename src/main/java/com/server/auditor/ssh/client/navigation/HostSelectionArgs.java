package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The host selection screen's arguments: the ids of the hosts it must not offer. */
public class HostSelectionArgs implements NavArgs {

    private final long[] filteredHostsId;

    private HostSelectionArgs(long[] filteredHostsId) {
        this.filteredHostsId = filteredHostsId;
    }

    @NonNull
    public static HostSelectionArgs fromBundle(@NonNull Bundle bundle) {
        long[] ids = bundle.getLongArray("filteredHostsId");
        return new HostSelectionArgs(ids == null ? new long[0] : ids);
    }

    @NonNull
    public long[] getFilteredHostsId() {
        return filteredHostsId;
    }
}
