/*
 * Exercises the app's server-facing code against an in-process backend server under Robolectric.
 * Each test starts a backend, adds one account and passes it through signIn, and closes the server
 * afterwards. The tests call repositories and interactors directly and record their callbacks as
 * words in lists, so one assertion checks a whole sequence. The sync tests write local records
 * through the database adapters, run a full sync or a reload until the syncing flag clears, and
 * read back what the server kept, by table and server id.
 */
package com.server.auditor.ssh.client.app

import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.gson.Gson
import com.server.auditor.ssh.client.app.interactor.MasterPasswordInteractor
import com.server.auditor.ssh.client.app.repo.UserProfileApiRepository
import com.server.auditor.ssh.client.crypto.GroupFullDataDecryptor
import com.server.auditor.ssh.client.crypto.HostFullDataDecryptor
import com.server.auditor.ssh.client.data.repositories.FetchSharedDataRepository
import com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository
import com.server.auditor.ssh.client.database.DbHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.domain.securitytoken.ObtainSecurityTokenInteractor
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.navigation.awaitUntil
import com.server.auditor.ssh.client.navigation.connectedBackend
import com.server.auditor.ssh.client.navigation.signIn
import com.server.auditor.ssh.client.sync.Encryptor
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract.STATUS_SYNCED
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract.STATUS_TO_SYNC
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.teamtrial.FetchSharedDataInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {

    /**
     * Shared app container; the tests change its API key and key-value storage and read its
     * syncing flag.
     */
    private val container = AppContainer.getInstance()
    private val gson = Gson()
    private lateinit var backend: BackendServer
    private lateinit var account: BackendServer.Account

    /**
     * Runs before each test, so every test gets its own server with one account passed through
     * signIn.
     */
    @Before
    fun startBackend() {
        backend = connectedBackend()
        account = signIn(backend.addAccount("ann@example.com", "s3cret"))
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun userProfileIsFetchedAndEachErrorAnswerMapped() = runBlocking {
        val repository = UserProfileApiRepository(container.restApiClientFactory, Dispatchers.IO, gson)
        // The cast fails the test with ClassCastException if any other result comes back.
        val success = repository.requestUserProfile() as UserProfileApiRepository.Result.Success
        assertEquals("ann@example.com", success.bulkAccountResponse.username)

        // The server settings are never reset, so each later request runs with every earlier
        // change still in place.
        backend.minimalAppVersion = "99.0"
        val outdated = repository.requestUserProfile() as UserProfileApiRepository.Result.AppOutdatedError
        assertEquals("Update the app to version 99.0 or later.", outdated.message)

        container.apiKey = ApiKey(account.email, "wrong")
        // Unauthorized is expected even though the raised minimal version is still set.
        assertEquals(UserProfileApiRepository.Result.Unauthorized, repository.requestUserProfile())
        backend.close()
        // With the server closed the request cannot connect, and the repository answers Idle
        // rather than an error result.
        assertEquals(UserProfileApiRepository.Result.Idle, repository.requestUserProfile())
    }

    @Test
    fun securityTokenIsRequestedWithThePasswordOrTheMasterPasswordKey() = runBlocking {
        val callback = RecordingCallback()
        val api = SecurityTokenApiRepository(container.restApiClientFactory, Dispatchers.IO, gson)
        val interactor = MasterPasswordInteractor(api, ObtainSecurityTokenInteractor(api), AppStorage(container.keyValueStorage), callback)

        interactor.requestSecurityToken("s3cret".toByteArray(), account.email)
        repeat(BackendServer.MAX_FAILED_ATTEMPTS) { interactor.requestSecurityToken("nope".toByteArray(), account.email) }
        interactor.requestSecurityToken("s3cret".toByteArray(), account.email)
        // Five entries for one correct password, MAX_FAILED_ATTEMPTS wrong ones and the correct
        // one again: with three invalid answers listed, this holds when that constant is 3, and
        // the final correct password is answered as blocked with BLOCK_SECONDS.
        assertEquals(listOf("success", "invalid", "invalid", "invalid", "blocked ${BackendServer.BLOCK_SECONDS}"), callback.calls)

        callback.calls.clear()
        val other = signIn(backend.addAccount("bob@example.com", "pw").apply { masterPassword = "master" })
        // With any master password key stored, the second account's master password succeeds and
        // its login password is refused.
        container.keyValueStorage.putBytes(AppStorage.MASTER_PASSWORD_KEY, byteArrayOf(1))
        interactor.requestSecurityToken("master".toByteArray(), other.email)
        interactor.requestSecurityToken("pw".toByteArray(), other.email)
        assertEquals(listOf("success", "invalid"), callback.calls)
    }

    @Test
    fun sharedDataIsDecryptedAndNestedGroupsCountedIntoTheirRoot() = runBlocking {
        // A fixed 16-byte team key; the same Encryptor encrypts the server's records here and
        // decrypts them in the interactor.
        val teamKey = ByteArray(16) { it.toByte() }
        val team = Encryptor(teamKey)
        // Group 1 is a root and group 2 sits under it; host 10 is in group 1 and host 11 is in
        // group 2.
        account.sharedGroups += team.encrypt(group(1, "Prod", null), GroupFullData::class.java)
        account.sharedGroups += team.encrypt(group(2, "DB", 1), GroupFullData::class.java)
        account.sharedHosts += team.encrypt(host(10, "web", 1), HostFullData::class.java)
        account.sharedHosts += team.encrypt(host(11, "pg", 2), HostFullData::class.java)
        val callback = RecordingSharedDataCallback()
        val interactor = FetchSharedDataInteractor(
            FetchSharedDataRepository(container.restApiClientFactory, Dispatchers.IO, gson),
            GroupFullDataDecryptor(team), HostFullDataDecryptor(team), gson, callback
        )

        interactor.fetchSharedData()
        // single() fails unless exactly one group comes back, so the nested group must not be
        // listed on its own.
        val root = callback.groups.single().groupModel
        assertEquals("Prod", root.title)
        // The 2 counts host 10 directly in the root and host 11 through its subgroup.
        assertEquals(2, root.countAllNestedHosts)
        assertEquals(listOf("web", "pg"), callback.hosts.map { it.label })
        assertTrue(callback.hosts.all { it.isShared })

        // These flags also accumulate, so the expected list shows the answer each combination
        // gives, ending with a closed server reported as an error.
        account.sharedDataReady = false
        interactor.fetchSharedData()
        account.teamPlanExpired = true
        interactor.fetchSharedData()
        account.inTeam = false
        interactor.fetchSharedData()
        backend.close()
        interactor.fetchSharedData()
        assertEquals(listOf("success", "started", "expired", "message You are not a member of a team.", "error"), callback.calls)
    }

    /**
     * The app instance whose adapters write and read the local database in the sync tests.
     */
    private val app = AppInstance.getInstance()

    /** A synced group "Prod" (server id 500); marked: its subgroup "DB" with host "pg", package "ops" with snippet "uptime", key "work" with an identity. */
    private fun addChangedRecords() {
        // The root gets no sync mark; its server id 500 is what the subgroup's parent link must
        // carry after sync.
        val root = GroupDBModel("Prod").apply { idOnServer = 500L }.also { app.groupDBAdapter.add(it) }
        // parentGroupId takes the root's local id, read after the root was added.
        val sub = GroupDBModel("DB").apply { parentGroupId = root.idInDatabase; status = STATUS_TO_SYNC }
        app.groupDBAdapter.add(sub)
        app.hostApiAdapter.postItem(HostDBModel("pg", "pg.example.com").apply { groupId = sub.idInDatabase })
        // postItem returns the package's local id, which links the snippet to the package.
        val packageId = app.snippetPackageApiAdapter.postItem(SnippetPackageDBModel("ops"))
        app.snippetAdapter.postItem(SnippetDBModel("uptime", "uptime", true).apply { this.packageId = packageId })
        val key = SshKeyDBModel("work", null, "private", "public").apply { status = STATUS_TO_SYNC }
        app.sshKeyDBAdapter.add(key)
        // The identity points at the key by its local id; after sync, the server copy must point
        // at the key's server id.
        app.identityDBAdapter.add(IdentityDBModel().apply { sshKeyId = key.idInDatabase; status = STATUS_TO_SYNC })
    }

    /**
     * Starts the job and then blocks until the container's syncing flag reads false.
     */
    private fun awaitSync(start: () -> Unit) {
        start()
        awaitUntil { container.isSyncingLiveData.value == false }
    }

    /**
     * getValue throws when the table or the id is absent, and a null server id fails at !!, so
     * either case fails the test here.
     */
    private fun kept(table: String, serverId: Long?) = account.records.getValue(table).getValue(serverId!!)

    /**
     * Link fields are kept as objects holding an id, as in the group JSON built below; this
     * returns that id.
     */
    private fun link(table: String, serverId: Long?, field: String) = kept(table, serverId)[field].asJsonObject["id"].asLong

    @Test
    fun syncSendsTheMarkedRecordsWithTheirLinksAndMarksThemSynced() {
        addChangedRecords()
        // The marked records must count as unsynced before the sync, or the later check that
        // nothing is unsynced would prove nothing.
        assertTrue(container.hasUnsyncedData())

        awaitSync { app.syncServiceHelper.startFullSync() }

        assertFalse(container.hasUnsyncedData())
        // Lookups with single() also check that sync did not duplicate any record.
        val sub = app.groupDBAdapter.getItemList(null).single { it.title == "DB" }
        val host = app.hostDBAdapter.getItemList(null).single()
        val snippet = app.snippetDBAdapter.getItemList(null).single()
        val key = app.sshKeyDBAdapter.getItemList(null).single()
        val identity = app.identityDBAdapter.getItemList(null).single()
        assertTrue(listOf(sub, host, snippet, key, identity).all { it.status == STATUS_SYNCED })
        // Links compare server ids: the subgroup's parent is 500, the host's group is the
        // subgroup's server id, and so on.
        assertEquals(500L, link("groups", sub.idOnServer, "parent_group_id"))
        assertEquals(sub.idOnServer, link("hosts", host.idOnServer, "group"))
        assertEquals("pg.example.com", kept("hosts", host.idOnServer)["address"].asString)
        assertEquals(app.snippetPackageAdapter.getItemList(null).single().idOnServer, link("snippets", snippet.idOnServer, "package_id"))
        assertEquals(key.idOnServer, link("identities", identity.idOnServer, "ssh_key_id"))
        assertEquals("public", kept("ssh_keys", key.idOnServer)["public_key"].asString)
    }

    @Test
    fun reloadBringsTheAccountsRecordsBackWithKeysAndIdentitiesOnlyWhenAsked() {
        addChangedRecords()
        awaitSync { app.syncServiceHelper.startFullSync() }
        // Tables are emptied directly through a new DbHelper, with no sync marks, so only the
        // reload can bring the records back.
        DbHelper(RuntimeEnvironment.getApplication()).use { helper ->
            listOf("groups", "hosts", "snippets", "snippet_packages", "ssh_keys", "identities")
                .forEach { helper.writableDatabase.delete(it, null, null) }
        }

        // false leaves keys and identities out, as the emptiness check below asserts.
        awaitSync { app.syncServiceHelper.reloadAllData(false) }
        val groups = app.groupDBAdapter.getItemList(null).associateBy { it.title }
        // The reload rebuilds links as local ids: the server parent 500 becomes the root's new
        // idInDatabase.
        assertEquals(groups.getValue("Prod").idInDatabase, groups.getValue("DB").parentGroupId)
        assertNull(groups.getValue("Prod").parentGroupId)
        val host = app.hostDBAdapter.getItemList(null).single()
        assertEquals("pg.example.com", host.address)
        assertEquals(groups.getValue("DB").idInDatabase, host.groupId)
        val snippet = app.snippetDBAdapter.getItemList(null).single()
        assertEquals("uptime", snippet.expression)
        assertEquals(app.snippetPackageAdapter.getItemsByLabel("ops").single().idInDatabase, snippet.packageId)
        assertTrue(app.sshKeyDBAdapter.getItemList(null).isEmpty() && app.identityDBAdapter.getItemList(null).isEmpty())

        // true also brings back the key with its private part and the identity linked to the key's
        // new local id.
        awaitSync { app.syncServiceHelper.reloadAllData(true) }
        val key = app.sshKeyDBAdapter.getItemByLabel("work")
        assertEquals("private", key.privateKey)
        assertEquals(key.idInDatabase, app.identityDBAdapter.getItemList(null).single().sshKeyId)
        // Still one snippet, so the second reload did not add a copy.
        assertEquals(1, app.snippetDBAdapter.getItemList(null).size)
        assertFalse(container.hasUnsyncedData())
    }

    /**
     * Built from JSON so the fields are read in the server's format; a root group gets no parent
     * link.
     */
    private fun group(id: Long, label: String, parent: Long?) = gson.fromJson(
        """{"id":$id,"label":"$label","updated_at":"2026-12-01"${if (parent != null) ""","parent_group_id":{"id":$parent}""" else ""}}""",
        GroupFullData::class.java
    )

    private fun host(id: Long, label: String, group: Long) = gson.fromJson(
        """{"id":$id,"label":"$label","address":"$label.example.com","group":{"id":$group},"updated_at":"2026-12-01"}""",
        HostFullData::class.java
    )

    /**
     * Each callback appends a fixed word, so a test compares the whole order of answers in one
     * assertion.
     */
    private class RecordingCallback : MasterPasswordInteractor.SecurityTokenCallback {
        val calls = mutableListOf<String>()
        override fun onSecurityTokenSuccess() { calls += "success" }
        override fun onSecurityTokenFailed() { calls += "failed" }
        override fun onSecurityTokenInvalidPassword() { calls += "invalid" }
        override fun onSecurityTokenNetworkError() { calls += "network" }
        override fun onSecurityTokenIsBlocked(timeToUnblock: Int?) { calls += "blocked $timeToUnblock" }
        override fun onSecurityTokenMinimalVersionError() { calls += "outdated" }
    }

    /**
     * Keeps the groups and hosts of the last success alongside the word list.
     */
    private class RecordingSharedDataCallback : FetchSharedDataInteractor.FetchSharedDataCallback {
        val calls = mutableListOf<String>()
        var groups: List<GroupItem2> = emptyList()
        var hosts: List<HostDBModel> = emptyList()
        override fun onStarted() { calls += "started" }
        override fun onSuccess(groups: List<GroupItem2>, hosts: List<HostDBModel>) {
            calls += "success"
            this.groups = groups
            this.hosts = hosts
        }
        override fun onError() { calls += "error" }
        override fun onMessage(message: String) { calls += "message $message" }
        override fun onExpired() { calls += "expired" }
    }
}
