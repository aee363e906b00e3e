/*
 * Suspend lambda that runs hostGroupParams.shareGroupRecursively with the stored selection and
 * flag. It returns the resulting PreparedSelection to its caller.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import kotlinx.coroutines.CoroutineScope

internal class ShareGroupRecursivelyCoroutine(
        private val hostGroupParams: HostGroupParams,
        private val selection: HostGroupSelectionParams,
        private val isShare: Boolean,
) : suspend (CoroutineScope) -> PreparedSelection {
    override suspend fun invoke(scope: CoroutineScope): PreparedSelection = hostGroupParams.shareGroupRecursively(selection, isShare)
}
