package com.server.auditor.ssh.client.presenters

import android.text.SpannableStringBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.views.PackageEditView
import moxy.MvpPresenter

/**
 * Creates a snippet package or renames one (packageId -1 for a new one). A team user whose team
 * shares data picks a new package's scope (spinner position 0 is the team, as in the snippet
 * editor); others make personal packages. A shared package may be changed only by a team user,
 * as a shared snippet; a name that another package has is refused.
 */
class SnippetPackageEditorPresenter(private val packageId: Long) : MvpPresenter<PackageEditView>() {

    private val dbAdapter = AppInstance.getInstance().snippetPackageAdapter
    private val existing: SnippetPackageDBModel? = if (packageId == -1L) null else dbAdapter.getItemByLocalId(packageId)
    private var name = ""
    private var isShared = existing?.isShared ?: false

    override fun onFirstViewAttach() {
        viewState.initView()
        val userInfo = AppContainer.userInfo
        val canShare = userInfo.isTeamUser && userInfo.isSharingEnabled
        val context = TermiusApplication.getTermiusAppContext()
        viewState.updateTitle(context.getString(if (existing == null) R.string.snippet_package_new else R.string.snippet_package_edit))
        when {
            existing == null && canShare -> viewState.showScopeSelector()
            existing == null -> viewState.showWithoutScopeSelector()
            existing.isShared -> viewState.showTeamStateOfPackage()
            else -> viewState.showPersonalStateOfPackage()
        }
        existing?.let { viewState.setName(SpannableStringBuilder(it.label)) }
        if (existing == null) viewState.disableSaveButton()
    }

    fun onNameChanged(text: String) {
        name = text.trim()
        if (name.isEmpty()) viewState.disableSaveButton() else viewState.enableSaveButton()
    }

    fun onScopeItemSelected(position: Int) {
        if (existing == null) isShared = position == 0
    }

    fun onSaveClicked() {
        if (existing != null && existing.isShared && !AppContainer.userInfo.isTeamUser) {
            viewState.showNotEnoughPermissionAlert()
            return
        }
        if (dbAdapter.getItemsByLabel(name).any { it.idInDatabase != packageId }) {
            viewState.showExistPackageNameAlert()
            return
        }
        val apiAdapter = AppInstance.getInstance().snippetPackageApiAdapter
        val model = existing ?: SnippetPackageDBModel(name)
        model.label = name
        model.isShared = isShared
        val id = if (existing == null) apiAdapter.postItem(model) else model.idInDatabase.also { apiAdapter.putItem(model) }
        viewState.closeScreenAfterSaving(id)
    }

    fun onBackClicked() {
        viewState.navigateUp()
    }
}
