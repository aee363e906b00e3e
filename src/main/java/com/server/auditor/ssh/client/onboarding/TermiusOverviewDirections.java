package com.server.auditor.ssh.client.onboarding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

/** The action from the free success screen to the Pro plan overview that leads to sign-up. */
public class TermiusOverviewDirections {

    private TermiusOverviewDirections() {
    }

    public static NavDirections toTermiusOverview() {
        return new ActionOnlyNavDirections(R.id.action_freeSuccessScreenOption_to_termiusProPlanOverviewToSignUp);
    }
}
