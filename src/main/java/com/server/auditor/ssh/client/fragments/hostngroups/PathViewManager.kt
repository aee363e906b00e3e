package com.server.auditor.ssh.client.fragments.hostngroups

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.models.viewholders.ConnectionViewHolder

/**
 * The group path above a hosts list: a crumb for the top level and one for each group down to the
 * open one, in the container's path_items_layout. Each crumb carries a ConnectionViewHolder tag
 * (id -1 for the top level) and calls onClick when tapped.
 */
class PathViewManager(
    private val context: Context,
    container: ViewGroup,
    private val onClick: View.OnClickListener,
    groupDbAdapter: GroupDBAdapter?
) {
    private val groupDbAdapter = groupDbAdapter ?: AppInstance.getInstance().groupDBAdapter
    private val itemsLayout: LinearLayout = container.findViewById(R.id.path_items_layout)

    init {
        updatePath(null)
    }

    fun setSelected(id: Long) = updatePath(id)

    fun setGroupId(groupId: Long?) = updatePath(groupId)

    fun updatePath(groupId: Long?) {
        itemsLayout.removeAllViews()
        val path = ArrayList<ConnectionViewHolder>()
        var group = if (groupId == null || groupId == -1L) null else groupDbAdapter.getItemByLocalId(groupId)
        while (group != null) {
            path.add(0, ConnectionViewHolder(group.idInDatabase, group))
            group = group.parentGroupId?.let { groupDbAdapter.getItemByLocalId(it) }
        }
        path.add(0, ConnectionViewHolder(-1L, null))
        for (crumb in path) {
            val view = TextView(context)
            view.text = crumb.item?.title ?: context.getString(R.string.path_root_title)
            view.setPadding(16, 8, 16, 8)
            view.tag = crumb
            view.setOnClickListener(onClick)
            itemsLayout.addView(view)
        }
    }
}
