/*
 * A list row that holds one group's database model.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel

class GroupItem2(val groupModel: GroupDBModel) : ListItem()
