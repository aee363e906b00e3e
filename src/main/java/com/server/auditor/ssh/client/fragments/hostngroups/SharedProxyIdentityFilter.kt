/*
 * Predicate over proxies that accepts a shared proxy whose identity id equals the given id; a null
 * identity id never matches.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.ProxyDBModel

internal class SharedProxyIdentityFilter(private val identityId: Long) :
     (ProxyDBModel) -> Boolean {
    override fun invoke(proxy: ProxyDBModel): Boolean {
        return if (proxy.identityId != null) {
            proxy.identityId == identityId && proxy.isShared
        } else {
            false
        }
    }
}
