package com.server.auditor.ssh.client.onboarding;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public class TermiusOverviewDirections {

    /** From the free plan's welcome to the Pro plan overview. */
    @NonNull
    public static NavDirections toTermiusOverview() {
        return new ActionOnlyNavDirections(R.id.action_freeSuccessScreenOption_to_termiusProPlanOverviewToSignUp);
    }
}
