/*
 * Lists the hosts of a chain by label and reports remove taps to the Listener as positions; the
 * adapter removes nothing itself. setHosts copies the hosts in without notifying, so the caller
 * must refresh the list afterwards, while clear notifies on its own.
 */
package com.server.auditor.ssh.client.adapters.hosts.chain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Host

/** The hosts of a chain, in order; a row's remove button asks the listener to drop that host. */
class ChainHostsAdapter(context: Context, private val listener: Listener) :
    RecyclerView.Adapter<ChainHostsAdapter.ViewHolder>() {

    fun interface Listener {
        fun onRemoveChainHostClicked(position: Int)
    }

    private val inflater = LayoutInflater.from(context)
    private val hosts = ArrayList<Host>()

    fun clear() {
        hosts.clear()
        notifyDataSetChanged()
    }

    fun setHosts(newHosts: ArrayList<Host>) {
        hosts.clear()
        hosts.addAll(newHosts)
    }

    override fun getItemCount() = hosts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(inflater.inflate(R.layout.chain_host_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = hosts[position].label
        holder.removeButton.setOnClickListener {
            // adapterPosition is negative while the row is being removed or not yet laid out, so
            // such taps are dropped.
            if (holder.adapterPosition >= 0) listener.onRemoveChainHostClicked(holder.adapterPosition)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.header_text)
        val removeButton: View = itemView.findViewById(R.id.remove_button)
    }
}
