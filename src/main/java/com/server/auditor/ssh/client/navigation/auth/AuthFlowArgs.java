package com.server.auditor.ssh.client.navigation.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The sign-in/registration flow's arguments: whether a trial account is wanted, and for which feature. */
public class AuthFlowArgs implements NavArgs {

    private final boolean needTrialAccount;
    private final int requestFeature;

    private AuthFlowArgs(boolean needTrialAccount, int requestFeature) {
        this.needTrialAccount = needTrialAccount;
        this.requestFeature = requestFeature;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("needTrialAccount", needTrialAccount);
        bundle.putInt("requestFeature", requestFeature);
        return bundle;
    }

    public static class Builder {
        private boolean needTrialAccount;
        private int requestFeature;

        @NonNull
        public Builder setNeedTrialAccount(boolean needTrialAccount) {
            this.needTrialAccount = needTrialAccount;
            return this;
        }

        @NonNull
        public Builder setRequestFeature(int requestFeature) {
            this.requestFeature = requestFeature;
            return this;
        }

        @NonNull
        public AuthFlowArgs build() {
            return new AuthFlowArgs(needTrialAccount, requestFeature);
        }
    }
}
