/*
 * Gives the navigation action from the snippet-sharing screen to its success screen, with the
 * shared snippet ids and package ids as arguments. The public factory builds the argument bundle
 * through the package-level helper, so any other caller gets the same keys.
 */
package com.server.auditor.ssh.client.fragments.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;

public class ShareSnippetsDirections {

    /**
     * A private constructor keeps code outside the class from creating it; it only serves its
     * static methods.
     */
    private ShareSnippetsDirections() {
    }

    /**
     * Returns a BundleDirections built from the success action id and the two id arrays.
     */
    @NonNull
    public static NavDirections actionShareSnippetsToShareSnippetsSuccess(@NonNull long[] snippetIds, @NonNull long[] packageIds) {
        return new BundleDirections(R.id.action_shareSnippets_to_shareSnippetsSuccess,
                snippetsSuccessArguments(snippetIds, packageIds));
    }

    /** The arguments of the shared-snippets result screen, which both share screens open. */
    static Bundle snippetsSuccessArguments(long[] snippetIds, long[] packageIds) {
        // A new bundle is made on each call, so no two navigations share arguments.
        Bundle arguments = new Bundle();
        // Empty arrays are stored as they are, and the destination then finds a zero-length array
        // under the key.
        arguments.putLongArray("snippetIds", snippetIds);
        arguments.putLongArray("packageIds", packageIds);
        return arguments;
    }
}
