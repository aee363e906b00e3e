package com.server.auditor.ssh.client.app;

import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl;
import com.server.auditor.ssh.client.database.models.HostDBModel;

/** What the signed-in user may do: read from the last account fetch and the database. */
public class UserInfo {

    public boolean isLoggedIn() {
        return AppContainer.getInstance().getApiKey() != null;
    }

    public boolean isTeamUser() {
        return AppContainer.getInstance().isTeamMember();
    }

    /** The team shares data while its plan has not ended. */
    public boolean isSharingEnabled() {
        return isTeamUser() && !AppContainer.getInstance().getAppPreferences()
                .getBoolean(UserAccountInteractorImpl.PLAN_EXPIRED_KEY, false);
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
