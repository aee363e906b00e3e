package com.server.auditor.ssh.client.navigation.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel;

public class LoginFragmentDirections {

    @NonNull
    public static NavDirections actionLoginToLoginRequireTwoFactorCode(@NonNull String email,
            @NonNull String encodedPasswordHex, @Nullable String firebaseToken, @Nullable String ssoToken) {
        Bundle arguments = new Bundle();
        arguments.putString("email", email);
        arguments.putString("encodedPasswordHex", encodedPasswordHex);
        arguments.putString("firebaseToken", firebaseToken);
        arguments.putString("ssoToken", ssoToken);
        return new BundleDirections(R.id.action_login_to_loginRequireTwoFactorCode, arguments);
    }

    @NonNull
    public static NavDirections actionLoginToSingleSignOnFlow() {
        return new ActionOnlyNavDirections(R.id.action_login_to_single_sign_on_flow);
    }

    @NonNull
    public static NavDirections actionLoginToTeamSetupRequest(@NonNull AuthResponseModel authResponseModel) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("authResponseModel", authResponseModel);
        return new BundleDirections(R.id.action_login_to_teamSetupRequest, arguments);
    }
}
