/*
 * Binds each bucket row's label to the bucket's name and reports taps to the listener as an item
 * check, by the row's position at tap time. The caller fills the items list and calls notify
 * itself; the adapter never does.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.binding.BucketsRecyclerItemBinding
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostListItem
import com.server.auditor.ssh.client.models.HostBucketWrapper

/** The bucket rows; a tap on a row checks it through the listener. */
class BucketsAdapter(private val listener: HostGroupInteractListener) :
    RecyclerView.Adapter<BucketsAdapter.BucketViewHolder>() {

    /**
     * This is a public, mutable list. Callers change it directly and must notify the adapter
     * afterwards.
     */
    val items: MutableList<Item> = ArrayList()

    /**
     * Item is the base type that lets the list hold more than one row kind. Binding here only
     * accepts BucketItem.
     */
    open class Item

    class BucketItem(val bucket: HostBucketWrapper) : Item()

    class BucketViewHolder(val binding: BucketsRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BucketViewHolder(BucketsRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
        /**
         * An item that is not a BucketItem makes this cast throw a ClassCastException.
         */
        val item = items[position] as BucketItem
        holder.binding.headerText.text = item.bucket.connection.bucket.name
        /**
         * The listener gets a no-op checked callback, because the row shows no checked state.
         */
        val checkedChangeListener = HostListItem { _, _ -> }
        /**
         * A tap is reported as onItemChecked, not onItemClick, and uses the position current at
         * tap time.
         */
        holder.binding.clickableLayout.setOnClickListener {
            listener.onItemChecked(holder.bindingAdapterPosition, checkedChangeListener)
        }
    }

    override fun getItemCount() = items.size
}
