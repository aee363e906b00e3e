package com.server.auditor.ssh.client.app;

import com.server.auditor.ssh.client.database.models.HostDBModel;

/** What the signed-in user may do: read from the account's settings and the database. */
public class UserInfo {

    /** Settings the account's sync writes: the user is in a team, and the team shares data. */
    public static final String TEAM_USER_KEY = "is_team_user";
    public static final String SHARING_ENABLED_KEY = "is_sharing_enabled";

    public boolean isLoggedIn() {
        return AppContainer.getInstance().getApiKey() != null;
    }

    public boolean isTeamUser() {
        return AppContainer.getInstance().getAppPreferences().getBoolean(TEAM_USER_KEY, false);
    }

    public boolean isSharingEnabled() {
        return AppContainer.getInstance().getAppPreferences().getBoolean(SHARING_ENABLED_KEY, false);
    }

    /** The number of hosts shared with the team. */
    public int getSharedCount() {
        int count = 0;
        for (HostDBModel host : AppInstance.getInstance().getHostDBAdapter().getItemListWhichNotDeleted()) {
            if (host.isShared()) count++;
        }
        return count;
    }
}
