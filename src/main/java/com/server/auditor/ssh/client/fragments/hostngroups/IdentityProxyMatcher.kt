/*
 * Predicate over proxies that accepts a proxy only when it is shared and its identity id equals
 * the database id of the held identity.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel

internal class IdentityProxyMatcher(private val identity: IdentityDBModel) :
    (ProxyDBModel) -> Boolean {
    override fun invoke(proxy: ProxyDBModel): Boolean {
        // A proxy with no identity id is rejected before any comparison.
        return (proxy.identityId != null
                && proxy.identityId == identity.idInDatabase
                && proxy.isShared)
    }
}
