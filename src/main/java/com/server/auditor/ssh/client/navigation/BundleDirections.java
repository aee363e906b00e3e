/*
 * A NavDirections that hands the navigation controller a fixed action id and the argument Bundle
 * it was given, kept as the same object rather than copied.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/** A navigation action with its arguments. */
public class BundleDirections implements NavDirections {

    private final int actionId;
    private final Bundle arguments;

    public BundleDirections(int actionId, @NonNull Bundle arguments) {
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
}
