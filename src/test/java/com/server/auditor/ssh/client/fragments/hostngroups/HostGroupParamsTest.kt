/*
 * Exercises HostGroupParams against the app's shared database and in memory: moving hosts into a
 * group, sharing a group with its hosts, and working out which tag links, tags and identities lose
 * shared use when a group's sharing changes. The database tests hand in callbacks and poll with
 * awaitUntil, because results come back through onMoved, onError or onSuccess rather than as
 * return values. The selection test builds its data in memory and reads the object
 * shareGroupRecursively returns.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.navigation.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostGroupParamsTest {

    /**
     * The adapters these tests write through and read back from all hang off this one app
     * instance.
     */
    private val app = AppInstance.getInstance()

    @Test
    fun movesHostsIntoTheGroupInTheDatabase() {
        val group = GroupDBModel("Prod").also { app.groupDBAdapter.add(it) }
        val ids = arrayOf(app.hostDBAdapter.add(HostDBModel("a", "1.1.1.1")), app.hostDBAdapter.add(HostDBModel("b", "2.2.2.2")))
        var moved: GroupDBModel? = null
        val callback = object : HostGroupParams.Callback {
            override fun onMoved(group: GroupDBModel, shouldClearSelection: Boolean) { moved = group }
            // Any error report fails the test, since this case expects success.
            override fun onError(message: String) = throw AssertionError(message)
        }

        HostGroupParams().moveHosts(ids, group, true, callback)
        // The move completes asynchronously, so the database is checked only after onMoved has set
        // moved.
        awaitUntil { moved != null }

        assertEquals(group, moved)
        assertEquals(listOf("a", "b"), app.hostDBAdapter.getItemsListByGroupId(group.idInDatabase).map { it.label })
    }

    @Test
    fun aMissingHostReportsTheErrorAndMovesNothing() {
        val group = GroupDBModel("Prod").also { app.groupDBAdapter.add(it) }
        val id = app.hostDBAdapter.add(HostDBModel("a", "1.1.1.1"))
        var error: String? = null
        val callback = object : HostGroupParams.Callback {
            override fun onMoved(group: GroupDBModel, shouldClearSelection: Boolean) = throw AssertionError()
            override fun onError(message: String) { error = message }
        }

        // 999 has no host row, and the test expects the whole move to fail: host a, which does
        // exist, must not end up in the group either.
        HostGroupParams().moveHosts(arrayOf(id, 999L), group, false, callback)
        awaitUntil { error != null }

        assertTrue(error!!.isNotEmpty())
        assertTrue(app.hostDBAdapter.getItemsListByGroupId(group.idInDatabase).isEmpty())
    }

    @Test
    fun unsharingAGroupPreparesTheLinksTagsAndIdentitiesLeftWithoutSharedUse() = runBlocking {
        val selection = HostGroupSelectionParams()
        // Only host 1 is in the selection, so link 200 (host 2, tag 20) points outside it while
        // link 100 (host 1, tag 10) stays in use; identity 5 is still used by the proxy below,
        // identity 6 by nothing.
        val kept = HostDBModel("kept", "1").apply { idInDatabase = 1; isShared = true }
        selection.hosts.put(1, kept)
        val keptLink = TagHostDBModel().apply { hostId = 1; tagId = 10; isShared = true }
        val goneLink = TagHostDBModel().apply { hostId = 2; tagId = 20; isShared = true }
        selection.tagHosts.put(100, keptLink)
        selection.tagHosts.put(200, goneLink)
        val keptTag = TagDBModel().apply { idInDatabase = 10; isShared = true }
        val goneTag = TagDBModel().apply { idInDatabase = 20; isShared = true }
        selection.tags += listOf(keptTag, goneTag)
        val usedIdentity = IdentityDBModel().apply { idInDatabase = 5; isShared = true }
        val unusedIdentity = IdentityDBModel().apply { idInDatabase = 6; isShared = true }
        selection.identities += listOf(usedIdentity, unusedIdentity)
        selection.proxies() += ProxyDBModel().apply { identityId = 5; isShared = true }

        // With true, only the leftovers come back: goneLink, its tag 20 and identity 6.
        val shared = HostGroupParams().shareGroupRecursively(selection, true)
        assertEquals(listOf(goneLink), shared.tagHostsToUnshare)
        assertEquals(listOf(goneTag), shared.tagsToUnshare)
        assertEquals(listOf(unusedIdentity), shared.identitiesToUnshare)

        // With false, the selected host itself is flipped to unshared, and every link and tag is
        // listed in the order the links were keyed, 100 then 200.
        val unshared = HostGroupParams().shareGroupRecursively(selection, false)
        assertFalse(kept.isShared)
        assertEquals(listOf(keptLink, goneLink), unshared.tagHostsToUnshare)
        assertEquals(listOf(keptTag, goneTag), unshared.tagsToUnshare)
    }

    @Test
    fun sharingAGroupSharesItsHosts() {
        val group = GroupDBModel("Prod").also { app.groupDBAdapter.add(it) }
        app.hostDBAdapter.add(HostDBModel("web", "1").apply { groupId = group.idInDatabase })
        var result: GroupDBModel? = null
        // The shared group and its hosts are read back from the database after onSuccess, not from
        // the returned model.
        HostGroupParams().shareGroup(group, true, object : HostGroupParams.ShareCallback {
            override fun onSuccess(group: GroupDBModel) { result = group }
            override fun onError(message: String) = throw AssertionError(message)
        })
        awaitUntil { result != null }

        assertEquals(group, result)
        assertTrue(app.groupDBAdapter.getItemByLocalId(group.idInDatabase).isShared)
        assertTrue(app.hostDBAdapter.getItemsListByGroupId(group.idInDatabase).all { it.isShared })
    }
}
