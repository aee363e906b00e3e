package com.server.auditor.ssh.client.presenters.biometrickeys

import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keys.generate.viewstate.ExportKeyView
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import moxy.MvpPresenter

/**
 * Edits a biometric key's title and exports its public key. An empty title is refused; a saved
 * title is stored and marked to sync. Without a key there is nothing to edit and the screen closes.
 */
class EditBiometricSshKeyPresenter(private val key: SshKeyDBModel?) : MvpPresenter<ExportKeyView>() {

    private var title = key?.label.orEmpty()

    override fun onFirstViewAttach() {
        if (key == null) {
            viewState.exitScreen()
            return
        }
        viewState.initViews(title, key.publicKey.orEmpty())
        viewState.updateSaveKeyButtonEnabled(title.isNotBlank())
    }

    fun onKeyTitleChanged(title: String) {
        this.title = title
        viewState.updateSaveKeyButtonEnabled(title.isNotBlank())
    }

    fun onSaveKeyClick() = save()

    fun onSaveButtonClick() = save()

    private fun save() {
        val key = key ?: return
        if (title.isBlank()) {
            viewState.showErrorEmptyAlias()
            return
        }
        key.label = title
        key.status = ApiAdapterAbstract.STATUS_TO_SYNC
        AppInstance.getInstance().sshKeyDBAdapter.editByLocalId(key.idInDatabase, key)
        viewState.exitScreen()
    }

    fun onExportToFileClick() {
        key?.let { viewState.startExportToFile(it) }
    }

    fun onExportToHostClick() {
        key?.let { viewState.startExportToHost(it) }
    }

    fun onExportViaEmailClick() {
        key?.let { viewState.startExportViaEmail(it) }
    }
}
