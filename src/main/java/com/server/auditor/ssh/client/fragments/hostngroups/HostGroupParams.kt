package com.server.auditor.ssh.client.fragments.hostngroups

import android.util.LongSparseArray
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.DbModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import com.server.auditor.ssh.client.synchronization.api.adapters.HostApiAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shares groups, their hosts and keys with the team (the shared flag, which the next sync carries
 * to the team) and moves hosts into groups, for the hosts-and-groups list.
 */
class HostGroupParams(
    internal val hostsDBAdapter: HostsDBAdapter = AppInstance.getInstance().hostDBAdapter,
    internal val hostApiAdapter: HostApiAdapter = AppInstance.getInstance().hostApiAdapter,
    private val groupDBAdapter: GroupDBAdapter = AppInstance.getInstance().groupDBAdapter,
    internal val identityDBAdapter: IdentityDBAdapter = AppInstance.getInstance().identityDBAdapter,
    private val sshKeyDBAdapter: SshKeyDBAdapter = AppInstance.getInstance().sshKeyDBAdapter,
    private val scope: CoroutineScope = MainScope(),
) {

    /** Asks whether a share may go ahead; runs the action if it may. */
    interface ShareChecker {
        suspend fun checkShareGroup(action: () -> Unit)
        suspend fun checkShareKeys(keys: Array<Long>, action: () -> Unit)
    }

    interface ShareCallback {
        fun onSuccess(group: GroupDBModel)
        fun onError(message: String)
    }

    sealed class ShareResult {
        class Success(private val group: GroupDBModel) : ShareResult() {
            fun value(): GroupDBModel = group
        }
    }

    interface Callback {
        fun onMoved(group: GroupDBModel, shouldClearSelection: Boolean)
        fun onError(message: String)
    }

    /** Hosts picked to go with a share. */
    val selectedHosts = mutableListOf<HostDBModel>()

    /** Shares the package with the team, with the picked hosts (those of the selection and the list). */
    fun sharePackage(snippetPackage: SnippetPackageDBModel, selection: HostGroupSelectionParams, hosts: List<HostDBModel>) {
        snippetPackage.isShared = true
        AppInstance.getInstance().snippetPackageApiAdapter.putItem(snippetPackage)
        for (host in selection.hosts.filterCollection { true } + hosts) {
            host.isShared = true
            hostApiAdapter.putItem(host)
        }
    }

    fun shareGroupSilently(checker: ShareChecker, group: GroupDBModel, callback: ShareCallback) =
        launchCheck(callback, CanShareSilentlyFirstCoroutine(checker, this, group, callback))

    fun shareKeys(checker: ShareChecker, keys: Array<Long>, group: GroupDBModel, isShare: Boolean, callback: ShareCallback) =
        launchCheck(callback, CanShareSilentlyKeysCoroutine(checker, keys, this, group, isShare, callback))

    fun moveHosts(hostsIds: Array<Long>, group: GroupDBModel, shouldClearSelection: Boolean, callback: Callback) =
        scope.launch(Dispatchers.IO) { moveHostsToGroup(hostsIds, this@HostGroupParams, group, shouldClearSelection, callback) }

    /** Shares or unshares the group and the hosts in it. */
    fun shareGroup(group: GroupDBModel, isShare: Boolean, callback: ShareCallback) = launchShare(group, callback) {
        group.isShared = isShare
        store(groupDBAdapter, group)
        for (host in hostsDBAdapter.getItemsListByGroupId(group.idInDatabase)) {
            host.isShared = isShare
            hostApiAdapter.putItem(host)
        }
    }

    /** Shares or unshares the keys and the identities that use them. */
    fun shareKeysSilently(group: GroupDBModel, keys: Array<Long>, isShare: Boolean, callback: ShareCallback) =
        launchShare(group, callback) {
            val identities = identityDBAdapter.getItemListWhichNotDeleted()
            for (keyId in keys) {
                val key = sshKeyDBAdapter.getItemByLocalId(keyId) ?: continue
                key.isShared = isShare
                store(sshKeyDBAdapter, key)
                for (identity in identities.filter(IdentitySshKeyFilter(identities, this, key))) {
                    identity.isShared = isShare
                    store(identityDBAdapter, identity)
                }
            }
        }

    /**
     * Sets the selected hosts' shared flag and prepares what that leaves behind: the shared tag
     * links and tags that no shared host of the selection keeps, and the shared identities that no
     * proxy uses.
     */
    suspend fun shareGroupRecursively(selection: HostGroupSelectionParams, isShare: Boolean): PreparedSelection {
        val hosts = selection.hosts.filterCollection { true }
        hosts.forEach { it.isShared = isShare }
        return PreparedSelection(
            hosts,
            selection.tagHosts.filterCollection(UnsharedTagHostFilter(selection)),
            selection.tags.filter(TagWithoutSharedHostsFilter(selection)),
            selection.identities.filter(SharedIdentityUnusedFilter(selection)),
        )
    }

    suspend fun finishMove(group: GroupDBModel, shouldClearSelection: Boolean, callback: Callback) {
        withContext(Dispatchers.Main) {
            callback.onMoved(group, shouldClearSelection)
        }
    }

    private fun launchCheck(callback: ShareCallback, check: suspend (CoroutineScope) -> Unit) = scope.launch {
        try {
            check(this)
        } catch (e: Exception) {
            ReportCanShareErrorCoroutine(callback, e)(this)
        }
    }

    private fun launchShare(group: GroupDBModel, callback: ShareCallback, share: () -> Unit) = scope.launch {
        try {
            if (groupDBAdapter.getItemByLocalId(group.idInDatabase) == null) {
                ReportUnknownShareErrorCoroutine(callback)(this)
                return@launch
            }
            withContext(Dispatchers.IO) { share() }
            DeliverSharedResultCoroutine(callback, ShareResult.Success(group))(this)
        } catch (e: Exception) {
            ReportShareExceptionCoroutine(callback, e)(this)
        }
    }

    /** As ApiAdapterAbstract.putItem, for the records that have no API adapter. */
    private fun <T : DbModel> store(adapter: DbAdapterAbstract<T>, item: T) {
        item.status = ApiAdapterAbstract.STATUS_TO_SYNC
        adapter.editByLocalId(item.idInDatabase, item)
    }
}

