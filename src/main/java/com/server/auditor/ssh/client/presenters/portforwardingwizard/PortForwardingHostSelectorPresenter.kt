/*
 * Browses groups and hosts to pick a rule's host. openGroup loads the items of a group id, with -1
 * for the top level, and shows them along with the path. Clicks map positions back through the
 * kept list.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.data.HostGroupRepository
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem
import com.server.auditor.ssh.client.views.portforwardingwizard.PortForwardingHostSelectorView
import moxy.MvpPresenter

/** Picks the host of a rule: a group opens its groups and hosts, a host is the pick. */
class PortForwardingHostSelectorPresenter : MvpPresenter<PortForwardingHostSelectorView>() {

    private val instance = AppInstance.getInstance()
    private val repository = HostGroupRepository(instance.groupDBAdapter, instance.hostDBAdapter)
    /**
     * Kept so a click position can be matched to the item shown at that position.
     */
    private var items: List<ListItem> = emptyList()

    override fun onFirstViewAttach() {
        viewState.initView()
        viewState.initPathManager()
        openGroup(-1L)
    }

    /** A crumb of the group path: -1 for the top level. */
    fun onHostSelected(id: Long) = openGroup(id)

    fun onItemClicked(position: Int) {
        // A position outside the list gives null, and any other item kind is ignored.
        when (val item = items.getOrNull(position)) {
            is HostItem -> viewState.setResultAndNavigateUp(item.host.id)
            is GroupItem2 -> openGroup(item.groupModel.idInDatabase)
        }
    }

    fun onBackClicked() = viewState.showPreviousScreen()

    private fun openGroup(id: Long) {
        // Replaced on each group change, so positions always refer to the list just shown.
        items = ArrayList(repository.getItems(id))
        viewState.updatePathView(id)
        viewState.initHostsList(items)
    }
}
