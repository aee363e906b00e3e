/*
 * A screen for creating or editing a snippet's title, script and close-after-run flag, with an
 * optional package and a list of default hosts. newInstance packs the arguments. onCreate unpacks
 * them, loads the existing host links in the background and registers the two ways a package
 * choice can come back: a fragment result in panel mode, or an activity result otherwise.
 * onViewCreated wires the views. save checks ownership and the script, may ask to share the
 * package first, and then saveSnippet writes the snippet and syncs its host links. The fields
 * snippet, currentPackageId and snippetHostList are shared by all these steps, and -1L in
 * currentPackageId means no package.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.crystalnix.terminal.utils.logging.ErrorLogger
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.binding.SnippetEditBinding
import com.server.auditor.ssh.client.contracts.EditBiometricSshKeyView
import com.server.auditor.ssh.client.database.models.DbModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseSnippetEditorFragment
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupParams
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupSelectionParams
import com.server.auditor.ssh.client.helpers.KeyboardUtils
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.SnippetPackagesActivity
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.utils.EventBus
import com.server.auditor.ssh.client.utils.SettingsHelper
import com.server.auditor.ssh.client.utils.SimpleTextWatcher
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.utils.analytics.AvoAnalytics
import com.server.auditor.ssh.client.widget.validation.InputValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateSnippet : BaseSnippetEditorFragment(), EditBiometricSshKeyView {

    /**
     * Called by the host picker with the chosen host links. The implementation in
     * openHostsSelector replaces snippetHostList, refreshes the picker text and pops the picker
     * off the back stack.
     */
    interface HostsSelectionListener {
        fun onHostsSelected(snippetHostDBModelList: List<SnippetHostDBModel>)
    }

    companion object {
        @JvmStatic
        fun newInstance(snippet: SnippetDBModel?, packageId: Long?, isPanelTerminal: Boolean): CreateSnippet {
            val fragment = CreateSnippet()
            val args = Bundle()
            if (packageId != null) {
                args.putLong("bundle_package_id_key", packageId)
            } else {
                args.putLong("bundle_package_id_key", -1L)
            }
            if (snippet != null) args.putParcelable("bundle_snippet_key", snippet)
            args.putBoolean("bundle_is_panel_terminal_key", isPanelTerminal)
            fragment.arguments = args

            return fragment
        }
    }

    private var _binding: SnippetEditBinding? = null
    /**
     * Throws IllegalStateException whenever _binding is null, which is before onCreateView and
     * after onDestroyView, so view access is only valid while the view exists.
     */
    private val binding: SnippetEditBinding
        get() = _binding ?: throw IllegalStateException()
    /**
     * Null while creating a new snippet. onCreate sets it only when the passed snippet has
     * idInDatabase > 0, so a parcel with id 0 is handled as a new snippet.
     */
    private var snippet: SnippetDBModel? = null
    /**
     * The working set of default host links. It is filled from the database in onCreate, replaced
     * by the picker and emptied by the clear button. saveSnippet diffs it against the stored
     * links.
     */
    private val snippetHostList = mutableListOf<SnippetHostDBModel>()

    private val settingsHelper = SettingsHelper()
    private lateinit var mScriptValidationManager: InputValidator
    /**
     * -1L means no package. It is set from the arguments or the existing snippet, changed by
     * package selection results and reset by closePackage.
     */
    private var currentPackageId = -1L
    private var isPanelTerminal = true

    private lateinit var snippetPackagesEditorActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * False only for a snippet that is shared when the user is not a team user. save refuses to
     * edit such a snippet.
     */
    private val isOwnSnippet get() = snippet == null || snippet?.isShared == false || AppContainer.userInfo.isTeamUser

    /**
     * Only the in-memory list and the picker text are cleared. The stored links are untouched
     * until save, where an empty list makes every stored link a deletion.
     */
    private val onClearHosts: (View) -> Unit = {
        snippetHostList.clear()
        clearExpression()
    }

    private val onPackageLabelClicked: (View) -> Unit = {
        openPackageSelectorScreen()
    }

    private val selectPackage: (View) -> Unit = {
        openPackageSelectorScreen()
    }

    /**
     * In panel mode it navigates inside the nav graph, and the choice comes back through the
     * "selectPackageRequestKey" listener set in onCreate. Otherwise it launches
     * SnippetPackagesActivity through the launcher, and the reply goes to
     * onActivityResultReceivedHandler. Shared packages are requested only for team users with
     * sharing on whose spinner is at position 0.
     */
    private fun openPackageSelectorScreen() {
        var isNeedShowSharedPackages = false
        if (AppContainer.userInfo.isTeamUser && AppContainer.userInfo.isSharingEnabled) {
            // Check current spinner position to decide which packages (personal or shared) we should display forward.
            isNeedShowSharedPackages = binding.createInSpinner.selectedItemPosition == 0
        }
        if (isPanelTerminal) {
            // Navigation is deferred until the lifecycle is at least STARTED, so it never runs
            // against a stopped fragment.
            lifecycleScope.launchWhenStarted {
                val action =
                    ActionCreateSnippetFragmentDirections.actionCreateSnippetFragmentToSelectPackage(
                        true,
                        isNeedShowSharedPackages
                    )
                findNavController().navigate(action)
            }
        } else {
            val intent =
                Intent(requireContext(), SnippetPackagesActivity::class.java).apply {
                    action = "actionSelectPackage"
                    putExtra("bundle_is_panel_terminal_key", false)
                    putExtra("bundle_is_need_shared_package", isNeedShowSharedPackages)
                }
            snippetPackagesEditorActivityLauncher.launch(intent)
        }
    }

    /**
     * Users who are not logged in go to onboarding instead. For logged-in users, the picker is
     * added over content_frame with a back stack entry, which its listener pops once hosts are
     * chosen.
     */
    private val openHostsSelector: (View) -> Unit = {
        if (AppContainer.userInfo.isLoggedIn) {
            val selectHostsFragment = SelectHostsFragment()
            snippet?.let {
                selectHostsFragment.snippet = SnippetItem(it)
            }
            selectHostsFragment.isPanelTerminal = isPanelTerminal
            selectHostsFragment.selectedHosts = snippetHostList
            selectHostsFragment.setHostsSelectionListener(object : HostsSelectionListener {
                override fun onHostsSelected(snippetHostDBModelList: List<SnippetHostDBModel>) {
                    // The contents are replaced in place because this same list object is the one
                    // displayed and later diffed in saveSnippet.
                    snippetHostList.clear()
                    snippetHostList.addAll(snippetHostDBModelList)
                    applyExpressionText(buildHostAliases())
                    activity?.supportFragmentManager?.popBackStack()
                }
            })
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(R.id.content_frame, selectHostsFragment)
                ?.addToBackStack(null)
                ?.commit()
        } else {
            openOnboarding()
        }
    }

    private val backClicked: (View) -> Unit = {
        requireActivity().onBackPressed()
    }

    private val saveChanges: (View) -> Unit = {
        save()
    }

    /**
     * Resets to no package, empties the label and swaps the button back to the selector icon and
     * listener. It then recomputes the package state row.
     */
    private val closePackage: (View) -> Unit = {
        currentPackageId = -1L
        binding.packageNameEdit.text = SpannableStringBuilder("")

        showPackageFullIcon()
        refreshPackageState()
    }

    private val openPackages: (View) -> Unit = {
        openPackageSelectorScreen()
    }

    /**
     * Used when a user who is not logged in opens the host selector.
     */
    private val openOnboarding: () -> Unit = {
        OnboardingActivity.startForResult(requireActivity(), 119)
    }
    /**
     * Positive action of the share confirmation. The current package is shared first, then the
     * snippet is saved.
     */
    private val onConfirmedShareButtonClicked = { _: DialogInterface, _: Int ->
        createSharedPackageCopy()
        saveSnippet()
    }

    /**
     * Does nothing when sharing is off. A new snippet is handled by updatePackageStateForNewEntity
     * and an existing one by updatePackageState.
     */
    private fun refreshPackageState() {
        if (AppContainer.userInfo.isSharingEnabled) {
            with(snippet) {
                if (this == null) {
                    updatePackageStateForNewEntity()
                } else {
                    updatePackageState(this)
                }
            }
        }
    }

    /**
     * Also requires a team user. This gate applies only to the initial call from onViewCreated,
     * because the package selection handlers call refreshPackageState directly.
     */
    private fun refreshPackageIfNeeded() {
        if (!AppContainer.userInfo.isSharingEnabled) return
        if (!AppContainer.userInfo.isTeamUser) return
        refreshPackageState()
    }

    /**
     * The local currentPackageId shadows the field, hence the explicit this. The existing
     * snippet's package is applied first, and an argument id other than -1L then overrides it. For
     * example, a snippet in package 5 opened with argument 7 ends at 7, and the same snippet
     * opened with -1 stays at 5.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val existingSnippet: SnippetDBModel? = it.getParcelable("bundle_snippet_key")
            val currentPackageId = it.getLong("bundle_package_id_key")
            if (existingSnippet != null && existingSnippet.idInDatabase > 0) {
                // The links are loaded on the IO dispatcher, and the coroutine resumes on the main
                // thread to fill the picker text with host names.
                lifecycleScope.launch {
                    initSnippetHostList(existingSnippet)
                    applyExpressionText(buildHostAliases())
                }
                snippet = existingSnippet
                if (existingSnippet.packageId != null) {
                    this.currentPackageId = existingSnippet.packageId
                }
            }
            if (currentPackageId != -1L) {
                this.currentPackageId = currentPackageId
            }
            isPanelTerminal = it.getBoolean("bundle_is_panel_terminal_key")
        }
        // The panel-mode package picker returns its id here. An id of -1L keeps the current
        // package, but the state row is still refreshed.
        setFragmentResultListener("selectPackageRequestKey") { _, bundle: Bundle ->
            val packageId = bundle.getLong("extraPackageIdKey")
            if (packageId != -1L) {
                this.currentPackageId = packageId
                binding.packageNameEdit.text = getPackageLabel()
                showPackageRemoveIcon()
            }
            refreshPackageState()
        }
        // The launcher is registered here, during creation, as the Activity Result API requires.
        // It is used later by openPackageSelectorScreen outside panel mode.
        snippetPackagesEditorActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResultReceivedHandler(result)
            }
    }

    /**
     * Acts only on the RESULT_PACKAGE_SELECTED code with non-null data. It then applies the same
     * steps as the fragment result listener in onCreate.
     */
    private fun onActivityResultReceivedHandler(result: ActivityResult) {
        if (result.resultCode == PackageSelectorFragment.RESULT_PACKAGE_SELECTED) {
            val data = result.data
            if (data != null) {
                val packageId = data.getLongExtra("extraPackageIdKey", -1L)
                if (packageId != -1L) {
                    this.currentPackageId = packageId
                    binding.packageNameEdit.text = getPackageLabel()
                    showPackageRemoveIcon()
                }
                refreshPackageState()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = SnippetEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws instead of handing out views from a destroyed
        // hierarchy.
        _binding = null
    }

    /**
     * Fills the inputs only when editing. For a new snippet, only the clear button is set up.
     */
    private fun populateFields() {
        snippet?.let {
            binding.snippetTitleInput.setText(it.title)
            binding.snippetScriptInput.setText(it.expression)
            binding.closeAfterRunDefault.isChecked = it.closeAfterRunDefault
        }
        initClearButton()
    }

    /**
     * The button is shown only if links are already loaded. If the background load in onCreate
     * finishes later, applyExpressionText shows it. The green background is used whenever
     * sharedCount is non-zero.
     */
    private fun initClearButton() {
        setClearButtonVisibility(snippetHostList.isNotEmpty())
        if (AppContainer.userInfo.sharedCount != 0) {
            binding.clearDefaultsImageButton.background = ContextCompat.getDrawable(
                binding.defaultHostsPickerLayout.context,
                R.drawable.circle_btn_selector_green
            )
        }
        binding.clearDefaultsImageButton.setOnClickListener { onClearHosts(it) }
    }

    /**
     * The filter reads "snippet_id=<id> and status!=" followed by STATUS_DELETED, so deleted links
     * are skipped. Results are appended to the list, not assigned.
     */
    private suspend fun initSnippetHostList(snippet: SnippetDBModel) {
        val snippetHostDBAdapter = AppInstance.getInstance().snippetHostAdapter

        snippetHostList.addAll(
            withContext(Dispatchers.IO) {
                snippetHostDBAdapter.getItemList(
                    String.format(
                        "%s=%s and %s!=%s",
                        "snippet_id", snippet.idInDatabase,
                        "status", DbModel.STATUS_DELETED
                    )
                )
            }
        )
    }

    /**
     * The package row appears only when packages are enabled. If the stored package id is no
     * longer found, the label stays empty and the button keeps its selector behaviour.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (settingsHelper.isPackagesEnabled()) {
            binding.packageEditLayout.visibility = View.VISIBLE
            binding.packageNameEdit.setOnClickListener(onPackageLabelClicked)
            binding.packageSelectorImageButton.setOnClickListener(selectPackage)
            if (currentPackageId != -1L) {

                val snippetPackage = getPackageById(currentPackageId)
                if (snippetPackage != null) {
                    binding.packageNameEdit.text = SpannableStringBuilder(snippetPackage.label)
                    showPackageRemoveIcon()
                }
            }
        } else {
            binding.packageEditLayout.visibility = View.GONE
            binding.packageSelectorImageButton.setOnClickListener(null)
        }

        binding.defaultHostsPickerLayout.setOnClickListener(openHostsSelector)

        // Runs once per view, before any saved view state is restored, so user edits are kept.
        populateFields()
        // Must run before save is possible, because validateFields reads this lateinit validator.
        initScriptValidationManager()
        refreshPackageIfNeeded()

        // Only panel mode uses the in-layout action bar, with its own back and save buttons.
        if (isPanelTerminal) {
            binding.actionBar.title.text = this.getString(R.string.create_snippet)
            binding.actionBar.backButton.setOnClickListener(backClicked)
            binding.actionBar.saveButton.setOnClickListener(saveChanges)
            binding.actionBar.root.visibility = View.VISIBLE
        } else {
            binding.actionBar.root.visibility = View.GONE
        }
    }

    private fun initScriptValidationManager() {
        mScriptValidationManager = InputValidator(binding.snippetScriptInput)
    }

    /**
     * Chooses between the new-snippet and edit-snippet titles depending on whether an existing
     * snippet was loaded.
     */
    override fun getTitleResId() =
        if (snippet == null) R.string.snippet_new else R.string.snippet_edit

    override fun isExpressionEmpty(): Boolean {
        return binding.snippetScriptInput.text.isNullOrEmpty()
    }

    /**
     * Each edit invalidates the options menu. While the share button is visible, it is enabled
     * only when the script is non-empty. Both steps wait until the fragment is started.
     */
    override fun addExpressionWatcher() {
        binding.snippetScriptInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                lifecycleScope.launchWhenStarted {
                    activity?.invalidateOptionsMenu()
                    if (binding.shareSnippetButtonLayout.visibility == View.VISIBLE) {
                        binding.shareSnippetButton.isEnabled = !charSequence.isNullOrEmpty()
                    }
                }
            }
        })
    }

    /**
     * A shared snippet always shows the team state, whatever its packageId. For a non-shared
     * snippet, the result depends only on currentPackageId, so the second and fourth branches
     * behave the same. For example, a non-shared snippet with currentPackageId -1 shows the
     * create-in row with the spinner at position 1.
     */
    private fun updatePackageState(snippet: SnippetDBModel) {
        when {
            snippet.isShared && snippet.packageId == null -> {
                showTeamPackageState()
            }
            !snippet.isShared && snippet.packageId == null -> {
                if (isPackageNotDefined(currentPackageId)) {
                    showCreateInSnippets()
                } else {
                    showPersonalPackageState()
                }
            }
            snippet.isShared && snippet.packageId != null -> {
                showTeamPackageState()
            }
            !snippet.isShared && snippet.packageId != null -> {
                if (isPackageNotDefined(currentPackageId)) {
                    showCreateInSnippets()
                } else {
                    showPersonalPackageState()
                }
            }
        }
    }

    /**
     * True only for an existing shared snippet whose chosen package exists and is not shared. save
     * then asks for confirmation before sharing that package. The package lookup runs on the
     * calling thread.
     */
    private fun isNeedToMoveToSharedPackage(): Boolean {
        val snippet = snippet
        return snippet != null && snippet.isShared && !isPackageNotDefined(currentPackageId) &&
            !AppInstance.getInstance().snippetPackageAdapter.getItemByLocalId(currentPackageId).isShared
    }

    /**
     * With no package, it shows the create-in row with the spinner at 0. If the chosen package is
     * missing from the database, the views are left unchanged. Otherwise the package's own shared
     * flag decides between the team and personal labels.
     */
    private fun updatePackageStateForNewEntity() {
        if (currentPackageId == -1L) {
            showPersonalSnippetState()
        } else {
            val snippetPackage = getPackageById(currentPackageId) ?: return
            if (snippetPackage.isShared) {
                showTeamPackageState()
            } else {
                showPersonalPackageState()
            }
        }
    }

    /**
     * Both null and -1L count as no package.
     */
    private fun isPackageNotDefined(packageId: Long?) =
        packageId == null || packageId == -1L

    private fun showTeamPackageState() {
        with(binding) {
            createInLayout.visibility = View.GONE
            packageStateLayout.visibility = View.VISIBLE
            packageStateValue.text = getString(R.string.snippet_editor_package_state_team)
        }
    }

    private fun showPersonalPackageState() {
        with(binding) {
            createInLayout.visibility = View.GONE
            packageStateLayout.visibility = View.VISIBLE
            packageStateValue.text = getString(R.string.snippet_editor_package_state_personal)
        }
    }

    /**
     * Position 0 is the value that openPackageSelectorScreen and buildSnippetModel read as the
     * shared choice.
     */
    private fun showPersonalSnippetState() {
        with(binding) {
            createInLayout.visibility = View.VISIBLE
            packageStateLayout.visibility = View.GONE
            createInSpinner.setSelection(0)
            createInTitle.setText(R.string.create_in_snippets)
        }
    }

    /**
     * Same as showPersonalSnippetState except that the spinner is set to position 1.
     */
    private fun showCreateInSnippets() {
        with(binding) {
            createInLayout.visibility = View.VISIBLE
            packageStateLayout.visibility = View.GONE
            createInSpinner.setSelection(1)
            createInTitle.setText(R.string.create_in_snippets)
        }
    }

    /**
     * Returns without sharing if the current package is not found. Otherwise it shares the package
     * with fresh selection params and the new params object's own selectedHosts.
     */
    private fun createSharedPackageCopy() {
        val packageItem =
            AppInstance.getInstance().snippetPackageAdapter.getItemByLocalId(currentPackageId) ?: return
        HostGroupParams().also {
            it.sharePackage(packageItem, HostGroupSelectionParams(), it.selectedHosts)
        }
    }

    private fun getPackageById(id: Long?): SnippetPackageDBModel? {
        val packageAdapter = AppInstance.getInstance().snippetPackageAdapter
        return if (id != null) packageAdapter.getItemByLocalId(id) else null
    }

    /**
     * Title and script are trimmed. The package is set only when one is chosen. The server id,
     * timestamps, local id and shared flag are copied from an existing snippet so that putItem
     * targets the same record. For team users with sharing on, a found package decides isShared.
     * Otherwise spinner position 0 sets it to true, while position 1 leaves the copied value.
     */
    private fun buildSnippetModel(): SnippetDBModel {
        return SnippetDBModel(
            binding.snippetTitleInput.text.toString().trim(),
            binding.snippetScriptInput.text.toString().trim(),
            binding.closeAfterRunDefault.isChecked
        ).apply {

            if (currentPackageId != -1L) {
                packageId = currentPackageId
            }
            snippet?.let {
                idOnServer = it.idOnServer
                updatedAtTime = it.updatedAtTime
                idInDatabase = it.idInDatabase
                isShared = it.isShared
            }

            if (AppContainer.userInfo.isTeamUser && AppContainer.userInfo.isSharingEnabled) {
                val packageById = getPackageById(currentPackageId)
                if (packageById != null) {
                    isShared = packageById.isShared
                } else if (binding.createInSpinner.selectedItemPosition == 0) {
                    isShared = binding.createInSpinner.selectedItemPosition == 0
                }
            }
        }
    }

    /**
     * Each host contributes its label, or its address when the label is null or empty. Links whose
     * host is no longer found are skipped. For example, hosts labelled "web" and "db" plus one
     * missing host give "web, db".
     */
    private fun buildHostAliases(): String {
        val stringBuilder = StringBuilder()
        snippetHostList.forEach {
            val host = AppInstance.getInstance()
                .hostsProvider.getHostById(it.hostId)
            if (host != null) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }
                if (!host.label.isNullOrEmpty()) {
                    stringBuilder.append(host.label)
                } else {
                    stringBuilder.append(host.address)
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * A new snippet is inserted, and the returned id is stamped on each working link before the
     * diff. An existing snippet is updated in place. The stored links are then compared with the
     * working list using list equality: stored {A,B} with working {B,C} deletes A and posts C.
     * This runs on the calling thread.
     */
    private fun saveSnippet() {
        val snippet = buildSnippetModel()
        if (this.snippet == null) {
            val snippetId = AppInstance.getInstance().snippetAdapter.postItem(snippet)
            snippetHostList.forEach {
                it.snippetId = snippetId
            }
            logSnippetCreated(
                snippetExpression = snippet.expression,
                isShared = snippet.isShared,
            )
        } else {
            AppInstance.getInstance().snippetAdapter.putItem(snippet)
        }

        val apiAdapter = AppInstance.getInstance().apiAdapter
        val snippetItem = SnippetItem(snippet)

        val snippetHostDBModelList = AppInstance.getInstance().snippetHostAdapter.getItemList(
            String.format(
                "%s=%s and %s!=%s",
                "snippet_id", snippetItem.id,
                "status", DbModel.STATUS_DELETED
            )
        )

        val forDelete = ArrayList(snippetHostDBModelList)
        forDelete.removeAll(snippetHostList)

        val forCreate = ArrayList(snippetHostList)
        forCreate.removeAll(snippetHostDBModelList)

        for (snippetHost in forDelete) {
            apiAdapter.deleteItem(snippetHost)
        }

        for (snippetHost in forCreate) {
            apiAdapter.postItem(snippetHost)
        }

        // Panel mode hides the keyboard and goes back after syncing and posting the update event.
        // Otherwise the fragment is popped first, then the sync and event follow.
        if (isPanelTerminal) {
            KeyboardUtils.hideKeyboard(requireContext(), rootView)
            AppInstance.getInstance().syncServiceHelper.startFullSync()
            EventBus.getInstance().post(SnippetUpdatedEvent(SnippetItem(snippet)))
            requireActivity().onBackPressed()
        } else {
            activity?.supportFragmentManager?.popBackStack()
            AppInstance.getInstance().syncServiceHelper.startFullSync()
            EventBus.getInstance().post(SnippetUpdatedEvent(SnippetItem(snippet)))
        }
    }

    /**
     * Stops with an alert when the user may not edit a shared snippet, and stops silently when
     * validation fails. Otherwise it either asks to move the snippet to a shared package or saves
     * directly.
     */
    override fun save() {
        if (!isOwnSnippet) {
            AlertDialog.Builder(
                activity
            )
                .setMessage(R.string.alert_edit_only_owner)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }
        if (validateFields()) {
            if (isNeedToMoveToSharedPackage()) {
                showShareConfirmDialog()
            } else {
                saveSnippet()
            }
        }
    }

    /**
     * An empty alias string clears the picker and hides the clear button. Any other string is
     * shown with the clear button.
     */
    private fun applyExpressionText(hostAliases: String) {
        if (hostAliases.isEmpty()) {
            clearExpression()
        } else {
            binding.defaultHostsPicker.setText(hostAliases)
            setClearButtonVisibility(true)
        }
    }

    private fun clearExpression() {
        binding.defaultHostsPicker.setText(null)
        setClearButtonVisibility(false)
    }

    private fun showShareConfirmDialog() {
        AlertDialog.Builder(
            activity
        )
            .setTitle(R.string.share_package_title)
            .setMessage(R.string.share_package_moving_message)
            .setPositiveButton(R.string.share_package_button, onConfirmedShareButtonClicked)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun setClearButtonVisibility(isVisible: Boolean) {
        binding.clearDefaultsImageButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Passes only a non-null, non-empty script. R.string.required_field is handed to the validator
     * for the failure case.
     */
    private fun validateFields(): Boolean {
        return mScriptValidationManager.validate(
            R.string.required_field,
            { input: String? ->
                if (input != null) {
                    return@validate input.isNotEmpty()
                }
                false
            })
    }

    /**
     * Swaps both the icon and the click listener, so that with a package chosen the button clears
     * it instead of opening the selector.
     */
    private fun showPackageRemoveIcon() {
        binding.packageSelectorImageButton.background = ContextCompat.getDrawable(requireContext(),
            ThemeUtils.getResourceIdFromAttribute(requireContext(), R.attr.package_remove_icon))
        binding.packageSelectorImageButton.setOnClickListener(closePackage)
    }

    private fun showPackageFullIcon() {
        binding.packageSelectorImageButton.background = ContextCompat.getDrawable(requireContext(),
            ThemeUtils.getResourceIdFromAttribute(requireContext(), R.attr.package_full_icon))
        binding.packageSelectorImageButton.setOnClickListener(openPackages)
    }

    /**
     * Returns an empty Editable when no package is set or the id is not found.
     */
    private fun getPackageLabel(): Editable {
        val snippetPackage = getPackageById(currentPackageId)
        return if (snippetPackage != null) {
            SpannableStringBuilder(snippetPackage.label)
        } else {
            SpannableStringBuilder("")
        }
    }

    /**
     * Called only for newly inserted snippets. The count covers snippets not marked deleted at
     * that moment. Any exception is logged and swallowed so analytics can never abort the save
     * flow.
     */
    private fun logSnippetCreated(
        snippetExpression: String,
        isShared: Boolean,
    ){
        try {
            val snippetsCount=  AppInstance.getInstance().snippetDBAdapter.itemListWhichNotDeleted.size
            AvoAnalytics.getInstance().trackSnippetCreated(
                snippetsCount,
                1,
                snippetExpression,
                isShared,
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

}
