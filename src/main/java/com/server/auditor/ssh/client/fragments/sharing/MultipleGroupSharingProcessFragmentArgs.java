/*
 * Reads the group ids from a Bundle's "groupIds" array and hands them out; fromBundle is the only
 * way to build it.
 */
package com.server.auditor.ssh.client.fragments.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The group sharing process' arguments: the local ids of the groups to share. */
public class MultipleGroupSharingProcessFragmentArgs implements NavArgs {

    private final long[] groupIds;

    private MultipleGroupSharingProcessFragmentArgs(long[] groupIds) {
        this.groupIds = groupIds;
    }

    @NonNull
    public static MultipleGroupSharingProcessFragmentArgs fromBundle(@NonNull Bundle bundle) {
        long[] ids = bundle.getLongArray("groupIds");
        // A missing key fails at once, while an empty array is accepted.
        if (ids == null) {
            throw new IllegalArgumentException("Required argument \"groupIds\" is missing.");
        }
        return new MultipleGroupSharingProcessFragmentArgs(ids);
    }

    @NonNull
    public long[] getGroupIds() {
        // Returns the stored array itself, so writes to it change these args.
        return groupIds;
    }
}
