package com.server.auditor.ssh.client.navigation.teamtrialviasharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialSharingData;

/** Arguments of the loading screen: what the team trial is created with. */
public class CreateTeamTrialLoadingArgs implements NavArgs {

    @NonNull
    private final CreateTeamTrialSharingData createTeamTrialSharingData;

    public CreateTeamTrialLoadingArgs(@NonNull CreateTeamTrialSharingData createTeamTrialSharingData) {
        this.createTeamTrialSharingData = createTeamTrialSharingData;
    }

    @NonNull
    public static CreateTeamTrialLoadingArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(CreateTeamTrialSharingData.class.getClassLoader());
        CreateTeamTrialSharingData data = bundle.getParcelable("createTeamTrialSharingData");
        if (data == null) {
            throw new IllegalArgumentException("Required argument \"createTeamTrialSharingData\" is missing.");
        }
        return new CreateTeamTrialLoadingArgs(data);
    }

    @NonNull
    public CreateTeamTrialSharingData getCreateTeamTrialSharingData() {
        return createTeamTrialSharingData;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("createTeamTrialSharingData", createTeamTrialSharingData);
        return bundle;
    }
}
