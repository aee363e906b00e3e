package com.server.auditor.ssh.client.navigation.teamtrialviasharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;

/** Navigation out of the choose-group screen: on to the company details with the chosen group. */
public class CreateTeamTrialChooseGroupDirections {

    private CreateTeamTrialChooseGroupDirections() {
    }

    @NonNull
    public static NavDirections actionCreateTeamTrialChooseGroupToCompanyDetails(@NonNull String sharingType,
            long groupId, @NonNull String groupName, boolean forHost) {
        Bundle arguments = new Bundle();
        arguments.putString("sharingType", sharingType);
        arguments.putLong("groupId", groupId);
        arguments.putString("groupName", groupName);
        arguments.putBoolean("forHost", forHost);
        return new BundleDirections(R.id.action_createTeamTrialChooseGroup_to_createTeamTrialCompanyDetails, arguments);
    }
}
