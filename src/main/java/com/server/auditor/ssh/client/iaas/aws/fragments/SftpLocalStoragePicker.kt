/*
 * Fragment screen for choosing a local directory for SFTP. The choices are the app's private
 * directory, one of up to three recently picked trees, or a new tree from the system document
 * picker. The LocalStoragePickerView methods are the presenter's commands, each run through
 * CoroutineLauncher with this fragment, and the click handlers report back to the presenter. A
 * newly picked tree is given persistable read/write access and passed on as a DocumentFile. The
 * chosen Host is returned to the hosting activity as its result before the activity finishes. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.binding.LocalStoragePickerBinding
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.presenters.sftp.LocalStoragePickerPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.views.sftp.LocalStoragePickerView
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class SftpLocalStoragePicker : MvpAppCompatFragment(), LocalStoragePickerView {

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts; results arrive in onPickResult.
     */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        ::onPickResult)

    private var binding: LocalStoragePickerBinding? = null
    /**
     * Throws when a view method runs while no view exists, such as after onDestroyView.
     */
    private fun requireBinding() = binding ?: throw IllegalStateException()

    private val presenter by moxyPresenter {
        LocalStoragePickerPresenter()
    }

    private fun onPickResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val intent: Intent? = result.data

        // If the picker is cancelled or returns no data, nothing happens and the presenter is not
        // told.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Taking the persistable grant keeps the tree usable after restarts; if no
            // DocumentFile can be built for the uri, the pick is dropped.
            intent.data?.let { uri ->
                requireContext().contentResolver.takePersistableUriPermission(uri, (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                DocumentFile.fromTreeUri(requireContext(), uri)?.let { pickedDirectory ->
                    presenter.onDirectoryTreePicked(pickedDirectory)
                }
            }
        }
    }

    override fun sendResultViaListener(host: Host) = CoroutineLauncher.launch(this) {
        val intent = Intent()
        // The receiving side must read the host under this exact key.
        intent.putExtra("selected_local_host", host)

        // The result code is 1000 rather than RESULT_OK, so the caller has to check for that
        // value.
        requireActivity().setResult(1000, intent)
        requireActivity().finish()
    }

    override fun updateLastDirectoryItems(directories: List<String>)  = CoroutineLauncher.launch(this) {
        // Walks the list into at most three fixed slots, and any extra entries are ignored. For
        // example, two entries show the label, the first row, the first divider and the second
        // row, while the third slot keeps its layout visibility. Views are only ever made visible
        // here.
        val directoriesIterator = directories.iterator()

        if (directoriesIterator.hasNext()) {
            requireBinding().recentDirectoriesLabel.visibility = View.VISIBLE
            requireBinding().openLastPickedTree.text = directoriesIterator.next()
            requireBinding().openLastPickedTree.visibility = View.VISIBLE
        }

        if (directoriesIterator.hasNext()) {
            requireBinding().firstDivider.visibility = View.VISIBLE
            requireBinding().openSecondLastPickedTree.text = directoriesIterator.next()
            requireBinding().openSecondLastPickedTree.visibility = View.VISIBLE
        }

        if (directoriesIterator.hasNext()) {
            requireBinding().secondDivider.visibility = View.VISIBLE
            requireBinding().openThirdLastPickedTree.text = directoriesIterator.next()
            requireBinding().openThirdLastPickedTree.visibility = View.VISIBLE
        }
    }

    override fun navigationUp() = CoroutineLauncher.launch(this) {
        // Goes back within the navigation graph when there is an earlier destination; otherwise
        // this is the first screen, so the whole activity closes.
        if (findNavController().previousBackStackEntry != null) {
            findNavController().navigateUp()
        } else {
            requireActivity().finish()
        }
    }

    override fun openDocumentTreePicker() = CoroutineLauncher.launch(this) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // The chosen tree comes back through pickerLauncher to onPickResult.
        pickerLauncher.launch(intent)
    }

    /**
     * Each button only forwards to the presenter, which decides what happens next.
     */
    override fun initViews() = CoroutineLauncher.launch(this) {
        requireBinding().openPrivateDirectory.setOnClickListener {
            presenter.onPrivateDirectoryClicked()
        }

        requireBinding().openLastPickedTree.setOnClickListener {
            presenter.onLastPickedTreeClicked()
        }

        requireBinding().openSecondLastPickedTree.setOnClickListener {
            presenter.onSecondLastPickedTreeClicked()
        }

        requireBinding().openThirdLastPickedTree.setOnClickListener {
            presenter.onThirdLastPickedTreeClicked()
        }

        requireBinding().pickDirectoryTree.setOnClickListener {
            presenter.onPickDirectoryTreeClicked()
        }

        requireBinding().actionBar.title.text = getString(R.string.local_directory_selection_title)
        requireBinding().actionBar.backButton.setOnClickListener {
            presenter.onBackClicked()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = LocalStoragePickerBinding.inflate(layoutInflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy; later requireBinding calls throw until
        // onCreateView runs again.
        binding = null
        super.onDestroyView()
    }

}
