/*
 * Builds the package list once on first attach, counting for each package the non-deleted snippets
 * whose package id matches it. Ids with no stored package are dropped, so the subtitle count can
 * be lower than the number of ids. Share still passes on the ids as given, including dropped ones.
 */
package com.server.auditor.ssh.client.presenters.sharing

import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.views.SharingContract
import moxy.MvpPresenter

/** Shows the packages to share, with their snippet counts; Share moves on, Cancel and Back leave. */
class SharePackagesPresenter(private val packageIds: LongArray) : MvpPresenter<SharingContract.SharePackagesView>() {

    override fun onFirstViewAttach() {
        val app = AppInstance.getInstance()
        val snippets = app.snippetDBAdapter.itemListWhichNotDeleted
        val packages = packageIds.asList().mapNotNull { app.snippetPackageAdapter.getItemByLocalId(it) }
            .map { model -> PackageItem(model, snippets.count { it.packageId == model.idInDatabase }) }
        viewState.initViews(packages)
        viewState.updateSubtitles(packages.size)
    }

    fun onShareClicked() = viewState.navigatePackageSharingProcessScreen(packageIds)

    fun onCancelClicked() = viewState.navigateBack()

    fun onBackPressed() = viewState.navigateBack()
}
