/*
 * Stores groups Prod and its child DB, plus hosts laptop (no group) and web (in Prod), through the
 * app's adapters. It then reads HostGroupRepository.getItems for the root, for Prod's id and for
 * an id that holds nothing. Each non-empty result is a flat list: a Groups header, the groups, a
 * Hosts header, then the hosts.
 */
package com.server.auditor.ssh.client.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupHeaderItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostGroupRepositoryTest {

    @Test
    public void listsRootGroupsWithHostsAndAGroupsSubgroupsWithItsHosts() {
        AppInstance app = AppInstance.getInstance();
        // add returns the new row's local id, which is used below as the parent id and the group
        // id.
        long prod = app.getGroupDBAdapter().add(new GroupDBModel("Prod"));
        GroupDBModel db = new GroupDBModel("DB");
        db.setParentGroupId(prod);
        app.getGroupDBAdapter().add(db);
        app.getHostDBAdapter().add(new HostDBModel("laptop", "192.168.1.2"));
        HostDBModel web = new HostDBModel("web", "10.0.0.5");
        web.setGroupId(prod);
        app.getHostDBAdapter().add(web);
        HostGroupRepository repository = new HostGroupRepository(app.getGroupDBAdapter(), app.getHostDBAdapter());

        // A null id asks for the root level.
        List<ListItem> root = repository.getItems(null);
        // The four items are the Groups header, Prod, the Hosts header and laptop; DB and web are
        // left out because each sits under Prod.
        assertEquals(4, root.size());
        assertEquals("Groups", ((HostGroupHeaderItem) root.get(0)).getTitle());
        assertEquals("Prod", ((GroupItem2) root.get(1)).getGroupModel().getTitle());
        assertEquals("Hosts", ((HostGroupHeaderItem) root.get(2)).getTitle());
        assertEquals("laptop", ((HostItem) root.get(3)).getHost().getLabel());

        List<ListItem> inProd = repository.getItems(prod);
        assertEquals(4, inProd.size());
        assertEquals("DB", ((GroupItem2) inProd.get(1)).getGroupModel().getTitle());
        assertEquals("web", ((HostItem) inProd.get(3)).getHost().getLabel());

        // An id with no groups or hosts gives no headers either, so the list is empty.
        List<ListItem> empty = repository.getItems(-5L);
        assertTrue(empty.isEmpty());
    }
}
