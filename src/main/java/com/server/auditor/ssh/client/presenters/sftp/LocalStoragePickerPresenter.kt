package com.server.auditor.ssh.client.presenters.sftp

import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.views.sftp.LocalStoragePickerView
import moxy.MvpPresenter

/**
 * Picks a local directory for SFTP: the app's private directory, one of the three last picked
 * trees, or a new tree from the system picker. The choice goes back as a Host whose address is
 * the directory's URI; picked trees are remembered, the latest first.
 */
class LocalStoragePickerPresenter : MvpPresenter<LocalStoragePickerView>() {

    private class RecentDirectory(val name: String, val uri: String)

    private val context = TermiusApplication.getTermiusAppContext()
    private val preferences = AppContainer.getInstance().appPreferences
    private val gson = Gson()

    private var recentDirectories: List<RecentDirectory> =
        gson.fromJson(preferences.getString(RECENT_DIRECTORIES_KEY, "[]"),
            object : TypeToken<List<RecentDirectory>>() {}.type)

    override fun onFirstViewAttach() {
        viewState.initViews()
        viewState.updateLastDirectoryItems(recentDirectories.map { it.name })
    }

    /** A tree whose provider gives no display name is named by the last part of its tree id. */
    fun onDirectoryTreePicked(tree: DocumentFile) {
        val name = tree.name
            ?: DocumentsContract.getTreeDocumentId(tree.uri).substringAfterLast(':').substringAfterLast('/')
        val picked = RecentDirectory(name, tree.uri.toString())
        recentDirectories = (listOf(picked) + recentDirectories.filter { it.uri != picked.uri }).take(MAX_RECENT)
        preferences.edit().putString(RECENT_DIRECTORIES_KEY, gson.toJson(recentDirectories)).apply()
        sendResult(picked)
    }

    fun onPrivateDirectoryClicked() {
        sendResult(RecentDirectory(context.getString(R.string.local_storage_private_directory),
            Uri.fromFile(context.filesDir).toString()))
    }

    fun onLastPickedTreeClicked() = sendRecent(0)

    fun onSecondLastPickedTreeClicked() = sendRecent(1)

    fun onThirdLastPickedTreeClicked() = sendRecent(2)

    fun onPickDirectoryTreeClicked() = viewState.openDocumentTreePicker()

    fun onBackClicked() = viewState.navigationUp()

    private fun sendRecent(index: Int) {
        recentDirectories.getOrNull(index)?.let { sendResult(it) }
    }

    private fun sendResult(directory: RecentDirectory) {
        viewState.sendResultViaListener(Host(HostDBModel(directory.name, directory.uri)))
    }

    private companion object {
        const val RECENT_DIRECTORIES_KEY = "recent_local_directories"
        const val MAX_RECENT = 3
    }
}
