package com.server.auditor.ssh.client.navigation.teamtrialviasharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialSharingData;
import com.server.auditor.ssh.client.navigation.BundleDirections;

/** Navigation out of the loading screen: invite colleagues, or the offline or error screen. */
public class CreateTeamTrialLoadingDirections {

    private CreateTeamTrialLoadingDirections() {
    }

    @NonNull
    public static NavDirections actionToInviteColleagues(long sharingGroupId) {
        Bundle arguments = new Bundle();
        arguments.putLong("sharingGroupId", sharingGroupId);
        return new BundleDirections(R.id.action_createTeamTrialLoading_to_inviteColleagues, arguments);
    }

    @NonNull
    public static NavDirections actionToOffline(@NonNull CreateTeamTrialSharingData data) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("createTeamTrialSharingData", data);
        return new BundleDirections(R.id.action_createTeamTrialLoading_to_createTeamTrialOffline, arguments);
    }

    @NonNull
    public static ActionToError actionToError(@NonNull CreateTeamTrialSharingData data) {
        return new ActionToError(data);
    }

    /** To the error screen; the message is optional. */
    public static class ActionToError extends BundleDirections {
        ActionToError(@NonNull CreateTeamTrialSharingData data) {
            super(R.id.action_createTeamTrialLoading_to_createTeamTrialError, new Bundle());
            getArguments().putParcelable("createTeamTrialSharingData", data);
        }

        @NonNull
        public ActionToError withErrorMessage(@NonNull String errorMessage) {
            getArguments().putString("errorMessage", errorMessage);
            return this;
        }
    }
}
