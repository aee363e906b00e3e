/*
 * Keeps its own copy of the rows. It maps each row's class to a view type, and each type to a
 * holder. Headers get the drag listener and the other rows get the tap listener. Group and host
 * rows share RowViewHolder, which passes the tapped row's current position to the listener. A row
 * of any class not listed in getItemViewType makes it throw.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.HostCreationContainerBinding
import com.server.auditor.ssh.client.fragments.viewholders.BaseViewHolder
import com.server.auditor.ssh.client.fragments.viewholders.GroupHeaderViewHolder
import com.server.auditor.ssh.client.fragments.viewholders.GroupItemViewHolder
import com.server.auditor.ssh.client.fragments.viewholders.HostGroupViewHolder
import com.server.auditor.ssh.client.fragments.viewholders.HostItemViewHolder2
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows section headers, groups and hosts (and the footer and empty-state rows); taps go to the
 * listener with the row's position.
 */
class HostListAdapter @JvmOverloads constructor(
    items: List<ListItem>,
    private val listener: HostGroupInteractListener,
    private val dragListener: View.OnDragListener? = null
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Starts with no rows and no drag listener.
     */
    constructor(listener: HostGroupInteractListener) : this(emptyList(), listener)

    /**
     * A copy, so later changes to the caller's list do not change the rows shown.
     */
    private val items = ArrayList(items)

    /**
     * Replaces every row with those of newItems, in the same order; the list newItems itself is
     * not kept.
     */
    fun setItems(newItems: List<ListItem>) {
        items.clear()
        items.addAll(newItems)
    }

    override fun getItemCount() = items.size

    /**
     * The row's class alone decides the type; a class not listed here, such as LoadingItem, throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is HostGroupHeaderItem -> TYPE_HEADER
        is GroupItem2, is HostItem -> TYPE_ROW
        is GroupItem -> TYPE_GROUP
        is FooterItem -> TYPE_FOOTER
        is EmptyStateItem -> TYPE_EMPTY
        else -> throw IllegalArgumentException("Unsupported item ${items[position]}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_EMPTY and any other number go to the last branch, HostItemViewHolder2.
        return when (viewType) {
            TYPE_HEADER -> GroupHeaderViewHolder(inflater.inflate(R.layout.host_list_header, parent, false), dragListener)
            TYPE_ROW -> RowViewHolder(inflater.inflate(R.layout.host_list_row, parent, false), listener)
            TYPE_GROUP -> GroupItemViewHolder(inflater.inflate(R.layout.host_list_row, parent, false), listener)
            TYPE_FOOTER -> HostGroupViewHolder(HostCreationContainerBinding.inflate(inflater, parent, false), listener)
            else -> HostItemViewHolder2(inflater.inflate(R.layout.host_list_row, parent, false), listener)
        }
    }

    /**
     * The cast lets each holder take the row at its position; getItemViewType chose the holder to
     * match that row's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<ListItem>).bind(items[position], false)
    }

    /** A group or host row: its title and, below, the host's address or the word Group. */
    private class RowViewHolder(itemView: View, listener: HostGroupInteractListener) :
        BaseViewHolder<ListItem>(itemView) {

        private val title: TextView = itemView.findViewById(R.id.header_text)
        private val subtitle: TextView = itemView.findViewById(R.id.footer_text)
        /**
         * A no-op listener handed over with every tap, as rows of this holder keep no checked
         * state.
         */
        private val onChecked = HostListItem { _, _ -> }

        init {
            itemView.findViewById<View>(R.id.clickable_layout).apply {
                setOnClickListener {
                    // The position is negative while the row has no place in the adapter, as
                    // during removal; such taps are dropped.
                    if (adapterPosition >= 0) listener.onItemClick(adapterPosition, onChecked)
                }
                setOnLongClickListener {
                    // When the position is negative this returns false and does not consume the
                    // press; otherwise the listener's default turns the null point into Point(),
                    // unless the listener overrides that.
                    adapterPosition >= 0 && listener.onItemLongClickAtPoint(adapterPosition, null, onChecked)
                }
            }
        }

        /**
         * isMultiSelectOn is not used, and rows of any other class leave both texts as they were.
         */
        override fun bind(item: ListItem, isMultiSelectOn: Boolean) {
            when (item) {
                is HostItem -> {
                    title.text = item.host.label
                    subtitle.text = item.host.address
                }
                is GroupItem2 -> {
                    title.text = item.groupModel.title
                    subtitle.text = itemView.context.getString(R.string.group_row_subtitle)
                }
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
        const val TYPE_GROUP = 2
        const val TYPE_FOOTER = 3
        const val TYPE_EMPTY = 4
    }
}
