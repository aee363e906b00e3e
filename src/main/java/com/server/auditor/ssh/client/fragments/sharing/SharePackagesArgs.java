/*
 * Reads the package ids from a Bundle's "packageIds" array; fromBundle is the only way to build
 * it.
 */
package com.server.auditor.ssh.client.fragments.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** SharePackages' arguments: the local ids of the packages to share. */
public class SharePackagesArgs implements NavArgs {

    private final long[] packageIds;

    private SharePackagesArgs(long[] packageIds) {
        this.packageIds = packageIds;
    }

    @NonNull
    public static SharePackagesArgs fromBundle(@NonNull Bundle bundle) {
        long[] ids = bundle.getLongArray("packageIds");
        // A missing key throws, while an empty array is accepted.
        if (ids == null) {
            throw new IllegalArgumentException("Required argument \"packageIds\" is missing.");
        }
        return new SharePackagesArgs(ids);
    }

    @NonNull
    public long[] getPackageIds() {
        // Returns the stored array itself, not a copy.
        return packageIds;
    }
}
