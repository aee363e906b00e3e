package com.server.auditor.ssh.client.presenters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.hosts.chain.ChainHostsAdapter
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.os.model.OsModelType
import com.server.auditor.ssh.client.utils.SpanUtils
import com.server.auditor.ssh.client.views.ChainHostEditView
import moxy.MvpPresenter

/**
 * Edits the chain of hosts that the connection to the final host (hostId) goes through: hosts are
 * added through the host selection screen, removed one by one or all at once, and saved as a
 * ChainingHost (none when the chain is empty).
 */
class ChainHostEditPresenter(
    private val finishChainHostNameKey: String?,
    chainingHost: ChainingHost?,
    private val chainingTypeKey: String?,
    private val hostId: Long
) : MvpPresenter<ChainHostEditView>(), ChainHostsAdapter.Listener {

    private val hostsProvider = AppInstance.getInstance().hostsProvider
    private val chain = ArrayList<Host>(chainingHost?.hostIds.orEmpty().mapNotNull { hostsProvider.getHostById(it) })

    override fun onFirstViewAttach() {
        viewState.initView()
        val finalName = finishChainHostNameKey ?: hostsProvider.getHostById(hostId)?.label.orEmpty()
        val resources = TermiusApplication.getTermiusAppContext().resources
        val title = SpannableStringBuilder(resources.getString(R.string.chain_edit_title, finalName))
        viewState.updateTitle(SpanUtils.applySpans(title, finalName, StyleSpan(Typeface.BOLD)))
        viewState.updateFinalHostName(finalName)
        viewState.updateFinalHostIcon(OsModelType.Unknown)
        viewState.updateChainHostsList(ArrayList(chain))
    }

    fun onAddHostClicked() {
        viewState.openHostSelectionScreen((chain.map { it.id } + hostId).toLongArray())
    }

    /** The pick of the host selection screen: null or -1 when none was picked. */
    fun onHostSelected(selectedHostId: Long?) {
        if (selectedHostId == null || selectedHostId == -1L) return
        val host = hostsProvider.getHostById(selectedHostId) ?: return
        chain.add(host)
        viewState.updateChainHostsList(ArrayList(chain))
    }

    override fun onRemoveChainHostClicked(position: Int) {
        chain.removeAt(position)
        viewState.updateChainHostsList(ArrayList(chain))
    }

    fun onClearChainClicked() {
        chain.clear()
        viewState.clearChainList()
        viewState.updateChainHostsList(ArrayList(chain))
    }

    fun onSaveChainClicked() {
        viewState.saveChainHost(if (chain.isEmpty()) null else ChainingHost(chain.map { it.id }))
    }

    fun onBackPressed() = viewState.navigateUp()
}
