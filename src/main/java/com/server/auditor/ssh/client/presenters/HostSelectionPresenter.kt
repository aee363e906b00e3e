/*
 * Backs the host picker for a chain. Every change of state (open group, search text, sort order)
 * goes through updateList, which rebuilds the rows and stores them in items, so a click position
 * can be mapped back to its row. The rows are a groups header with the groups, then a hosts header
 * with the hosts, and a section is left out when it is empty. A picked host's id goes to the view,
 * a picked group opens, and Back climbs to the parent group or finishes.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.data.HostGroupRepository
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupHeaderItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.utils.misc.SortType
import com.server.auditor.ssh.client.views.HostChainView
import moxy.MvpPresenter

/**
 * Picks a host for a chain: lists the groups and hosts of the open group (all hosts while a search
 * query is typed), leaving out the hosts in filteredHostsId, sorted by name or by date added.
 */
class HostSelectionPresenter(private val filteredHostsId: LongArray) : MvpPresenter<HostChainView>() {

    private val instance = AppInstance.getInstance()
    private val repository = HostGroupRepository(instance.groupDBAdapter, instance.hostDBAdapter)
    /**
     * null stands for the top level; onGroupClick maps the id -1 to it.
     */
    private var groupId: Long? = null
    /**
     * Trimmed search text; when it is empty, the open group is listed instead of searching all
     * hosts.
     */
    private var query = ""
    private var sortType = SortType.ByName
    /**
     * The rows last sent to the view, headers included, so a position from onHostClick indexes the
     * same list the user sees.
     */
    private var items: List<ListItem> = emptyList()

    override fun onFirstViewAttach() {
        viewState.initView()
        updateList()
    }

    fun onPrimaryClick() = viewState.showSearchUIForActionBar()

    fun onSecondaryClick() = viewState.showSortMenu()

    fun onGroupClick(id: Long) {
        // -1 stands for the top level; for example, onUsualBackPressed passes -1 when the open
        // group has no parent.
        groupId = if (id == -1L) null else id
        updateList()
    }

    fun onSearchBackPressed() {
        query = ""
        viewState.showUsualUIForActionBar()
        updateList()
    }

    fun onSearchQueryChanged(text: String) {
        // Because the text is trimmed, a query of only spaces counts as empty and brings back the
        // group listing.
        query = text.trim()
        updateList()
    }

    fun onSortChanged(type: SortType) {
        sortType = type
        updateList()
    }

    fun onHostClick(position: Int) {
        // getOrNull ignores a position past the end, and header rows match neither branch, so
        // clicking either does nothing.
        when (val item = items.getOrNull(position)) {
            is HostItem -> viewState.addHostToChain(item.host.id)
            is GroupItem2 -> onGroupClick(item.groupModel.idInDatabase)
        }
    }

    /** Inside a group Back opens its parent; at the top level it leaves with no host picked. */
    fun onUsualBackPressed() {
        // At the top level, the elvis branch returns from the function through finishFlow.
        val current = groupId ?: return viewState.finishFlow()
        // A parent that cannot be found, or a null parentGroupId, becomes -1, which means the top
        // level.
        onGroupClick(instance.groupDBAdapter.getItemByLocalId(current)?.parentGroupId ?: -1L)
    }

    private fun updateList() {
        val groups: List<GroupItem2>
        val hosts: List<Host>
        if (query.isEmpty()) {
            val listed = repository.getItems(groupId)
            // Groups are sorted by title, ignoring case, whatever sortType is; a null title sorts
            // as empty.
            groups = listed.filterIsInstance<GroupItem2>().sortedBy { it.groupModel.title.orEmpty().lowercase() }
            hosts = listed.filterIsInstance<HostItem>().map { it.host }
        } else {
            groups = emptyList()
            // A search ignores groupId and matches label or address, ignoring case, over all hosts
            // not deleted; for example, the query "web" matches a host labelled "Web-1".
            hosts = instance.hostDBAdapter.getItemListWhichNotDeleted().map { Host(it) }.filter {
                it.label.orEmpty().contains(query, true) || it.address.orEmpty().contains(query, true)
            }
        }
        // Hosts whose ids the caller passed in filteredHostsId are dropped before sorting, so they
        // can never be picked.
        val shownHosts = hosts.filter { it.id !in filteredHostsId }.let { list ->
            when (sortType) {
                SortType.ByName -> list.sortedBy { it.label.orEmpty().lowercase() }
                // Local ids grow with each host added, so the newest host comes first.
                SortType.ByDate -> list.sortedByDescending { it.id }
            }
        }
        val resources = TermiusApplication.getTermiusAppContext().resources
        val result = ArrayList<ListItem>()
        if (groups.isNotEmpty()) {
            result.add(HostGroupHeaderItem(resources.getString(R.string.section_header_groups)))
            result.addAll(groups)
        }
        if (shownHosts.isNotEmpty()) {
            result.add(HostGroupHeaderItem(resources.getString(R.string.section_header_hosts)))
            shownHosts.mapTo(result) { HostItem(it) }
        }
        items = result
        // The path view is refreshed on every rebuild, including when only the query or sort
        // changed.
        viewState.updatePathView(groupId)
        viewState.updateHostList(result)
    }
}
