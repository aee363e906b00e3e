/*
 * Fragment screen for editing a snippet package's name and sharing scope, acting as the passive
 * view of SnippetPackageEditorPresenter. The presenter is built from the navigation arguments and
 * drives the screen through the PackageEditView methods, each of which runs its UI work through
 * CoroutineLauncher.launch. User input flows the other way: save and back clicks, name edits and
 * spinner choices are forwarded to the presenter. The binding exists only between onCreateView and
 * onDestroyView, and the screen ends by finishing the host activity with a result.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.SnippetPackageViewModel
import com.server.auditor.ssh.client.binding.SnippetPackagesEditorBinding
import com.server.auditor.ssh.client.presenters.SnippetPackageEditorPresenter
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.views.PackageEditView
import moxy.MvpAppCompatFragment
import kotlinx.coroutines.CoroutineScope
import moxy.ktx.moxyPresenter

class SnippetPackagesEditor :
    MvpAppCompatFragment(R.layout.snippet_packages_editor_layout), PackageEditView {

    private var binding: SnippetPackagesEditorBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private val viewModel by navArgs<SnippetPackageViewModel>()

    /**
     * Every view callback below wraps its UI changes in this helper, passing the fragment itself.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) = CoroutineLauncher.launch(this, block)

    /**
     * The factory reads viewModel.packageArgument, so the navigation arguments must be present
     * when the presenter is first created.
     */
    internal val presenter by moxyPresenter {
        SnippetPackageEditorPresenter(viewModel.packageArgument)
    }

    /**
     * Forwards only the selected position to the presenter; a cleared selection is ignored.
     */
    class PackageSpinnerListener(
        private val editor: SnippetPackagesEditor
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            editor.presenter.onScopeItemSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    /**
     * Besides disabling the button, its alpha is halved so it looks inactive; enableSaveButton
     * restores full alpha.
     */
    override fun disableSaveButton() {
        launch {
            requireBinding.actionBar.saveButton.isEnabled = false
            requireBinding.actionBar.saveButton.alpha = 0.5f
        }
    }

    /**
     * Hides both the editable selector and the fixed scope label, so no scope is shown at all.
     */
    override fun showWithoutScopeSelector() {
        launch {
            requireBinding.scopeSelectionLayout.visibility = View.GONE
            requireBinding.scopeTypeLayout.visibility = View.GONE
        }
    }

    override fun showExistPackageNameAlert() {
        launch {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.share_package_the_same_name_alert_title)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    override fun enableSaveButton() {
        launch {
            requireBinding.actionBar.saveButton.isEnabled = true
            requireBinding.actionBar.saveButton.alpha = 1f
        }
    }

    override fun updateTitle(title: String) {
        launch {
            requireBinding.actionBar.titleText.text = title
        }
    }

    /**
     * Listeners are attached here rather than in onCreateView, so input reaches the presenter only
     * after it has called initView.
     */
    override fun initView() {
        launch {
            requireBinding.actionBar.saveButton.setOnClickListener {
                presenter.onSaveClicked()
            }
            requireBinding.actionBar.backButton.setOnClickListener {
                presenter.onBackClicked()
            }
            requireBinding.nameEditText.addTextChangedListener(NameTextWatcher(this@SnippetPackagesEditor))
            requireBinding.sharingStateSpinner.onItemSelectedListener =
                PackageSpinnerListener(this@SnippetPackagesEditor)
        }
    }

    /**
     * The caller must check for this same result code, 178, and read the saved id from the
     * "savedPackageIdKey" extra.
     */
    override fun closeScreenAfterSaving(packageId: Long) {
        launch {
            val activity = requireActivity()
            val intent = Intent().apply {
                putExtra("savedPackageIdKey", packageId)
            }
            activity.setResult(178, intent)
            activity.finish()
        }
    }

    /**
     * Leaving without saving reports RESULT_CANCELED with no data.
     */
    override fun navigateUp() {
        launch {
            val activity = requireActivity()
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    override fun showNotEnoughPermissionAlert() {
        launch {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.alert_edit_only_owner)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * The spinner's current position is reported right away, so the presenter learns the scope
     * even if the user never touches the spinner; for example, position 0 is sent when the
     * selector first appears.
     */
    override fun showScopeSelector() {
        launch {
            requireBinding.scopeSelectionLayout.visibility = View.VISIBLE
            requireBinding.scopeTypeLayout.visibility = View.GONE
            presenter.onScopeItemSelected(requireBinding.sharingStateSpinner.selectedItemPosition)
        }
    }

    /**
     * Replaces the selector with a fixed personal label, and the icon is resolved from the theme
     * attribute so it follows the current theme.
     */
    override fun showPersonalStateOfPackage() {
        launch {
            requireBinding.scopeSelectionLayout.visibility = View.GONE
            requireBinding.scopeTypeLayout.visibility = View.VISIBLE
            requireBinding.scopeTypeTitle.text =
                getString(R.string.snippet_package_personal_scope_label)
            requireBinding.scopeTypeIcon.background = ContextCompat.getDrawable(
                requireActivity(),
                ThemeUtils.getResourceIdFromAttribute(
                    requireContext(),
                    R.attr.personal_scope_icon
                )
            )
        }
    }

    override fun setName(label: Editable) {
        launch {
            requireBinding.nameEditText.setText(label)
        }
    }

    /**
     * Same as the personal case, but with the team label and team icon attribute.
     */
    override fun showTeamStateOfPackage() {
        launch {
            requireBinding.scopeSelectionLayout.visibility = View.GONE
            requireBinding.scopeTypeLayout.visibility = View.VISIBLE
            requireBinding.scopeTypeTitle.text =
                getString(R.string.snippet_package_team_scope_label)
            requireBinding.scopeTypeIcon.background = ContextCompat.getDrawable(
                requireActivity(),
                ThemeUtils.getResourceIdFromAttribute(requireContext(), R.attr.team_scope_icon)
            )
        }
    }

    /**
     * The binding is inflated from the fragment's own layoutInflater with no parent, and its root
     * is returned in place of whatever the superclass built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        super.onCreateView(inflater, group, bundle)
        binding = SnippetPackagesEditorBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    /**
     * Clearing the binding means any later access through requireBinding throws instead of
     * touching the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
