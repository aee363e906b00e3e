/*
 * Shows the stored, non-deleted hosts as a multiple-choice list and ticks the ones already in
 * selectedHosts. On Done it turns the ticked rows into host links for the snippet. The caller sets
 * snippet, selectedHosts and the listener before the view is created, because onCreateView reads
 * them only once.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.models.SnippetItem

/** Picks the snippet's default hosts among the stored hosts; Done hands them to the listener. */
class SelectHostsFragment : Fragment() {

    /**
     * The id of this snippet goes into each picked link. When the snippet is null, the links get a
     * null snippet id.
     */
    var snippet: SnippetItem? = null
    var isPanelTerminal = false
    /**
     * Only the hostId of each entry is used, to tick rows.
     */
    var selectedHosts: MutableList<SnippetHostDBModel> = mutableListOf()
    private var listener: CreateSnippet.HostsSelectionListener? = null

    fun setHostsSelectionListener(listener: CreateSnippet.HostsSelectionListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.select_hosts_fragment, container, false)
        val hosts = AppInstance.getInstance().hostDBAdapter.itemListWhichNotDeleted
        val list = view.findViewById<ListView>(R.id.hosts_list)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        // A host with no label is shown by its address.
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, hosts.map { it.label ?: it.address })
        val selectedIds = selectedHosts.map { it.hostId }.toSet()
        // List rows follow the order of hosts, so a row index is also an index into hosts.
        hosts.forEachIndexed { index, host -> list.setItemChecked(index, host.idInDatabase in selectedIds) }
        view.findViewById<Button>(R.id.done_button).setOnClickListener {
            val snippetId = snippet?.id
            // The checked state is read at the moment Done is tapped, so the user's changes since
            // opening are included.
            val picked = hosts.filterIndexed { index, _ -> list.isItemChecked(index) }
                .map { SnippetHostDBModel(snippetId, it.idInDatabase) }
            // With no listener set, Done does nothing.
            listener?.onHostsSelected(picked)
        }
        return view
    }
}
