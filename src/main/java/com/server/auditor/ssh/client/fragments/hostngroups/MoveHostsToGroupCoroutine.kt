/*
 * Suspending routine that assigns each host with a given local id to the target group, saves it,
 * and then lets hostGroupParams finish the move. Any exception is caught and sent to the callback
 * on the main thread.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun moveHostsToGroup(
        hostsIds: Array<Long>,
        hostGroupParams: HostGroupParams,
        groupModel: GroupDBModel,
        shouldClearSelection: Boolean,
        callback: HostGroupParams.Callback
) {
    try {
        // All hosts are looked up before any is saved, so a failed lookup or cast aborts the move
        // with nothing written.
        val hostsDbModels = hostsIds
                .map { hostRepository(hostGroupParams).getItemByLocalId(it) as HostDBModel }
        hostsDbModels.forEach {
            it.groupId = groupModel.idInDatabase
            hostStorage(hostGroupParams).putItem(it)
        }

        hostGroupParams.finishMove(groupModel, shouldClearSelection, callback)
    } catch (e: Exception) {
        // The error callback is switched to the main dispatcher, and a null exception message
        // falls back to the localized unknown-error string.
        withContext(Dispatchers.Main) {
            callback.onError(
                    e.message
                            ?: TermiusApplication.getTermiusAppContext().getString(
                                    R.string.unknown_error_happened_while_sharing,
                            ),
            )
        }
    }
}
