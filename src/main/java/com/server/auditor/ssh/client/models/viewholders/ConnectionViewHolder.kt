package com.server.auditor.ssh.client.models.viewholders

import com.server.auditor.ssh.client.database.models.GroupDBModel

/** The tag of a crumb in a group path: the group's id (-1 for the top level) and the group. */
class ConnectionViewHolder(val id: Long, val item: GroupDBModel?)
