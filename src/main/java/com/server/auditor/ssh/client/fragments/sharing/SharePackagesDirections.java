/*
 * Leads from package sharing to the snippets success screen.
 */
package com.server.auditor.ssh.client.fragments.sharing;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;

public class SharePackagesDirections {

    private SharePackagesDirections() {
    }

    @NonNull
    public static NavDirections actionSharePackagesToSharingProcess(@NonNull long[] snippetIds, @NonNull long[] packageIds) {
        // Each call makes new directions.
        return new BundleDirections(R.id.action_sharePackages_to_shareSnippetsSuccess,
                ShareSnippetsDirections.snippetsSuccessArguments(snippetIds, packageIds));
    }
}
