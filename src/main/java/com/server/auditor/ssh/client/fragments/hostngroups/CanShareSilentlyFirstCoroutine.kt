/*
 * Suspend lambda that asks the share checker to validate a group share. It hands the checker an
 * action that, when run, silently shares the group and reports to the callback.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel
import kotlinx.coroutines.CoroutineScope

internal class CanShareSilentlyFirstCoroutine(
    private val checker: HostGroupParams.ShareChecker,
    private val hostGroupParams: HostGroupParams,
    private val group: GroupDBModel,
    private val callback: HostGroupParams.ShareCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This only builds the action, so nothing is shared here unless the checker invokes it.
        checker.checkShareGroup(
            ShareGroupSilentlyAction(hostGroupParams, group, callback)
        )
    }
}
