/*
 * Coordinates a sync run on a coroutine scope bound to the main thread. sync marks AppContainer
 * busy and, for a full sync, pushes marked local records through sendMarkedRecords. It then
 * fetches the account with UserProfileApiRepository and, for a reload, writes the account back
 * with storeRecords. Finally it clears the busy flag and notifies the listeners with the action.
 * Ids are translated both ways: markSynced records the server ids the backend returns for local
 * ids, and store maps server ids to local ids so that links between groups, hosts, snippets,
 * packages, keys and identities point at local rows. Network and database work switches to
 * Dispatchers.IO.
 */
package com.server.auditor.ssh.client.synchronization

import android.net.Uri
import android.os.Bundle
import com.server.auditor.ssh.client.app.AppContext
import com.server.auditor.ssh.client.data.team.TeamMembersRepository
import java.io.IOException
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.app.repo.UserProfileApiRepository
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.DbModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulkV3
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import com.server.auditor.ssh.client.utils.DateFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs a sync with the backend (the account's bulk data): a full sync sends the records marked for
 * sync, a reload writes the account's records into the local database. It marks it in
 * AppContainer's sync status while it runs, records when the last one succeeded and reports to its
 * listeners.
 */
class SyncServiceHelper {

    /**
     * Listeners are kept in the order they were added, with no duplicates. notifyListeners
     * iterates over a snapshot, so a listener may remove itself during its callback.
     */
    private val listeners = mutableListOf<SyncCallbackResultReceiver>()
    /**
     * With SupervisorJob, a failing child does not cancel the scope or its other coroutines.
     * Dispatchers.Main makes each launched block start on the main thread, so userProfile is
     * assigned there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The account as the last sync received it. */
    var userProfile: BulkAccountResponse? = null
        private set

    fun addListener(listener: SyncCallbackResultReceiver) {
        // Adding a listener that is already registered does nothing, so it is called once per
        // notification.
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: SyncCallbackResultReceiver) {
        listeners.remove(listener)
    }

    /**
     * withKeysAndIdentities matters only for a reload, because storeRecords runs only for
     * ACTION_RELOAD.
     */
    fun startFullSync() = sync(ACTION_FULL_SYNC, false)

    /** Brings back the records the backend keeps for the account; keys and identities only when asked. */
    fun reloadAllData(withKeysAndIdentities: Boolean) = sync(ACTION_RELOAD, withKeysAndIdentities)

    private fun sync(action: String, withKeysAndIdentities: Boolean) {
        val container = AppContainer.getInstance()
        // The flag is set before launching, so a caller checking the status right after this call
        // already sees a sync in progress.
        container.setSyncInProgress(true)
        scope.launch {
            // For a reload, sent is true without sending anything. For a full sync it is the
            // push's result, and a failed push still goes on to fetch the account.
            val sent = action != ACTION_FULL_SYNC || withContext(Dispatchers.IO) { sendMarkedRecords(container) }
            val result = UserProfileApiRepository(container.restApiClientFactory, Dispatchers.IO, Gson())
                .requestUserProfile()
            // On a failed fetch, userProfile keeps its previous value and no time is recorded, but
            // the flag is still cleared and the listeners are still told.
            if (result is UserProfileApiRepository.Result.Success) {
                userProfile = result.bulkAccountResponse
                if (action == ACTION_RELOAD) {
                    withContext(Dispatchers.IO) { storeRecords(result.bulkAccountResponse, withKeysAndIdentities) }
                }
                // The time is recorded only when the account was fetched and, for a full sync, the
                // push also succeeded.
                if (sent) {
                    container.insensitiveKeyValueRepository.edit()
                        .putString(LAST_SYNC_KEY, DateFormatUtils.toIsoDate(System.currentTimeMillis())).apply()
                }
            }
            container.setSyncInProgress(false)
            // Listeners receive only the action, not whether the run succeeded.
            notifyListeners(Bundle().apply { putString(BUNDLE_ACTION, action) })
        }
    }

    /**
     * Sends the records marked for sync in one request, each with the records it links to (a link
     * names a local id), then stores the server ids the backend answers and marks them synced.
     */
    private suspend fun sendMarkedRecords(container: AppContainer): Boolean {
        // Without a REST client nothing is sent, and sync treats the push as failed.
        val api = container.restApiClientFactory.syncRestInterface ?: return false
        val db = AppInstance.getInstance()
        // Hosts, snippets and identities are gathered first, because their group, package and key
        // ids decide which groups, packages and keys go along even when those are not marked
        // themselves.
        val hosts = withLinked(db.hostDBAdapter, emptyList())
        val snippets = withLinked(db.snippetDBAdapter, emptyList())
        val identities = withLinked(db.identityDBAdapter, emptyList())
        // Groups also follow parentGroupId again and again, so a host in a nested group brings the
        // whole chain of parents. For example, host → group 5 → parent 2 → none adds groups 5 and
        // 2.
        val groups = withLinked(db.groupDBAdapter, hosts.map { it.groupId }) { it.parentGroupId }
        val packages = withLinked(db.snippetPackageAdapter, snippets.map { it.packageId })
        val keys = withLinked(db.sshKeyDBAdapter, identities.map { it.sshKeyId })
        // The lists go in the order groups, hosts, snippets, packages, keys, identities. The null
        // arguments fill fields that this request does not send.
        val request = SyncRestInterface.BulkRequest(
            groups.map {
                GroupBulkV3(it.title, null, null, it.parentGroupId, it.idInDatabase, it.idOnServer, it.updatedAtTime, it.isShared, it.content)
            },
            hosts.map {
                HostBulkV3(it.label, it.address, null, null, null, null, null, it.groupId,
                    it.idInDatabase, it.idOnServer, it.updatedAtTime, it.isShared)
            },
            snippets.map {
                SnippetBulkV3(it.title, it.expression, it.closeAfterRunDefault, it.idInDatabase, it.idOnServer,
                    it.updatedAtTime, it.isShared, it.packageId)
            },
            packages.map { PackageBulkV3(it.label, it.idInDatabase, it.idOnServer, it.updatedAtTime, it.isShared) },
            keys.map {
                SshKeyBulkV3(it.label, it.passphrase, it.privateKey, it.publicKey, it.idInDatabase, it.idOnServer,
                    it.updatedAtTime, it.isShared)
            },
            identities.map {
                IdentityBulkV3(null, null, null, null, it.sshKeyId, it.idInDatabase, it.idOnServer, it.updatedAtTime, it.isShared)
            },
        )
        val ids = try {
            // A response without a body counts as a failed push, like a network error, and nothing
            // is marked synced.
            api.sendBulk(request).body() ?: return false
        } catch (e: IOException) {
            return false
        }
        // Each kind is looked up by name in the answer. A kind missing from the answer leaves
        // those records unmarked, to be sent again next time.
        markSynced(db.groupDBAdapter, groups, ids["groups"])
        markSynced(db.hostDBAdapter, hosts, ids["hosts"])
        markSynced(db.snippetDBAdapter, snippets, ids["snippets"])
        markSynced(db.snippetPackageAdapter, packages, ids["packages"])
        markSynced(db.sshKeyDBAdapter, keys, ids["ssh_keys"])
        markSynced(db.identityDBAdapter, identities, ids["identities"])
        return true
    }

    /** The records marked for sync and those the local ids name, with the records these link to in turn. */
    private fun <T : DbModel> withLinked(adapter: DbAdapterAbstract<T>, linked: List<Long?>, link: (T) -> Long? = { null }): List<T> {
        // Deleted records are left out, both as marked records and as link targets. A link to a
        // deleted or unknown id is dropped by the mapNotNull calls below.
        val all = adapter.itemListWhichNotDeleted
        val byId = all.associateBy { it.idInDatabase }
        val records = LinkedHashMap<Long, T>()
        var next = all.filter { it.status == ApiAdapterAbstract.STATUS_TO_SYNC } + linked.filterNotNull().mapNotNull(byId::get)
        while (next.isNotEmpty()) {
            // put returns null only for an id not yet kept, so each record is added once and only
            // new records have their link followed. This also ends the loop on a cycle. For
            // example, if A links to B and B to A: round one keeps A and next is [B]; round two
            // keeps B and next is [A]; round three finds A already kept, so next is empty.
            next = next.filter { records.put(it.idInDatabase, it) == null }.mapNotNull { link(it)?.let(byId::get) }
        }
        // The LinkedHashMap keeps insertion order: the marked and named records first, then the
        // ones reached through links.
        return records.values.toList()
    }

    private fun <T : DbModel> markSynced(adapter: DbAdapterAbstract<T>, records: List<T>, ids: List<SyncRestInterface.SyncedId>?) {
        // This maps local id to server id. If the answer lists one local id twice, the last entry
        // wins.
        val serverIds = ids.orEmpty().associate { it.localId to it.id }
        for (record in records) {
            // A record the answer does not mention keeps its status and server id.
            record.idOnServer = serverIds[record.idInDatabase] ?: continue
            record.status = ApiAdapterAbstract.STATUS_SYNCED
            adapter.editByLocalId(record.idInDatabase, record)
        }
    }

    /** Writes the account's records into the local database; their links, server ids, become local ids. */
    private fun storeRecords(account: BulkAccountResponse, withKeysAndIdentities: Boolean) {
        val db = AppInstance.getInstance()
        // groups maps each server id to the local id it was stored under, so that parents, hosts
        // and the loop below can resolve links.
        val groups = store(db.groupDBAdapter, account.groups, { it.id }) { group, local ->
            (local ?: GroupDBModel(group.label)).apply {
                title = group.label
                content = group.content
                isShared = group.shared == true
                updatedAtTime = group.updatedAt
            }
        }
        // the parents, once every group has its local id
        for (group in account.groups.orEmpty()) {
            // Every group of the account was stored just above, so getValue finds its local id.
            val local = db.groupDBAdapter.getItemByLocalId(groups.getValue(group.id))
            // A parent that is not among this answer's groups leaves the group at the top level.
            local.parentGroupId = group.parentGroupId?.id?.let(groups::get)
            db.groupDBAdapter.editByLocalId(local.idInDatabase, local)
        }
        // Packages are stored before snippets so that each snippet's packageId can be mapped to a
        // local id.
        val packages = store(db.snippetPackageAdapter, account.packages, { it.id }) { snippetPackage, local ->
            (local ?: SnippetPackageDBModel(snippetPackage.label)).apply {
                label = snippetPackage.label
                updatedAtTime = snippetPackage.updatedAt
            }
        }
        // The host map is not kept, because no later record in this method links to hosts.
        store(db.hostDBAdapter, account.hosts, { it.id }) { host, local ->
            (local ?: HostDBModel(host.label, host.address)).apply {
                label = host.label
                address = host.address
                // A host whose group is absent or not in the answer ends up with no group.
                groupId = host.group?.id?.let(groups::get)
                isShared = host.shared == true
                updatedAtTime = host.updatedAt
            }
        }
        store(db.snippetDBAdapter, account.snippets, { it.id }) { snippet, local ->
            (local ?: SnippetDBModel(snippet.label, snippet.script, false)).apply {
                title = snippet.label
                expression = snippet.script
                closeAfterRunDefault = snippet.autoClose == true
                packageId = snippet.packageId?.id?.let(packages::get)
                updatedAtTime = snippet.updatedAt
            }
        }
        // A reload without keys and identities stops here, leaving the local keys and identities
        // as they are.
        if (!withKeysAndIdentities) return
        // Unlike the other kinds, a key is built anew each time: of the local row only
        // biometricAlias carries over, and store still writes the new key over that row's local
        // id.
        val keys = store(db.sshKeyDBAdapter, account.sshKeys, { it.id }) { key, local ->
            SshKeyDBModel(key.label, key.passphrase, key.privateKey, key.publicKey).apply {
                biometricAlias = local?.biometricAlias
                updatedAtTime = key.updatedAt
            }
        }
        // Identities come last so that sshKeyId can be mapped through the keys just stored.
        store(db.identityDBAdapter, account.identities, { it.id }) { identity, local ->
            (local ?: IdentityDBModel()).apply {
                sshKeyId = identity.sshKeyId?.id?.let(keys::get)
                updatedAtTime = identity.updatedAt
            }
        }
    }

    /** Writes each record over the local one with its server id, else adds it; answers server id to local id. */
    private fun <T : DbModel, R> store(adapter: DbAdapterAbstract<T>, records: List<R>?, serverId: (R) -> Long,
                                      build: (R, T?) -> T): Map<Long, Long> {
        // Local rows are indexed by server id. If several rows share one server id, the last one
        // listed is the one updated.
        val local = adapter.getItemList(null).associateBy { it.idOnServer }
        // A server id that appears twice in records is written twice, and the map keeps the local
        // id from its last occurrence.
        return records.orEmpty().associate { record ->
            val existing = local[serverId(record)]
            val item = build(record, existing)
            // Set after build, so every stored record carries its server id and the synced status
            // whatever build returned.
            item.idOnServer = serverId(record)
            item.status = ApiAdapterAbstract.STATUS_SYNCED
            // An existing row is edited in place and keeps its local id. A new row gets the local
            // id that add returns.
            serverId(record) to (existing?.idInDatabase?.also { adapter.editByLocalId(it, item) } ?: adapter.add(item))
        }
    }

    /** Fetches the team's members into the team members repository. */
    fun requestTeamMembersList(force: Boolean) {
        // Without a REST client nothing is launched and the repository is left as it is.
        val api = AppContainer.getInstance().restApiClientFactory.syncRestInterface ?: return
        scope.launch {
            val response = try {
                // A network error drops the request silently, and an unsuccessful response also
                // leaves the repository unchanged.
                withContext(Dispatchers.IO) { api.requestTeamMembers() }
            } catch (e: IOException) {
                return@launch
            }
            if (response.isSuccessful) {
                // A successful response without a body sets an empty member list.
                AppContext.teamMembersRepository.setMembers(response.body().orEmpty().map {
                    TeamMembersRepository.TeamMember(it.id, it.name, it.online, Uri.EMPTY)
                })
            }
        }
    }

    fun notifyListeners(data: Bundle) {
        // The snapshot lets listeners register or remove themselves during the callbacks. Every
        // notification uses result code 0.
        listeners.toList().forEach { it.onServiceCallback(0, data) }
    }

    companion object {
        /**
         * The value is the ISO date of the last successful sync, kept in the insensitive key-value
         * repository.
         */
        const val LAST_SYNC_KEY = "lastSyncTime"
        const val BUNDLE_ACTION = "bundle_action"
        const val ACTION_FULL_SYNC = "action_full_sync"
        const val ACTION_RELOAD = "action_reload"
    }
}
