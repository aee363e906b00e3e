/*
 * Builds the two navigation actions out of the master password screen: to the two-factor code
 * screen, carrying the sign-in values in a Bundle, and to single sign-on, with no arguments.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public class MasterPasswordDirections {

    @NonNull
    public static NavDirections actionMasterPasswordToLoginRequireTwoFactorCode(@NonNull String email,
            @NonNull String encodedPasswordHex, @Nullable String firebaseToken, @Nullable String ssoToken) {
        Bundle arguments = new Bundle();
        arguments.putString("email", email);
        arguments.putString("encodedPasswordHex", encodedPasswordHex);
        // Both tokens may be null; a null is still stored, so the key is present with a null
        // value.
        arguments.putString("firebaseToken", firebaseToken);
        arguments.putString("ssoToken", ssoToken);
        return new BundleDirections(R.id.action_masterPassword_to_loginRequireTwoFactorCode, arguments);
    }

    /** The graph names this action after its first screen, single sign-on sign-in. */
    @NonNull
    public static NavDirections actionMasterPasswordToSingleSignOnFlow() {
        return new ActionOnlyNavDirections(R.id.action_masterPassword_to_singleSignOnSignIn);
    }
}
