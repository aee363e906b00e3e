/*
 * Writes group, host and snippet models through AppInstance's database adapters and reads them
 * back. It checks that fields survive the round trip and that a host is found by its group id. It
 * also checks that snippets with STATUS_DELETED stay stored but drop out of the not-deleted list
 * and the label lookup.
 */
package com.server.auditor.ssh.client.database.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.app.AppInstance;
import com.server.auditor.ssh.client.database.models.DbModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbAdaptersTest {

    private final AppInstance app = AppInstance.getInstance();

    @Test
    public void recordsAreSavedAndReadBack() {
        GroupDBModel group = new GroupDBModel("Prod");
        group.setShared(true);
        // add returns the local row id, which links the host to the group.
        long groupId = app.getGroupDBAdapter().add(group);
        HostDBModel host = new HostDBModel("web", "10.0.0.5");
        host.setGroupId(groupId);
        host.setIdOnServer(77L);
        long hostId = app.getHostDBAdapter().add(host);

        HostDBModel read = app.getHostDBAdapter().getItemByLocalId(hostId);
        assertEquals("web", read.getLabel());
        assertEquals("10.0.0.5", read.getAddress());
        // Both sides are boxed because getGroupId and getIdOnServer return Long; a field that was
        // never set, such as the ssh config id, reads back as null.
        assertEquals(Long.valueOf(groupId), read.getGroupId());
        assertEquals(Long.valueOf(77L), read.getIdOnServer());
        assertNull(read.getSshConfigId());
        assertTrue(app.getGroupDBAdapter().getItemByLocalId(groupId).isShared());
        assertEquals(hostId, app.getHostDBAdapter().getItemsListByGroupId(groupId).get(0).getIdInDatabase());
    }

    @Test
    public void deletedRecordsAreLeftOutAndSnippetsAreFoundByLabel() {
        SnippetDBModel kept = new SnippetDBModel("uptime", "uptime", true);
        SnippetDBModel deleted = new SnippetDBModel("df", "df -h", false);
        deleted.setStatus(DbModel.STATUS_DELETED);
        app.getSnippetDBAdapter().add(kept);
        app.getSnippetDBAdapter().add(deleted);

        assertEquals(1, app.getSnippetDBAdapter().getItemListWhichNotDeleted().size());
        // getItemList(null) still counts the deleted row, because deleting here sets a status and
        // does not remove the row.
        assertEquals(2, app.getSnippetDBAdapter().getItemList(null).size());
        SnippetDBModel found = app.getSnippetDBAdapter().getDBItemByLabel("uptime");
        assertEquals("uptime", found.getExpression());
        assertTrue(found.getCloseAfterRunDefault());
        assertNull(app.getSnippetDBAdapter().getDBItemByLabel("df"));
        // Index 1 is the deleted snippet, so this expects getItemList(null) in insertion order and
        // checks that false survives storage.
        assertFalse(app.getSnippetDBAdapter().getItemList(null).get(1).getCloseAfterRunDefault());
    }
}
