/*
 * Builds the navigation action that leaves the do-not-share-credentials page, packing its three
 * arguments into a Bundle under the keys DoNotShareArgs.fromBundle reads.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public class DoNotShareCredentialsDirections {

    /**
     * Private, so the class has no instances and only its static method is used.
     */
    private DoNotShareCredentialsDirections() {
    }

    /** On to the sharing, with the page's arguments unchanged. */
    @NonNull
    public static NavDirections actionDoNotShareCredentialsToSharing(@NonNull String sharingInfo, @NonNull long[] credentialList, long groupId) {
        Bundle arguments = new Bundle();
        arguments.putString("sharingInfo", sharingInfo);
        arguments.putLongArray("credentialList", credentialList);
        arguments.putLong("groupId", groupId);
        return new BundleDirections(R.id.action_do_not_share_credentials_info_to_success_credentials_sharing, arguments);
    }
}
