/*
 * A presenter fills this screen with snippets, sets its subtitle from a count, and opens sharing
 * for the chosen ids or goes back.
 */
package com.server.auditor.ssh.client.views.sharing

import com.server.auditor.ssh.client.models.SnippetItem
import moxy.MvpView

interface ShareSnippetsView : MvpView {
    fun initViews(snippets: List<SnippetItem>)
    fun updateSubtitles(count: Int)
    fun navigateSnippetSharingProcessScreen(snippetIds: LongArray)
    fun navigateBack()
}
