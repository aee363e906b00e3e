/*
 * Builds the navigation actions that leave the setup choice screen. The login action carries a
 * boolean in a bundle; the registration and free plan success actions carry no arguments.
 */
package com.server.auditor.ssh.client.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;

public class WelcomePickYourSetupScreenDirections {

    @NonNull
    public static NavDirections actionPickYourSetupToLogin(boolean flag) {
        Bundle arguments = new Bundle();
        // Stored under "flag", the same key the welcome screen's login action uses.
        arguments.putBoolean("flag", flag);
        return new BundleDirections(R.id.action_pickYourSetup_to_login, arguments);
    }

    @NonNull
    public static NavDirections actionPickYourSetupToRegistration() {
        return new ActionOnlyNavDirections(R.id.action_pickYourSetup_to_registration);
    }

    @NonNull
    public static NavDirections actionPickYourSetupToFreeSuccessScreen() {
        return new ActionOnlyNavDirections(R.id.action_pickYourSetup_to_freeSuccessScreen);
    }
}
