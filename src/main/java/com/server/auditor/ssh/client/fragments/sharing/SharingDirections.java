package com.server.auditor.ssh.client.fragments.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/** A navigation action with its arguments, for the sharing screens' Directions. */
final class SharingDirections implements NavDirections {

    private final int actionId;
    private final Bundle arguments;

    SharingDirections(int actionId, Bundle arguments) {
        this.actionId = actionId;
        this.arguments = arguments;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        return arguments;
    }

    /** The arguments of the shared-snippets result screen, which both share screens open. */
    static Bundle snippetsSuccessArguments(long[] snippetIds, long[] packageIds) {
        Bundle arguments = new Bundle();
        arguments.putLongArray("snippetIds", snippetIds);
        arguments.putLongArray("packageIds", packageIds);
        return arguments;
    }
}
