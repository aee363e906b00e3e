/*
 * Reads the chain editor's start values out of a wrapped navigation Bundle each time a getter is
 * called, instead of copying them once. The string and ChainingHost getters return null for a
 * missing key, and getHostId returns -1.
 */
package com.server.auditor.ssh.client;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.models.ChainingHost;

/** The chain editor's start arguments: the final host (id and name), its chain and the chaining type. */
public class ChainHostEditArgs implements NavArgs {

    private final Bundle bundle;

    private ChainHostEditArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static ChainHostEditArgs fromBundle(@NonNull Bundle bundle) {
        // Gives the bundle the app's class loader so that the ChainingHost stored as a
        // Serializable can be read back.
        bundle.setClassLoader(ChainHostEditArgs.class.getClassLoader());
        return new ChainHostEditArgs(bundle);
    }

    @Nullable
    public String getFinishChainHostNameKey() {
        return bundle.getString("finishChainHostNameKey");
    }

    @Nullable
    public ChainingHost getChainingHost() {
        return (ChainingHost) bundle.getSerializable("chainingHost");
    }

    @Nullable
    public String getChainingTypeKey() {
        return bundle.getString("chainingTypeKey");
    }

    public long getHostId() {
        return bundle.getLong("hostId", -1L);
    }
}
