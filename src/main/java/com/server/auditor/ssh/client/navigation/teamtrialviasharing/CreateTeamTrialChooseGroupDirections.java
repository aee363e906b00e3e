package com.server.auditor.ssh.client.navigation.teamtrialviasharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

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
        return new Action(R.id.action_createTeamTrialChooseGroup_to_createTeamTrialCompanyDetails, arguments);
    }

    /** An action id with its arguments. */
    static class Action implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        Action(int actionId, @NonNull Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
