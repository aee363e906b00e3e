/*
 * Predicate over identities that accepts only shared identities that no proxy from params
 * references through IdentityProxyMatcher.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.IdentityDBModel

internal class SharedIdentityUnusedFilter(private val params: HostGroupSelectionParams) :
    (IdentityDBModel) -> Boolean {
    override fun invoke(identity: IdentityDBModel): Boolean {
        return identity.isShared && params.proxies().filterWith(IdentityProxyMatcher(identity)).isEmpty()
    }
}
