package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.data.HostGroupRepository
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.ListItem
import com.server.auditor.ssh.client.views.HostsView
import moxy.MvpPresenter

/**
 * Picks the host an SFTP session connects to: lists the groups and hosts of the open group; a host
 * is the pick, a group opens, a long press edits the host.
 */
class SftpConnectionSelectionPresenter : MvpPresenter<HostsView>() {

    private val instance = AppInstance.getInstance()
    private val repository = HostGroupRepository(instance.groupDBAdapter, instance.hostDBAdapter)
    private var groupId: Long? = null
    private var items: List<ListItem> = emptyList()

    override fun onFirstViewAttach() {
        viewState.initView()
        updateList()
    }

    /** The list and the pick are the same whether or not the screen is the picker's. */
    fun onPickerModeEnabled() {}

    fun onPathItemClicked(group: GroupDBModel?) {
        groupId = group?.idInDatabase
        updateList()
    }

    fun onItemClicked(position: Int) {
        when (val item = items.getOrNull(position)) {
            is HostItem -> viewState.connectToSelectedHost(item.host)
            is GroupItem2 -> {
                groupId = item.groupModel.idInDatabase
                updateList()
            }
        }
    }

    fun onItemLongClicked(position: Int) {
        (items.getOrNull(position) as? HostItem)?.let { viewState.openEditHostScreen(it.host) }
    }

    fun onBackClicked() = viewState.navigateUp()

    fun onNewHostClicked() = viewState.openNewHostScreen()

    fun onCloudStorageClicked() = viewState.openCloudScreen()

    fun onLocalStorageClicked() = viewState.openLocalDirectorySelectorScreen()

    private fun updateList() {
        items = ArrayList(repository.getItems(groupId))
        viewState.updateList(items, groupId)
    }
}
