/*
 * Collects the SSO sign-in arguments in a private bundle through a builder. The builder writes the
 * email, both tokens and the request code at construction, and "flag" only when setFlag is called.
 * toBundle() then gives the caller a copy.
 */
package com.server.auditor.ssh.client.fragments.sso;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The start arguments of the SSO sign-in screen: exactly one of the two tokens is set. */
public class SsoSignInArgs {

    private final Bundle arguments = new Bundle();

    private SsoSignInArgs() {
    }

    @NonNull
    public Bundle toBundle() {
        // The caller gets a copy, so changing the returned bundle leaves these arguments as they
        // are.
        return new Bundle(arguments);
    }

    public static class Builder {
        /**
         * The builder writes straight into the private bundle of the instance it will return,
         * which a nested class is allowed to do.
         */
        private final SsoSignInArgs args = new SsoSignInArgs();

        /**
         * A null token is stored as a null value under its key.
         */
        public Builder(@NonNull String email, @Nullable String firebaseToken, @Nullable String ssoDomainToken, int requestCode) {
            args.arguments.putString("email", email);
            args.arguments.putString("firebaseToken", firebaseToken);
            args.arguments.putString("ssoDomainToken", ssoDomainToken);
            args.arguments.putInt("requestCode", requestCode);
        }

        @NonNull
        public Builder setFlag(boolean flag) {
            // If setFlag is never called, the bundle has no "flag" key at all.
            args.arguments.putBoolean("flag", flag);
            return this;
        }

        @NonNull
        public SsoSignInArgs build() {
            return args;
        }
    }
}
