/*
 * Suspend lambda that passes key ids to the share checker. Along with them it passes a
 * ShareKeysSilentlyAction holding the same ids, group, share flag and callback.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel
import kotlinx.coroutines.CoroutineScope

internal class CanShareSilentlyKeysCoroutine(
    private val checker: HostGroupParams.ShareChecker,
    private val keys: Array<Long>,
    private val hostGroupParams: HostGroupParams,
    private val group: GroupDBModel,
    private val isShare: Boolean,
    private val callback: HostGroupParams.ShareCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same keys array instance goes to both the check and the action, so the checked ids
        // and the acted-on ids cannot diverge.
        checker.checkShareKeys(
            keys = keys,
            action = ShareKeysSilentlyAction(
                hostGroupParams,
                group,
                keys,
                isShare,
                callback
            )
        )
    }
}
