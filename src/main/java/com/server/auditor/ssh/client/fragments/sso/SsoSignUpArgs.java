/*
 * Collects the SSO sign-up arguments in a private bundle. All five values are set in the builder's
 * constructor, and toBundle() hands out a copy.
 */
package com.server.auditor.ssh.client.fragments.sso;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** The start arguments of the SSO sign-up screen. */
public class SsoSignUpArgs {

    private final Bundle arguments = new Bundle();

    private SsoSignUpArgs() {
    }

    @NonNull
    public Bundle toBundle() {
        // A copy, so edits to the returned bundle do not reach this instance.
        return new Bundle(arguments);
    }

    public static class Builder {
        private final SsoSignUpArgs args = new SsoSignUpArgs();

        /**
         * Unlike sign-in, the flag is a required argument here, so the key is always present.
         */
        public Builder(@NonNull String email, @NonNull String firebaseToken, int requestCode, int origin, boolean flag) {
            args.arguments.putString("email", email);
            args.arguments.putString("firebaseToken", firebaseToken);
            args.arguments.putInt("requestCode", requestCode);
            args.arguments.putInt("origin", origin);
            args.arguments.putBoolean("flag", flag);
        }

        @NonNull
        public SsoSignUpArgs build() {
            return args;
        }
    }
}
