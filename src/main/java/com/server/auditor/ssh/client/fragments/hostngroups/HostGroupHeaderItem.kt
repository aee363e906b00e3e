/*
 * A section header row of the hosts-and-groups list, with its title.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

class HostGroupHeaderItem(val title: String) : ListItem()