/** The records picked in the list, with those they are linked to. */
class HostGroupSelectionParams {
    val hosts = LongSparseArray<HostDBModel>()
    val tagHosts = LongSparseArray<TagHostDBModel>()
    val tags = mutableListOf<TagDBModel>()
    val identities = mutableListOf<IdentityDBModel>()
    private val proxyList = mutableListOf<ProxyDBModel>()

    fun proxies(): MutableList<ProxyDBModel> = proxyList
}

class PreparedSelection(
    val hosts: List<HostDBModel>,
    val tagHostsToUnshare: List<TagHostDBModel>,
    val tagsToUnshare: List<TagDBModel>,
    val identitiesToUnshare: List<IdentityDBModel>,
)

/** True when the identity, as the database now holds it, uses the key. */
internal fun isIdentityUsingKey(params: HostGroupParams, identity: IdentityDBModel, keyId: Long): Boolean =
    params.identityDBAdapter.getItemByLocalId(identity.idInDatabase)?.sshKeyId == keyId

internal fun hostRepository(params: HostGroupParams): HostsDBAdapter = params.hostsDBAdapter

internal fun hostStorage(params: HostGroupParams): HostApiAdapter = params.hostApiAdapter

internal fun <T> LongSparseArray<T>.filterCollection(predicate: (T) -> Boolean): List<T> =
    (0 until size()).map { valueAt(it) }.filter(predicate)

internal fun <T> Collection<T>.filterWith(predicate: (T) -> Boolean): List<T> = filter(predicate)
