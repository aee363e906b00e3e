/*
 * Builds the flat list of header and row items for one level of a host and group browser. getItems
 * loads either the top level or one group's direct subgroups and hosts into two reusable lists.
 * buildItems then turns those lists into listItems through buildSections: a groups header followed
 * by group rows, then a hosts header followed by host rows, each header present only when its
 * section has entries. All three lists are instance state reused across calls, so callers get the
 * same list object each time, rebuilt in place by the next call.
 */
package com.server.auditor.ssh.client.data;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupHeaderItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;
import com.server.auditor.ssh.client.models.Host;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HostGroupRepository {

    public static final Companion Companion = new Companion(null);
    private final GroupDBAdapter groupDBAdapter;
    private final HostsDBAdapter hostDBAdapter;

    /**
     * These are the inputs that getItems refills; buildItems reads whatever they currently hold,
     * so calling it on its own rebuilds the last loaded level.
     */
    private final ArrayList<GroupDBModel> groupModels;
    private final ArrayList<Host> hostModels;
    /**
     * This output list is returned to callers, and it is cleared and refilled on each build, so a
     * caller that keeps it will see later rebuilds.
     */
    private final ArrayList<ListItem> listItems;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HostGroupRepository(GroupDBAdapter groupDBAdapter, HostsDBAdapter hostDBAdapter) {
        Intrinsics.checkNotNullParameter(groupDBAdapter, "groupDBAdapter");
        Intrinsics.checkNotNullParameter(hostDBAdapter, "hostDBAdapter");
        this.groupDBAdapter = groupDBAdapter;
        this.hostDBAdapter = hostDBAdapter;
        groupModels = new ArrayList<>();
        hostModels = new ArrayList<>();
        listItems = new ArrayList<>();
    }

    /**
     * Example: 2 groups and 0 hosts give [groups header, group, group]; 0 groups and 3 hosts give
     * [hosts header, host, host, host]; empty inputs give an empty list.
     */
    private final void buildSections() {
        HostGroupHeaderItem hostsHeader;

        listItems.clear();
        String groupsTitle = TermiusApplication.getTermiusAppContext().getResources().getString(R.string.section_header_groups);

        Intrinsics.checkNotNullExpressionValue(groupsTitle, "getTermiusAppContext().r\u2026ng.section_header_groups)");
        HostGroupHeaderItem groupsHeader = new HostGroupHeaderItem(groupsTitle);

        ArrayList groupItems = new ArrayList();

        for (GroupDBModel groupDBModel : groupModels) {
            Intrinsics.checkNotNullExpressionValue(groupDBModel, "model");
            groupItems.add(new GroupItem2(groupDBModel));
        }

        // The groups header is added only when at least one group row exists.
        if (!groupItems.isEmpty()) {
            listItems.add(groupsHeader);
            listItems.addAll(groupItems);
        }

        String hostsTitle = TermiusApplication.getTermiusAppContext().getResources().getString(R.string.section_header_hosts);
        Intrinsics.checkNotNullExpressionValue(hostsTitle, "getTermiusAppContext().r\u2026ing.section_header_hosts)");

        hostsHeader = new HostGroupHeaderItem(hostsTitle);

        for (Host host : hostModels) {
            // The hosts header is added only once, before the first host
            if (hostsHeader != null) {
                listItems.add(hostsHeader);
                hostsHeader = null;
            }
            Intrinsics.checkNotNullExpressionValue(host, "host");

            listItems.add(new HostItem(host));
        }
    }

    public final ArrayList<ListItem> getItems(Long groupId) {
        // Clearing first keeps results from an earlier groupId out of this level.
        groupModels.clear();
        hostModels.clear();

        // Both null and -1 select the top level.
        if (groupId == null || groupId.longValue() == -1) {
            List<GroupDBModel> notDeletedGroups = groupDBAdapter.getItemListWhichNotDeleted();
            Intrinsics.checkNotNullExpressionValue(notDeletedGroups, "notDeletedGroups");

            for (GroupDBModel groupDBModel : notDeletedGroups) {
                // Only groups without a parent are shown at the top level; nested groups appear
                // only when their parent group is opened.
                if (groupDBModel.getParentGroupId() == null) {
                    groupModels.add(groupDBModel);
                }
            }

            hostModels.addAll(hostDBAdapter.getItemsForBaseAdapter());
            return buildItems();
        } else {
            List<GroupDBModel> subgroups = groupDBAdapter.getItemsListByGroupId(groupId);
            Intrinsics.checkNotNullExpressionValue(subgroups, "subgroups");

            for (GroupDBModel subgroup : subgroups) {
                // Only groups whose parent is exactly groupId are kept, so the level shows direct
                // children only.
                if (Intrinsics.areEqual(subgroup.getParentGroupId(), groupId)) {
                    groupModels.add(subgroup);
                }
            }

            List<HostDBModel> hostsInGroup = hostDBAdapter.getItemsListByGroupId(groupId);
            ArrayList hosts = new ArrayList();

            Intrinsics.checkNotNullExpressionValue(hostsInGroup, "hostsDBModelInsideGroup");

            for (HostDBModel hostDBModel : hostsInGroup) {
                // Each database row is resolved to a Host through the app's hosts provider by its
                // database id; rows the provider returns null for are dropped.
                Host host = AppInstance.getInstance().getHostsProvider().getHostById(hostDBModel.getIdInDatabase());

                if (host != null) {
                    hosts.add(host);
                }
            }

            hostModels.addAll(hosts);
            return buildItems();
        }
    }

    /**
     * Rebuilds from the currently loaded group and host lists and returns the shared listItems
     * instance.
     */
    public final ArrayList<ListItem> buildItems() {
        buildSections();
        return listItems;
    }
}
