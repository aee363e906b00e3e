/*
 * Receives the host bucket chosen in a selection.
 */
package com.server.auditor.ssh.client.fragments.hostngroups.selection.listeners

import com.server.auditor.ssh.client.models.HostBucketWrapper

interface BucketSelectionListener {
    fun onBucketSelected(bucket: HostBucketWrapper)
}
