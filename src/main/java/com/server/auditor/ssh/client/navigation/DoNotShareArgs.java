package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The do-not-share-credentials page's arguments, handed on to the sharing: what is shared (the
 * sharing mode), the local ids of the credentials kept back, and the group shared.
 */
public class DoNotShareArgs implements NavArgs {

    private final String sharingInfo;
    private final long[] credentialList;
    private final long groupId;

    private DoNotShareArgs(String sharingInfo, long[] credentialList, long groupId) {
        this.sharingInfo = sharingInfo;
        this.credentialList = credentialList;
        this.groupId = groupId;
    }

    @NonNull
    public static DoNotShareArgs fromBundle(@NonNull Bundle bundle) {
        long[] credentials = bundle.getLongArray("credentialList");
        return new DoNotShareArgs(bundle.getString("sharingInfo", ""),
                credentials == null ? new long[0] : credentials, bundle.getLong("groupId", -1L));
    }

    @NonNull
    public String getSharingInfo() {
        return sharingInfo;
    }

    @NonNull
    public long[] getCredentialList() {
        return credentialList;
    }

    public long getGroupId() {
        return groupId;
    }
}
