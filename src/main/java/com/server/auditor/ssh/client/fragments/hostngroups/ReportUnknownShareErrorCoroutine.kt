/*
 * Suspend lambda that reports the generic unknown-sharing-error message to the callback, with no
 * cause attached.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.CoroutineScope

internal class ReportUnknownShareErrorCoroutine(
    private val callback: HostGroupParams.ShareCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The string is resolved through the application context when the coroutine runs, not when
        // the object is built.
        val message = TermiusApplication.getTermiusAppContext()
            .getString(R.string.unknown_error_happened_while_sharing)
        callback.onError(message)
    }
}
