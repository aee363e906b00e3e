/*
 * Reads the snippet ids from a Bundle's "snippetsIds" array; fromBundle is the only way to build
 * it.
 */
package com.server.auditor.ssh.client.fragments.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** ShareSnippets' arguments: the local ids of the snippets to share. */
public class ShareSnippetsArgs implements NavArgs {

    private final long[] snippetsIds;

    private ShareSnippetsArgs(long[] snippetsIds) {
        this.snippetsIds = snippetsIds;
    }

    @NonNull
    public static ShareSnippetsArgs fromBundle(@NonNull Bundle bundle) {
        long[] ids = bundle.getLongArray("snippetsIds");
        // The key must be exactly "snippetsIds"; when it is absent this throws, while an empty
        // array is accepted.
        if (ids == null) {
            throw new IllegalArgumentException("Required argument \"snippetsIds\" is missing.");
        }
        return new ShareSnippetsArgs(ids);
    }

    @NonNull
    public long[] getSnippetsIds() {
        // Returns the stored array itself, so changes to it show in these args.
        return snippetsIds;
    }
}
