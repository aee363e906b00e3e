/*
 * Fetches shared groups and hosts from the repository and reports the outcome through a single
 * callback, choosing the callback method by the kind of result. On success each group and host is
 * decrypted, its JSON content is parsed for the label and address, and the data is copied into
 * database models. Groups are converted before hosts, and each group first stores only its direct
 * host count. The groups are then wrapped as GroupItem2, reduced to root groups whose counts take
 * in every nested level, and passed to onSuccess with the full host list.
 */
package com.server.auditor.ssh.client.teamtrial

import com.crystalnix.terminal.utils.logging.ErrorLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.server.auditor.ssh.client.crypto.GroupFullDataDecryptor
import com.server.auditor.ssh.client.crypto.HostFullDataDecryptor
import com.server.auditor.ssh.client.data.repositories.FetchSharedDataRepository
import com.server.auditor.ssh.client.data.repositories.FetchSharedDataRepository.FetchSharedDataResult
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.group.GroupContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host.HostContent
import kotlin.coroutines.cancellation.CancellationException

class FetchSharedDataInteractor(
    private val fetchSharedDataRepository: FetchSharedDataRepository,
    private val groupFullDataDecryptor: GroupFullDataDecryptor,
    private val hostFullDataDecryptor: HostFullDataDecryptor,
    private val jsonConverter: Gson,
    private val callback: FetchSharedDataCallback) {

    /**
     * Receives every outcome of a fetch; both unknown errors and a missing connection arrive as
     * onError.
     */
    interface FetchSharedDataCallback {
        fun onStarted()
        fun onSuccess(groups: List<GroupItem2>, hosts: List<HostDBModel>)
        fun onError()
        fun onMessage(message: String)
        fun onExpired()
    }

    suspend fun fetchSharedData() {
        handleResponse(fetchSharedDataRepository.fetchSharedData())
    }

    private suspend fun convertGroup(group: GroupFullData, hosts: List<HostFullData>): GroupDBModel {
        // Counts only hosts assigned directly to this group, matched by server id; with hosts in
        // groups 5, 5 and 7, group 5 gets 2.
        val directHostsCount = hosts.count { host -> host.group.id == group.id }
        val groupFullData = groupFullDataDecryptor.decrypt(group)
        // Content that is not valid JSON yields null, so the decrypted label is used instead of
        // one taken from the content.
        val content = try {
            jsonConverter.fromJson(groupFullData.content, GroupContent::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        val groupDBModel = if (content == null) {
            GroupDBModel(groupFullData.label)
        } else {
            GroupDBModel(content.label)
        }
        groupDBModel.idOnServer = group.id
        groupDBModel.parentGroupId = group.parentGroupId?.id
        // The raw decrypted content string is kept whether or not it parsed.
        groupDBModel.content = groupFullData.content
        // A missing shared flag is treated as shared.
        groupDBModel.isShared = groupFullData.shared ?: true
        // Holds the direct count only; mergeNestedGroupsIntoRoot replaces it with the nested total
        // for root groups.
        groupDBModel.countAllNestedHosts = directHostsCount
        return groupDBModel
    }

    private suspend fun convertHost(data: HostFullData): HostDBModel {
        val decryptedData = hostFullDataDecryptor.decrypt(data)
        // As with groups, unparseable content falls back to the decrypted label and address.
        val content = try {
            jsonConverter.fromJson(decryptedData.content, HostContent::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        val hostDBModel = if (content == null) {
            HostDBModel(decryptedData.label, decryptedData.address)
        } else {
            HostDBModel(content.label, content.address)
        }
        // The server id comes from the decrypted copy here, while convertGroup takes it from the
        // encrypted input.
        hostDBModel.idOnServer = decryptedData.id
        hostDBModel.groupId = decryptedData.group?.id
        hostDBModel.content = decryptedData.content
        hostDBModel.isShared = decryptedData.shared ?: true
        hostDBModel.sshConfigId = decryptedData.sshConfig?.id
        hostDBModel.telnetConfigId = decryptedData.telnetConfig?.id
        hostDBModel.updatedAtTime = decryptedData.updatedAt
        hostDBModel.localConfigId = decryptedData.localId
        return hostDBModel
    }

    private suspend fun handleResponse(result: FetchSharedDataResult) {
        when (result) {
            is FetchSharedDataResult.SuccessResult -> {
                handleSuccessResponse(result)
            }
            is FetchSharedDataResult.UnknownErrorResult -> {
                callback.onError()
            }
            is FetchSharedDataResult.MessageResult -> {
                callback.onMessage(result.message)
            }
            FetchSharedDataResult.StartedResult -> {
                callback.onStarted()
            }
            FetchSharedDataResult.ExpiredResult -> {
                callback.onExpired()
            }
            FetchSharedDataResult.NoConnectionResult -> {
                callback.onError()
            }
        }
    }

    private suspend fun handleSuccessResponse(result: FetchSharedDataResult.SuccessResult) {
        val bulkData = result.bulkData
        // A failure while decrypting or converting any single item abandons the whole batch, logs
        // the error and reports onError.
        try {
            val groups = mutableListOf<GroupDBModel>()
            for (group in bulkData.groups) {
                groups.add(convertGroup(group, bulkData.hosts))
            }
            val hosts = mutableListOf<HostDBModel>()
            for (hostData in bulkData.hosts) {
                hosts.add(convertHost(hostData))
            }
            val groupItems = groups.map { group -> GroupItem2(group) }
            val mergedGroups = mergeNestedGroupsIntoRoot(groupItems)
            callback.onSuccess(mergedGroups, hosts)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            callback.onError()
        }
    }

    // Keeps only root groups, each counting the hosts of all its nested groups
    private suspend fun mergeNestedGroupsIntoRoot(roots: List<GroupItem2>): List<GroupItem2> {
        // Only groups with no parent id stay in the list. A group whose parent id is set is
        // dropped even if that parent is absent from the list.
        val newRoots = roots.filter { group -> group.groupModel.parentGroupId == null }
        for (root in newRoots) {
            // The total overwrites the root's direct count, which calculateNestedHostInGroup reads
            // as its starting value.
            val countAllNestedHosts = calculateNestedHostInGroup(root, roots)
            root.groupModel.countAllNestedHosts = countAllNestedHosts
        }
        return newRoots
    }

    private suspend fun calculateNestedHostInGroup(group: GroupItem2, allGroups: List<GroupItem2>): Int {
        // Starts from the direct count set in convertGroup, then adds the totals of child groups
        // recursively.
        var hostsCount = group.groupModel.countAllNestedHosts

        val groupId = group.groupModel.idOnServer

        val nestedGroups = mutableListOf<GroupItem2>()
        for (nestedGroup in allGroups) {
            // Each level scans the full list for children, so the work grows with groups times
            // depth.
            if (nestedGroup.groupModel.parentGroupId == groupId) {
                nestedGroups.add(nestedGroup)
            }
        }
        for (nestedGroup in nestedGroups) {
            hostsCount += calculateNestedHostInGroup(nestedGroup, allGroups)
        }

        // For root 1 with 2 direct hosts, child 2 with 3 and grandchild 3 with 1, the root's total
        // is 2 + 3 + 1 = 6.
        return hostsCount;
    }
}
