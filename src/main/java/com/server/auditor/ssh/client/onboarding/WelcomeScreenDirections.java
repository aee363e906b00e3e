/*
 * Builds the navigation actions that leave the welcome screen: to login, to registration, or to
 * the setup choice screen. Only the login action carries an argument.
 */
package com.server.auditor.ssh.client.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;

public class WelcomeScreenDirections {

    /** The flag tells the login screen that it was opened from the welcome flow. */
    @NonNull
    public static NavDirections actionWelcomeScreenToLogin(boolean flag) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("flag", flag);
        // The action id and the bundle go to BundleDirections together, unlike the argument-free
        // actions below, which use ActionOnlyNavDirections.
        return new BundleDirections(R.id.action_welcomeScreen_to_login, arguments);
    }

    @NonNull
    public static NavDirections actionWelcomeScreenToSignUp() {
        return new ActionOnlyNavDirections(R.id.action_welcomeScreen_to_registration);
    }

    @NonNull
    public static NavDirections actionWelcomeScreenToPickYourSetup() {
        return new ActionOnlyNavDirections(R.id.action_welcomeScreen_to_pickYourSetup);
    }
}
