package com.server.auditor.ssh.client.fragments.sharing;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public class ShareSnippetsDirections {

    private ShareSnippetsDirections() {
    }

    @NonNull
    public static NavDirections actionShareSnippetsToShareSnippetsSuccess(@NonNull long[] snippetIds, @NonNull long[] packageIds) {
        return new SharingDirections(R.id.action_shareSnippets_to_shareSnippetsSuccess,
                SharingDirections.snippetsSuccessArguments(snippetIds, packageIds));
    }
}
