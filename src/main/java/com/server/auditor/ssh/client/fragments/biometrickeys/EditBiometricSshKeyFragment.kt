/*
 * Shows a biometric SSH key's alias and public key for editing and forwards every user action to
 * EditBiometricSshKeyPresenter, which answers through the view methods here. The presenter is
 * built once by Moxy from the "ssh_key_extra" argument. Export to a file takes two steps:
 * startExportToFile stores the key and opens the system document picker, then the result callback
 * registered in onCreate writes the key to the chosen Uri through KeyExporter and shows a
 * snackbar. Presenter callbacks run their UI work through CoroutineLauncher.launch, and binding is
 * valid only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.fragments.biometrickeys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.binding.EditBiometricSshKeyBinding
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keys.generate.viewstate.ExportKeyView
import com.server.auditor.ssh.client.keymanager.export.KeyExporter
import com.server.auditor.ssh.client.keymanager.export.KeyFileUtils
import com.server.auditor.ssh.client.presenters.biometrickeys.EditBiometricSshKeyPresenter
import com.server.auditor.ssh.client.contracts.EditBiometricSshKeyView
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.crystalnix.terminal.utils.logging.ErrorLogger
import kotlinx.coroutines.Dispatchers
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate

class EditBiometricSshKeyFragment : MvpAppCompatFragment(), EditBiometricSshKeyView, ExportKeyView {
    override fun getTitleResId() = R.string.edit_biometric_ssh_key_screen_title
    private var saveMenuItem: MenuItem? = null
    private var exportLauncher: ActivityResultLauncher<Intent>? = null
    private var keyExporter: KeyExporter? = null
    /**
     * Holds the key chosen for file export from startExportToFile until the picker returns; it is
     * never cleared, so the next result also uses the most recent key.
     */
    private var exportKeyModel: SshKeyDBModel? = null

    /**
     * Moxy keys the presenter by this tag, so the factory below runs only when no presenter with
     * this tag exists yet.
     */
    internal val presenter by MoxyKtxDelegate(
        mvpDelegate,
        EditBiometricSshKeyPresenter::class.java.name + ".presenter"
    ) {
        // Null when the argument is missing, and it is passed to the presenter unchanged.
        val selectedKey = arguments?.getParcelable<SshKeyDBModel>("ssh_key_extra")

        EditBiometricSshKeyPresenter(selectedKey)
    }
    private var _binding: EditBiometricSshKeyBinding? = null

    /**
     * Throws when read before onCreateView or after onDestroyView, so every view callback must run
     * while the view exists.
     */
    private val binding: EditBiometricSshKeyBinding
        get() = _binding ?: throw IllegalStateException()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED; registering later throws.
        exportLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    exportKeyModel?.let { keyModel ->
                        result.data?.data?.let { outputUri ->
                            keyExporter?.exportKey(
                                keyModel,
                                outputUri,
                                object : KeyExporter.ExportCallback {
                                    override fun onExportError() {
                                        showExportFailedToast()
                                    }

                                    override fun onSuccess() {
                                        showExportSucceededToast()
                                    }
                                }
                            )
                        }
                    }
                }
            }

        // Created after the launcher but read only when a result arrives, by which point it is
        // set; it uses the application's content resolver and does the writing on Dispatchers.IO.
        keyExporter = KeyExporter(
            Dispatchers.IO,
            TermiusApplication.getTermiusAppContext().contentResolver,
            ErrorLogger
        )
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.change_key_manager, menu)
        saveMenuItem = menu.findItem(R.id.save)
        saveMenuItem?.isVisible = true

        ThemeUtils.tintMenuIcons(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditBiometricSshKeyBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_key -> {
                presenter.onSaveKeyClick()
                true
            }

            R.id.export_to_file -> {
                presenter.onExportToFileClick()
                true
            }

            R.id.export_to_host -> {
                presenter.onExportToHostClick()
                true
            }

            R.id.export_via_email -> {
                presenter.onExportViaEmailClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initViews(alias: String, publicKey: String) {
        CoroutineLauncher.launch(this) {
            with(binding) {
                keyTitleEdit.setText(alias)
                // Attached after setText, so filling in the stored alias does not report a title
                // change to the presenter.
                keyTitleEdit.addTextChangedListener(KeyTitleWatcher(this@EditBiometricSshKeyFragment))

                publicKeyEdit.setText(publicKey)

                resetFloatingActions()

                saveButton.setOnClickListener { presenter.onSaveButtonClick() }
            }
        }
    }

    /**
     * Clears the activity's shared floating action menu and hides it along with the single button.
     * The button gets the add icon and stays enabled even though it is hidden.
     */
    private fun resetFloatingActions() {
        val floatingActionsMenu =
            requireActivity().findViewById<FloatingActionMenu>(R.id.floating_action_menu)
        with(floatingActionsMenu) {
            removeAllMenuButtons()
            hideMenuButton(false)
        }

        with(requireActivity().findViewById<FloatingActionButton>(R.id.floating_action_button)) {
            setImageResource(R.drawable.fab_add)
            hide(false)
            isEnabled = true
        }
    }

    override fun updateSaveKeyButtonEnabled(enabled: Boolean) {
        CoroutineLauncher.launch(this) {
            // Does nothing if the options menu has not been created yet.
            saveMenuItem?.let { updateSaveIcon(it, enabled) }
        }
    }

    override fun showErrorEmptyAlias() {
        CoroutineLauncher.launch(this) {
            val errorMessage = getString(R.string.create_biometric_keys_required_field)
            // Nothing in this class clears this error once it is set.
            binding.keyTitleLayout.error = errorMessage
        }
    }

    override fun startExportToFile(sshKeyDBModel: SshKeyDBModel) {
        CoroutineLauncher.launch(this) {
            exportKeyModel = sshKeyDBModel

            // Let the user choose where to save the public key
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Any MIME type is accepted, so the picker does not filter by file kind.
            intent.setTypeAndNormalize("*/*")
            // Suggests label plus ".pub" as the file name, for example "work" becomes "work.pub",
            // and the user may change it in the picker.
            intent.putExtra(Intent.EXTRA_TITLE, sshKeyDBModel.label + ".pub")
            exportLauncher?.launch(intent)
        }
    }

    override fun startExportViaEmail(sshKeyDBModel: SshKeyDBModel) {
        CoroutineLauncher.launch(this) {
            KeyFileUtils.shareViaEmail(requireContext(), sshKeyDBModel)
        }
    }

    override fun startExportToHost(sshKeyDBModel: SshKeyDBModel) {
        CoroutineLauncher.launch(this) {
            // The key's database id is passed as its own argument next to the model.
            KeyFileUtils.shareToHost(requireContext(), sshKeyDBModel, sshKeyDBModel.idInDatabase)
        }
    }

    /**
     * Called from the export callback, which may run after the view is gone; binding throws in
     * that case.
     */
    private fun showExportFailedToast() {
        SnackbarHelper.make(requireContext(), binding.root, R.string.toast_export_failed, Snackbar.LENGTH_SHORT).show()
    }

    private fun showExportSucceededToast() {
        SnackbarHelper.make(requireContext(), binding.root, R.string.toast_export_sucsses, Snackbar.LENGTH_SHORT).show()
    }

    override fun showPublicKeyCopiedMessage() {
        CoroutineLauncher.launch(this) {
            SnackbarHelper.make(
                requireContext(),
                binding.root,
                getString(R.string.biometric_keys_public_key_copied),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun exitScreen() {
        CoroutineLauncher.launch(this) {
            // Pops the activity's back stack, which leaves this screen.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Only the icon's alpha changes, between two integer resources, while the item itself stays
     * enabled and clickable.
     */
    private fun updateSaveIcon(item: MenuItem, enabled: Boolean) {
        if (enabled) {
            item.icon.alpha = resources.getInteger(R.integer.save_item_alpha_100)
        } else {
            item.icon.alpha = resources.getInteger(R.integer.save_item_alpha_50)
        }
    }
}
