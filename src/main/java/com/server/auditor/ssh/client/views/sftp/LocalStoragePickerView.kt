package com.server.auditor.ssh.client.views.sftp

import com.server.auditor.ssh.client.models.Host
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The local directory picker: recent directories, the system tree picker and the result. */
interface LocalStoragePickerView : MvpView {
    @OneExecution fun sendResultViaListener(host: Host)
    @AddToEndSingle fun updateLastDirectoryItems(directories: List<String>)
    @OneExecution fun navigationUp()
    @OneExecution fun openDocumentTreePicker()
    @AddToEndSingle fun initViews()
}
