package com.server.auditor.ssh.client.navigation.teamtrialviasharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** Start arguments of the choose-group screen; a missing one takes its default (no group). */
public class CreateTeamTrialChooseGroupArgs implements NavArgs {

    @NonNull
    private final String sharingKey;
    private final long groupId;
    @NonNull
    private final String groupNameKey;
    private final boolean forHost;

    private CreateTeamTrialChooseGroupArgs(@NonNull String sharingKey, long groupId, @NonNull String groupNameKey,
            boolean forHost) {
        this.sharingKey = sharingKey;
        this.groupId = groupId;
        this.groupNameKey = groupNameKey;
        this.forHost = forHost;
    }

    @NonNull
    public static CreateTeamTrialChooseGroupArgs fromBundle(@NonNull Bundle bundle) {
        return new CreateTeamTrialChooseGroupArgs(bundle.getString("sharingKey", "group"),
                bundle.getLong("groupId", -1L), bundle.getString("groupNameKey", ""),
                bundle.getBoolean("forHost", false));
    }

    @NonNull
    public String getSharingKey() {
        return sharingKey;
    }

    public long getGroupId() {
        return groupId;
    }

    @NonNull
    public String getGroupNameKey() {
        return groupNameKey;
    }

    public boolean getForHost() {
        return forHost;
    }
}
