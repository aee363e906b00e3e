/*
 * Holds where the plan choice was opened from and writes it into a Bundle under
 * "choosePlanSource". Instances come only from Builder, as the constructor is private.
 */
package com.server.auditor.ssh.client.fragments.premium.trial;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The trial-expired flow's start argument: where the plan choice was opened from. */
public class TrialFragmentArgs implements NavArgs {

    private final String choosePlanSource;

    private TrialFragmentArgs(String choosePlanSource) {
        this.choosePlanSource = choosePlanSource;
    }

    /**
     * Returns a new Bundle on each call.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("choosePlanSource", choosePlanSource);
        return bundle;
    }

    public static class Builder {
        private final String choosePlanSource;

        /**
         * Takes the required source; each build() makes new args with it.
         */
        public Builder(@NonNull String choosePlanSource) {
            this.choosePlanSource = choosePlanSource;
        }

        @NonNull
        public TrialFragmentArgs build() {
            return new TrialFragmentArgs(choosePlanSource);
        }
    }
}
