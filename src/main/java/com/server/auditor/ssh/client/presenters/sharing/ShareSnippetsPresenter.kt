/*
 * Loads the snippets by local id once on first attach and wraps each in a SnippetItem. Ids with no
 * stored snippet are skipped, so the list and the subtitle count can be shorter than the id array.
 * Share still forwards the original array unchanged.
 */
package com.server.auditor.ssh.client.presenters.sharing

import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.views.sharing.ShareSnippetsView
import moxy.MvpPresenter

/** Shows the snippets to share; Share moves on, Cancel and Back leave. */
class ShareSnippetsPresenter(private val snippetsIds: LongArray) : MvpPresenter<ShareSnippetsView>() {

    override fun onFirstViewAttach() {
        val adapter = AppInstance.getInstance().snippetDBAdapter
        val snippets = snippetsIds.asList().mapNotNull { adapter.getItemByLocalId(it) }.map { SnippetItem(it) }
        viewState.initViews(snippets)
        viewState.updateSubtitles(snippets.size)
    }

    fun onShareSnippetsButtonClick() = viewState.navigateSnippetSharingProcessScreen(snippetsIds)

    fun onCancelButtonClick() = viewState.navigateBack()

    fun onBackPressed() = viewState.navigateBack()
}
