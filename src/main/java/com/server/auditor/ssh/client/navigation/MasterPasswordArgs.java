/*
 * Reads the master password screen's one required argument, the e-mail, from the destination's
 * Bundle.
 */
package com.server.auditor.ssh.client.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** The master password screen's argument: the signed-in account's e-mail. */
public class MasterPasswordArgs implements NavArgs {

    private final String email;

    private MasterPasswordArgs(String email) {
        this.email = email;
    }

    @NonNull
    public static MasterPasswordArgs fromBundle(@NonNull Bundle bundle) {
        String email = bundle.getString("email");
        // A missing or null "email" fails here instead of handing the screen a null e-mail.
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is required.");
        }
        return new MasterPasswordArgs(email);
    }

    @NonNull
    public String getEmail() {
        return email;
    }
}
