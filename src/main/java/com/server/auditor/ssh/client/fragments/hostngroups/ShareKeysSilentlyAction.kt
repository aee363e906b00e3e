/*
 * Zero-argument action that forwards a group, key ids, share flag and callback to
 * hostGroupParams.shareKeysSilently.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel

internal class ShareKeysSilentlyAction(
    private val hostGroupParams: HostGroupParams,
    private val group: GroupDBModel,
    private val keys: Array<Long>,
    private val isShare: Boolean,
    private val callback: HostGroupParams.ShareCallback,
) : () -> Unit {
    override fun invoke() {
        // The call happens only on invoke, for example when the share checker runs this action.
        hostGroupParams.shareKeysSilently(group, keys, isShare, callback)
    }
}
