package com.server.auditor.ssh.client.fragments.sharing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.BundleDirections;
import com.server.auditor.ssh.client.models.teams.TeamMemberItemList;

/** The sharing process' result screens. */
public class MultipleGroupSharingProcessFragmentDirections {

    private MultipleGroupSharingProcessFragmentDirections() {
    }

    /** A paid team with no other member yet: the screen that invites colleagues. */
    @NonNull
    public static NavDirections actionPaidTeamGroupShared(int type, @NonNull long[] groupIds) {
        Bundle arguments = groupArguments(groupIds);
        arguments.putInt("type", type);
        return new BundleDirections(R.id.action_multipleGroupSharingProcessFragment_to_manyGroupsSharedInvitationsFragment, arguments);
    }

    /** A paid team with members: the screen that lists who now has the groups. */
    @NonNull
    public static NavDirections actionGroupsAreShared(@NonNull long[] groupIds, @NonNull TeamMemberItemList members) {
        Bundle arguments = groupArguments(groupIds);
        arguments.putParcelable("members", members);
        return new BundleDirections(R.id.action_multipleGroupSharingProcessFragment_to_manyGroupsSharedMembersFragment, arguments);
    }

    /** A team trial: the groups-shared screen. */
    @NonNull
    public static NavDirections actionTeamTrialGroupShared(boolean isTeamTrial, @NonNull long[] groupIds) {
        Bundle arguments = groupArguments(groupIds);
        arguments.putBoolean("isTeamTrial", isTeamTrial);
        return new BundleDirections(R.id.action_multipleGroupSharingProcessFragment_to_groupsSuccessfullyShared, arguments);
    }

    private static Bundle groupArguments(long[] groupIds) {
        Bundle arguments = new Bundle();
        arguments.putLongArray("groupIds", groupIds);
        return arguments;
    }
}
