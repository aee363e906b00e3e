package com.server.auditor.ssh.client.navigation

/** Told when a trial-expired dialog closes. */
interface TrialExpiredDialogCallback {
    fun onDismiss()
}
