package com.server.auditor.ssh.client.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

/** Navigation actions that leave the Pro plan overview that leads to sign-up. */
public class TermiusProPlanOverviewToSignUpDirections {

    private TermiusProPlanOverviewToSignUpDirections() {
    }

    public static NavDirections actionToSignUp() {
        return new ActionOnlyNavDirections(R.id.action_termiusProPlanOverviewToSignUp_to_registration);
    }
}
