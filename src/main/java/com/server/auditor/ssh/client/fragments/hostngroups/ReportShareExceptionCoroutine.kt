/*
 * Suspend lambda that reports an exception's failure to the callback's onError.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.CoroutineScope

internal class ReportShareExceptionCoroutine(
    private val callback: HostGroupParams.ShareCallback,
    private val exception: Exception,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A non-null message is passed as is, and a null message falls back to the localized
        // unknown-sharing-error string.
        callback.onError(
            exception.message ?: TermiusApplication.getTermiusAppContext()
                .getString(R.string.unknown_error_happened_while_sharing)
        )
    }
}
