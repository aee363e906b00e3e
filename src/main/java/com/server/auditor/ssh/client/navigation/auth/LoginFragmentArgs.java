package com.server.auditor.ssh.client.navigation.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/** The login screen's arguments: its mode, an e-mail to fill in, and the flag of the flow that opened it. */
public class LoginFragmentArgs implements NavArgs {

    private final int mode;
    private final String email;
    private final boolean flag;

    private LoginFragmentArgs(int mode, String email, boolean flag) {
        this.mode = mode;
        this.email = email;
        this.flag = flag;
    }

    @NonNull
    public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new LoginFragmentArgs(bundle.getInt("mode", 0), bundle.getString("email"), bundle.getBoolean("flag", false));
    }

    public int getMode() {
        return mode;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    public boolean getFlag() {
        return flag;
    }
}
