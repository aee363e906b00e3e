/*
 * Zero-argument action that shares the given group through hostGroupParams and reports to the
 * callback.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel

internal class ShareGroupSilentlyAction(
    private val hostGroupParams: HostGroupParams,
    private val group: GroupDBModel,
    private val callback: HostGroupParams.ShareCallback,
) : () -> Unit {
    override fun invoke() {
        // The share flag is fixed to true here, whereas the keys action takes it as a parameter.
        hostGroupParams.shareGroup(group, true, callback)
    }
}
