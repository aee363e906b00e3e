/*
 * Suspend lambda that hands a share result's value to the callback's onSuccess.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import kotlinx.coroutines.CoroutineScope

internal class DeliverSharedResultCoroutine(
    private val callback: HostGroupParams.ShareCallback,
    private val result: HostGroupParams.ShareResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException for any result that is not ShareResult.Success, so
        // only Success results may be passed in.
        callback.onSuccess((result as HostGroupParams.ShareResult.Success).value())
    }
}
