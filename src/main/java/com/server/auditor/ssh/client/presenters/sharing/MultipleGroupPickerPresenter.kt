/*
 * On first attach this reads the non-deleted groups and hosts once and builds the list of unshared
 * root groups with their nested host counts. It also hands the view the same selection map the
 * presenter edits. Search, toggles and Share then work only on that cached list and map, so groups
 * changed later do not appear until the presenter is made again.
 */
package com.server.auditor.ssh.client.presenters.sharing

import android.util.LongSparseArray
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.keys.generate.views.MultipleGroupPickerView
import moxy.MvpPresenter

/**
 * Picks the root groups not yet shared, each counting the hosts of all its nested groups; the
 * search keeps those whose title holds the text. Share is enabled while a group is picked.
 */
class MultipleGroupPickerPresenter : MvpPresenter<MultipleGroupPickerView>() {

    /**
     * Maps a group id to its picked flag. Toggling a group off stores false instead of removing
     * the key, so selectedIds filters on the value rather than taking every key.
     */
    private val selected = LongSparseArray<Boolean>()
    private lateinit var groups: List<GroupItem2>

    override fun onFirstViewAttach() {
        val app = AppInstance.getInstance()
        val all = app.groupDBAdapter.itemListWhichNotDeleted
        val hosts = app.hostDBAdapter.itemListWhichNotDeleted
        // Counts the hosts directly in the group plus those of every child group, recursively; a
        // root with 2 hosts and one subgroup holding 3 gives 5.
        fun nestedHosts(group: GroupDBModel): Int = hosts.count { it.groupId == group.idInDatabase } +
            all.filter { it.parentGroupId == group.idInDatabase }.sumOf { nestedHosts(it) }
        groups = all.filter { it.parentGroupId == null && !it.isShared }.map { group ->
            group.countAllNestedHosts = nestedHosts(group)
            GroupItem2(group)
        }
        viewState.initViews(selected)
        viewState.updateList(groups)
        viewState.disableShareButton()
    }

    fun onSearchTextChanged(text: String) {
        // The text is trimmed and matched case-insensitively, and an empty text matches every
        // group.
        viewState.updateList(groups.filter { it.groupModel.title.contains(text.trim(), ignoreCase = true) })
    }

    fun onGroupToggled(id: Long) {
        // The first toggle of an id reads the default false and stores true; the second stores
        // false.
        selected.put(id, !selected.get(id, false))
        if (selectedIds().isEmpty()) viewState.disableShareButton() else viewState.enableShareButton()
    }

    fun onShareClick() = share()

    private fun share() {
        val ids = selectedIds()
        if (ids.isNotEmpty()) viewState.navigateShare(ids)
    }

    /**
     * Keys whose flag is true, in the sparse array's key order.
     */
    private fun selectedIds() = LongArray(selected.size()) { selected.keyAt(it) }.filter { selected.get(it) }.toLongArray()
}
