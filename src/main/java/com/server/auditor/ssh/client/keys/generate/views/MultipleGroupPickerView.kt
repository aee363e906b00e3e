/*
 * Calls the group picker takes: start with the ids already chosen, refresh the list, toggle the
 * share button, or leave for sharing or back.
 */
package com.server.auditor.ssh.client.keys.generate.views

import android.util.LongSparseArray
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import moxy.MvpView

interface MultipleGroupPickerView : MvpView {
    fun initViews(selectedGroupIdArray: LongSparseArray<Boolean>)
    fun updateList(items: List<GroupItem2>)
    fun navigateShare(groupIdArray: LongArray)
    fun navigateBack()
    fun disableShareButton()
    fun enableShareButton()
}
