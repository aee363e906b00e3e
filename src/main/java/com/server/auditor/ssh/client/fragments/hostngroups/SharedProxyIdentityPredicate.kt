/*
 * Predicate over proxies that accepts a proxy only when it is shared and its identity id equals
 * the given id, rejecting null identity ids.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.ProxyDBModel

internal class SharedProxyIdentityPredicate(
    private val identityId: Long
) : (ProxyDBModel) -> Boolean {
    override fun invoke(proxy: ProxyDBModel): Boolean {
        return if (proxy.identityId != null) {
            proxy.identityId == identityId && proxy.isShared
        } else {
            false
        }
    }
}
