/*
 * A row for one host, shown with its label and address.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.models.Host

class HostItem(val host: Host) : ListItem()
