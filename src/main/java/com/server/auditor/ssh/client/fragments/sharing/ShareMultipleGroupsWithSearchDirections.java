/*
 * Builds the step from group search to the sharing process, whose args read the ids back from
 * "groupIds".
 */
package com.server.auditor.ssh.client.fragments.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;

public class ShareMultipleGroupsWithSearchDirections {

    private ShareMultipleGroupsWithSearchDirections() {
    }

    @NonNull
    public static NavDirections actionShareMultipleGroups(@NonNull long[] groupIds) {
        Bundle arguments = new Bundle();
        // This key must match the one that MultipleGroupSharingProcessFragmentArgs.fromBundle
        // reads, or that call throws.
        arguments.putLongArray("groupIds", groupIds);
        return new BundleDirections(R.id.action_shareMultipleGroupsWithSearch_to_multipleGroupSharingProcessFragment, arguments);
    }
}
