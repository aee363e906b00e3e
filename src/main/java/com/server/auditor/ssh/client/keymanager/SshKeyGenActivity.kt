/*
 * Runs a screen where the user picks an SSH key type and size, enters a title and an optional
 * passphrase, and generates a key in the background. The choices live in SshKeyGenViewModel as
 * LiveData. Popup menu handlers write to that LiveData, and observers redraw the type, size and
 * rounds fields. The generate menu item validates the title and asks for confirmation if a key
 * with that title already exists. It then runs KeyGenerator on a single-thread dispatcher behind a
 * progress dialog that back presses and outside touches cannot close. onStop hides that dialog,
 * onStart shows it again while the job runs, and onDestroy cancels the scope and closes the
 * dispatcher.
 */
package com.server.auditor.ssh.client.keymanager

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.textfield.TextInputLayout
import com.rengwuxian.materialedittext.MaterialEditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.SshBaseFragmentActivity
import com.server.auditor.ssh.client.ViewIds
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.pincode.PinLockHelper
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.utils.PopupMenuHelper
import com.server.auditor.ssh.client.utils.SimpleTextWatcher
import com.server.auditor.ssh.client.utils.ThemeUtils
import com.server.auditor.ssh.client.utils.ToolbarUtils
import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents
import com.server.auditor.ssh.client.utils.analytics.AvoAnalytics
import com.server.auditor.ssh.client.utils.dialogs.OverwriteDialog
import com.server.auditor.ssh.client.widget.UnsyncedBottomSheetDialog
import com.crystalnix.terminal.transport.ssh.keys.KeysType
import com.crystalnix.terminal.utils.logging.ErrorLogger
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Request code for the pin screen; onActivityResult acts only on results that carry this code.
 */
private const val REQUEST_CODE_PASS_LOCK_SCREEN = 100
/**
 * Used both as the view model's starting rounds value and as the fallback in startKeyGeneration
 * when rounds holds null.
 */
private const val NUMBER_OF_ED25519_DEFAULT_ROUNDS = 100
/**
 * Default size applied when RSA or DSA is picked, and the fallback size when keySize holds null.
 */
private const val DEFAULT_KEY_SIZE = 4096
/**
 * Default applied when ECDSA is picked; it equals the largest option in the ECDSA size popup.
 */
private const val DEFAULT_EC_KEY_SIZE = 521
/**
 * Size applied for ED25519, which never offers a size popup, and the view model's starting size.
 */
private const val DEFAULT_ED_KEY_SIZE = 256

/**
 * Lets a user generate a new SSH key and reports the outcome to the caller through setResult.
 */
class SshKeyGenActivity : SshBaseFragmentActivity() {

    companion object

    /**
     * With a SupervisorJob, a failing child does not cancel its siblings. Cancelling this job in
     * onDestroy also cancels keyGenJob's coroutine.
     */
    private val coroutineJob = SupervisorJob()
    /**
     * Main dispatcher, so the code that runs after withContext in launchKeyGeneration touches
     * views on the UI thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)
    // Key generation runs on a dedicated single-thread dispatcher
    private val executorDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    
    /**
     * Taken from ViewModelProvider in onCreate, so the selected type, size and rounds survive
     * configuration changes, while the activity's own fields do not.
     */
    private lateinit var sshKeyGenViewModel: SshKeyGenViewModel

    /**
     * Assigned in setupKeyTypeSelector during onCreate, before any popup can be opened.
     */
    private lateinit var popupMenuHelper: PopupMenuHelper
    /**
     * Created in onCreate, which runs before onStart reads it.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Null until the first launch; isKeyGenerationRunning treats null as not running.
     */
    private var keyGenJob: Job? = null

    /**
     * Only a RESULT_OK from the pin screen turns the toggle on and reveals the passphrase. The
     * click listener unchecked the toggle before launching that screen, so a cancelled pin check
     * leaves it off and the text masked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PASS_LOCK_SCREEN && resultCode == RESULT_OK) {
            findViewById<ToggleButton>(ViewIds.pass_lock_button).isChecked = true
            // Theme type 0 takes the blue unlock drawable and any other theme type takes the green
            // one, matching the toggle listener below.
            if (AppContainer.getInstance().themeType == 0) {
                findViewById<ToggleButton>(ViewIds.pass_lock_button).setBackgroundResource(R.drawable.btn_pass_unlock_blue)
            } else {
                findViewById<ToggleButton>(ViewIds.pass_lock_button).setBackgroundResource(R.drawable.btn_pass_unlock_green)
            }
            // Clearing the transformation method shows the passphrase as plain text.
            findViewById<MaterialEditText>(ViewIds.generate_passphrase)
                .transformationMethod = null
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays while
        // that setting is on.
        if (AppContainer.getInstance().isSecureWindowEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        setContentLayout(R.layout.ssh_key_gen_layout)
        sshKeyGenViewModel = ViewModelProvider(this).get(SshKeyGenViewModel::class.java)
        setupToolbar()
        setupInputListeners()
        setupKeyTypeSelector()
        progressDialog = ProgressDialog(this)
        // Unchecked on every creation, so a recreated screen never carries over a choice to save
        // the passphrase.
        findViewById<CheckBox>(ViewIds.check_box_save_passphrase).isChecked = false

        // LiveData hands an observer its current value once the activity is started, so the first
        // launch draws the ED25519 defaults without any extra call.
        sshKeyGenViewModel.keyType.observe(this, { keyType ->
            updateKeyTypeUi(keyType)
        })

        sshKeyGenViewModel.keySize.observe(this, { keySize ->
            findViewById<TextView>(ViewIds.ssh_key_size_value).text = keySize.toString()
        })
    }

    /**
     * First resets the size row to visible and the rounds field to hidden, then wires the size row
     * to the popup for the chosen type. ED25519 hides the size row and shows rounds only when a
     * passphrase is present, matching the passphrase watcher's rule.
     */
    private fun updateKeyTypeUi(keyType: KeysType) {
        findViewById<RelativeLayout>(ViewIds.ssh_key_size_layout).visibility = View.VISIBLE
        findViewById<TextInputLayout>(ViewIds.ed_keygen_rounds_layout).visibility = View.GONE
        findViewById<TextView>(ViewIds.ssh_key_type_value).text = keyType.toString()

        when (keyType) {
            KeysType.RSA -> {
                findViewById<RelativeLayout>(ViewIds.ssh_key_size_layout).setOnClickListener { showRsaKeySizePopup() }
            }
            KeysType.DSA -> {
                findViewById<RelativeLayout>(ViewIds.ssh_key_size_layout).setOnClickListener { showDsaKeySizePopup() }
            }
            KeysType.ED25519 -> {
                findViewById<RelativeLayout>(ViewIds.ssh_key_size_layout).apply {
                    setOnClickListener(null)
                    visibility = View.GONE
                }
                findViewById<TextInputLayout>(ViewIds.ed_keygen_rounds_layout).apply {
                    visibility = if (TextUtils.isEmpty(this@SshKeyGenActivity.findViewById<MaterialEditText>(ViewIds.generate_passphrase).text)) View.GONE else View.VISIBLE
                }
            }
            KeysType.ECDSA -> {
                findViewById<RelativeLayout>(ViewIds.ssh_key_size_layout).setOnClickListener { showEcdsaKeySizePopup() }
            }
            else -> {
                ErrorLogger.instance.report(
                    IllegalArgumentException("Key type has unexpected value"))
            }
        }

        // Redraws the size as well, because the keyType and keySize observers may run in either
        // order.
        findViewById<TextView>(ViewIds.ssh_key_size_value).text = sshKeyGenViewModel.keySize.value.toString()
    }
    
    /**
     * Collects the form into one call. Null LiveData values fall back to 4096, RSA and 100. For
     * example, a fresh ED25519 selection passes size 256 and rounds 100.
     */
    private fun startKeyGeneration() {
        sshKeyGenViewModel.passphrase = findViewById<MaterialEditText>(ViewIds.generate_passphrase).text.toString()
        val title = findViewById<MaterialEditText>(ViewIds.title_gen_key).text.toString()
        val shouldSavePhrase = findViewById<CheckBox>(ViewIds.check_box_save_passphrase).isChecked
        val passphrase = sshKeyGenViewModel.passphrase
        val size = sshKeyGenViewModel.keySize.value ?: DEFAULT_KEY_SIZE
        val type = sshKeyGenViewModel.keyType.value ?: KeysType.RSA
        val rounds = sshKeyGenViewModel.rounds.value ?: NUMBER_OF_ED25519_DEFAULT_ROUNDS
        // Keeping the job lets onGenerateClicked and onStart tell whether a generation is still
        // active.
        keyGenJob = launchKeyGeneration(title, passphrase, size, type, rounds, shouldSavePhrase)
    }

    /**
     * The dialog is shown on the main thread. generate() runs on the single executor thread, and
     * the coroutine resumes on the main thread to handle its Boolean result.
     */
    private fun launchKeyGeneration(title: String, passphrase: String?,
                                    size: Int, type: KeysType?,
                                    rounds: Int, shouldSavePhrase: Boolean) = coroutineScope.launch {
        showProgressDialog()
        // If onDestroy cancels the scope while this suspends, withContext throws on return. None
        // of the result handling below then runs.
        val result = withContext(executorDispatcher) {
            KeyGenerator(title, passphrase, size, type, rounds, shouldSavePhrase).generate()
        }

        // Success is handled even if onStop has dismissed the dialog. Failure is handled only while
        // the progress dialog is showing. onStart shows the dialog again only while the job is
        // active.
        if (result) {
            // Skipped when the activity is already finishing, so it cannot finish twice or report
            // analytics for a screen being torn down.
            if (!isFinishing) {
                sendKeyCountsAnalytics()
                progressDialog.cancel()
                setResult(Activity.RESULT_OK)
                this@SshKeyGenActivity.finish()
                // Sent after finish(), which only schedules the teardown; receivers registered for
                // this action in the process can then reload their key lists.
                val refreshKeysIntent = Intent("com.crystalnix.gloria.SA_REFRESH_SSH_KEYS")
                LocalBroadcastManager.getInstance(this@SshKeyGenActivity).sendBroadcast(refreshKeysIntent)
            }
        } else {
            if (isProgressDialogShowing()) {
                progressDialog.cancel()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            // The failure toast shows in both cases: whether the screen closes, or stays open
            // because the dialog was dismissed by onStop.
            Toast.makeText(this@SshKeyGenActivity, R.string.key_generation_has_been_failed, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Anchored on the type label; the selection is handled in onKeyTypeItemSelected.
     */
    private fun showKeyTypePopup() {
        popupMenuHelper.showMenu(R.menu.key_type_popup_menu, findViewById<TextView>(ViewIds.ssh_key_type_label)) { menuItem ->
            return@showMenu onKeyTypeItemSelected(menuItem)
        }
    }

    /**
     * Each type change also resets the size to that type's default, because the previous size may
     * not apply. For example, switching from RSA 2048 to ECDSA sets 521. It returns true for any
     * item, marking the click as handled.
     */
    private fun onKeyTypeItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rsa_key_type -> {
                sshKeyGenViewModel.keyType.value = KeysType.RSA
                sshKeyGenViewModel.keySize.value = DEFAULT_KEY_SIZE
            }
            R.id.dsa_key_type -> {
                sshKeyGenViewModel.keyType.value = KeysType.DSA
                sshKeyGenViewModel.keySize.value = DEFAULT_KEY_SIZE
            }
            R.id.ecdsa_key_type -> {
                sshKeyGenViewModel.keyType.value = KeysType.ECDSA
                sshKeyGenViewModel.keySize.value = DEFAULT_EC_KEY_SIZE
            }
            R.id.ed25519_key_type -> {
                sshKeyGenViewModel.keyType.value = KeysType.ED25519
                sshKeyGenViewModel.keySize.value = DEFAULT_ED_KEY_SIZE
            }
        }

        return true
    }

    /**
     * Anchored on the size label; it is reachable only while DSA is the selected type.
     */
    private fun showDsaKeySizePopup() {
        popupMenuHelper.showMenu(R.menu.dsa_key_size_popup_menu, findViewById<TextView>(ViewIds.ssh_key_size_label)) { menuItem ->
            return@showMenu onDsaKeySizeItemSelected(menuItem)
        }
    }

    /**
     * Menu ids that match none of the three sizes leave keySize unchanged.
     */
    private fun onDsaKeySizeItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.dsa_key_size_1024 -> sshKeyGenViewModel.keySize.value = 1024
            R.id.dsa_key_size_2048 -> sshKeyGenViewModel.keySize.value = 2048
            R.id.dsa_key_size_4096 -> sshKeyGenViewModel.keySize.value = 4096
        }

        return true
    }

    /**
     * Anchored on the size label; updateKeyTypeUi attaches it only for RSA.
     */
    private fun showRsaKeySizePopup() {
        popupMenuHelper.showMenu(R.menu.rsa_key_size_popup_menu, findViewById<TextView>(ViewIds.ssh_key_size_label)) { menuItem ->
            return@showMenu onRsaKeySizeItemSelected(menuItem)
        }
    }

    /**
     * Same pattern as DSA: 1024, 2048 or 4096; any other id keeps the current size.
     */
    private fun onRsaKeySizeItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rsa_key_size_1024 -> sshKeyGenViewModel.keySize.value = 1024
            R.id.rsa_key_size_2048 -> sshKeyGenViewModel.keySize.value = 2048
            R.id.rsa_key_size_4096 -> sshKeyGenViewModel.keySize.value = 4096
        }

        return true
    }

    /**
     * Anchored on the size label; updateKeyTypeUi attaches it only for ECDSA.
     */
    private fun showEcdsaKeySizePopup() {
        popupMenuHelper.showMenu(R.menu.ecdsa_key_size_popup_menu, findViewById<TextView>(ViewIds.ssh_key_size_label)) { menuItem ->
            return@showMenu onEcdsaKeySizeItemSelected(menuItem)
        }
    }

    /**
     * ECDSA sizes are 256, 384 and 521. The keySize observer updates the label after each write.
     */
    private fun onEcdsaKeySizeItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ecdsa_key_size_256 -> sshKeyGenViewModel.keySize.value = 256
            R.id.ecdsa_key_size_384 -> sshKeyGenViewModel.keySize.value = 384
            R.id.ecdsa_key_size_521 -> sshKeyGenViewModel.keySize.value = 521
        }

        return true
    }

    /**
     * Generating requires a non-empty title. A title that already exists in the SSH key table
     * opens the overwrite dialog, whose confirm path also goes through onGenerateClicked, so the
     * running-job check still applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.generate -> {
                if (validateTitle()) {
                    val sshKeyDbAdapter: SshKeyDBAdapter = AppInstance.getInstance().sshKeyDBAdapter
                    if (sshKeyDbAdapter.isSshKeyExists(findViewById<MaterialEditText>(ViewIds.title_gen_key).text.toString())) {
                        OverwriteDialog.show(this, createDiscardListener())
                    } else {
                        onGenerateClicked()
                    }
                }
                true
            }
            R.id.unsynced_data -> {
                // Fills the string's format placeholder with "key".
                val subTitle = String.format(getString(R.string.unsynced_title), "key")
                val unsyncedBottomSheetDialog = UnsyncedBottomSheetDialog(subTitle, item)
                unsyncedBottomSheetDialog.show(supportFragmentManager, "UnsyncedBottomSheetDialogTag")
                // After opening the bottom sheet, the item switches to the attention icon at half
                // alpha.
                item.setIcon(R.drawable.ic_unsynced_attention)
                item.icon.alpha = resources.getInteger(R.integer.save_item_alpha_50)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reports false for a null job and for one that has completed or been cancelled.
     */
    private fun isKeyGenerationRunning() = keyGenJob?.isActive ?: false

    /**
     * The unsynced menu is inflated first, so the item from generate_key_menu ends up last.
     * setupSaveMenuItem depends on that order when it takes the last item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (AppContainer.getInstance().hasUnsyncedData()) {
            menuInflater.inflate(R.menu.unsynced_menu, menu)
        }
        menuInflater.inflate(R.menu.generate_key_menu, menu)
        setupSaveMenuItem(menu!!.getItem(menu.size() - 1))
        ThemeUtils.tintMenuIcons(menu)
        return true
    }

    /**
     * Sets the save icon's alpha right away, then keeps it in step with the title. The icon is
     * fully opaque when a title is present and half transparent when the title is empty.
     */
    private fun setupSaveMenuItem(saveItem: MenuItem) {
        updateSaveItemAlpha(saveItem)
        findViewById<MaterialEditText>(ViewIds.title_gen_key).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveItemAlpha(saveItem)
            }
        })
    }

    /**
     * Creates popupMenuHelper before the type row's listener can use it.
     */
    private fun setupKeyTypeSelector() {
        popupMenuHelper = PopupMenuHelper(this)
        findViewById<RelativeLayout>(ViewIds.ssh_key_type_layout).setOnClickListener { showKeyTypePopup() }
    }

    /**
     * Restores the dialog that onStop dismissed, but only while the job is still active.
     */
    override fun onStart() {
        super.onStart()
        if (isKeyGenerationRunning()) progressDialog.show()
    }

    /**
     * Dismissing here keeps a showing dialog from being left attached to a stopped window.
     */
    override fun onStop() {
        super.onStop()
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    /**
     * The scope is cancelled before the executor is closed, so no coroutine resumes onto a closed
     * dispatcher.
     */
    override fun onDestroy() {
        coroutineJob.cancel()
        executorDispatcher.close()
        super.onDestroy()
    }

    /**
     * Confirming the overwrite dialog goes through onGenerateClicked, which keeps the single-job
     * guard in place.
     */
    private fun createDiscardListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
            onGenerateClicked()
        }
    }

    private fun updateSaveItemAlpha(saveItem: MenuItem) {
        if (!TextUtils.isEmpty(findViewById<MaterialEditText>(ViewIds.title_gen_key).text)) {
            saveItem.icon.alpha = resources.getInteger(R.integer.save_item_alpha_100)
        } else {
            saveItem.icon.alpha = resources.getInteger(R.integer.save_item_alpha_50)
        }
    }

    private fun setupInputListeners() {
        findViewById<MaterialEditText>(ViewIds.generate_passphrase).addTextChangedListener(object :
            SimpleTextWatcher() {
            // An empty passphrase disables the save checkbox and hides the rounds field. A
            // non-empty passphrase shows the rounds field only when ED25519 is selected.
            override fun afterTextChanged(s: Editable?) {
                val isPassphraseEntered = !TextUtils.isEmpty(s)
                findViewById<CheckBox>(ViewIds.check_box_save_passphrase).isEnabled = isPassphraseEntered
                findViewById<TextInputLayout>(ViewIds.ed_keygen_rounds_layout).visibility = if (!isPassphraseEntered) View.GONE else {
                    if (sshKeyGenViewModel.keyType.value == KeysType.ED25519) View.VISIBLE else View.GONE
                }
            }
        })

        val pinLockHelper = PinLockHelper()
        val keyValueStorage = AppContainer.getInstance().keyValueStorage
        // Read once when the screen is set up; the click listener below uses this captured value.
        val isPinEnabled = pinLockHelper.isPinEnabled(keyValueStorage)
        findViewById<ToggleButton>(ViewIds.pass_lock_button).setOnClickListener { view ->
            val button = view as ToggleButton
            if (button.isChecked) {
                if (isPinEnabled) {
                    val intent = Intent(this, PinScreenActivity::class.java)
                    intent.action = "pin_screen_action_confirm_4"
                    // The toggle stays off until onActivityResult sees a successful pin check.
                    button.isChecked = false
                    startActivityForResult(intent, REQUEST_CODE_PASS_LOCK_SCREEN)
                } else {
                    if (AppContainer.getInstance().themeType == 0) {
                        findViewById<ToggleButton>(ViewIds.pass_lock_button).setBackgroundResource(R.drawable.btn_pass_unlock_blue)
                    } else {
                        findViewById<ToggleButton>(ViewIds.pass_lock_button).setBackgroundResource(R.drawable.btn_pass_unlock_green)
                    }
                    findViewById<MaterialEditText>(ViewIds.generate_passphrase)
                        .transformationMethod = null
                }
            } else {
                // Unchecking the toggle restores the lock drawable for the theme and masks the
                // passphrase again.
                if (AppContainer.getInstance().themeType == 0) {
                    findViewById<ToggleButton>(ViewIds.pass_lock_button).setBackgroundResource(R.drawable.btn_pass_lock_blue)
                } else {
                    findViewById<ToggleButton>(ViewIds.pass_lock_button).setBackgroundResource(R.drawable.btn_pass_lock_green)
                }
                findViewById<MaterialEditText>(ViewIds.generate_passphrase).transformationMethod =
                    PasswordTransformationMethod()
            }
        }

        findViewById<MaterialEditText>(ViewIds.ed_keygen_rounds_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only a non-empty digit string that fits an Int is accepted. Clearing the field or
            // typing a value too large to parse leaves the stored rounds unchanged.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && TextUtils.isDigitsOnly(s) && s.isNotEmpty()) {
                    val newRounds = s.toString().toIntOrNull() ?: return
                    // Writing only on a real change keeps the watcher and the rounds observer from
                    // feeding each other endlessly.
                    if (sshKeyGenViewModel.rounds.value != newRounds) {
                        sshKeyGenViewModel.rounds.value = newRounds
                    }
                }
            }
        })

        // Writes the text back only when it differs, so setText triggers the watcher at most once.
        // This also refills the field after the activity is recreated.
        sshKeyGenViewModel.rounds.observe(this, { rounds ->
            val text = rounds.toString()
            if (findViewById<MaterialEditText>(ViewIds.ed_keygen_rounds_text).text.toString() != text)
                findViewById<MaterialEditText>(ViewIds.ed_keygen_rounds_text).setText(text)
        })
    }

    private fun validateTitle() : Boolean {
        // A null or empty title puts a required-field error on the layout and blocks generation. A
        // valid title clears any earlier error.
        return if (findViewById<MaterialEditText>(ViewIds.title_gen_key).text == null || findViewById<MaterialEditText>(ViewIds.title_gen_key).text!!.isEmpty()) {
            findViewById<TextInputLayout>(ViewIds.title_gen_key_layout).error =  getString(R.string.required_field)
            false
        } else {
            findViewById<TextInputLayout>(ViewIds.title_gen_key_layout).error = null
            true
        }
    }

    /**
     * At most one generation job runs at a time; a second request only shows a toast.
     */
    private fun onGenerateClicked() {
        if (isKeyGenerationRunning()) {
            Toast.makeText(this, getString(R.string.toast_alreay_generate), Toast.LENGTH_LONG).show()
        } else {
            startKeyGeneration()
        }
    }
    
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setTitle(R.string.key_generator)
            setDisplayHomeAsUpEnabled(true)
        }
        // Tints the toolbar elements with the color from the current theme's toolbarElementColor
        // attribute.
        ToolbarUtils.applyToolbarColor(toolbar, ThemeUtils.getColorFromAttr(this, R.attr.toolbarElementColor));
    }

    /**
     * Counts hosts, identities and keys after the new key is stored. Keys are split by whether
     * biometricAlias is set; for example, three keys with one alias report 1 biometric and 2 not
     * biometric.
     */
    private fun sendKeyCountsAnalytics() {
        val allHostsCount: Int = AppInstance.getInstance().hostDBAdapter.itemsCountWhichNotDeleted

        val identityDbAdapter: IdentityDBAdapter = AppInstance.getInstance().identityDBAdapter
        val identitiesCount: Int = identityDbAdapter.visibleItemsCountWhichNotDeleted

        val sshKeysDbAdapter: SshKeyDBAdapter = AppInstance.getInstance().sshKeyDBAdapter
        val sshKeys: List<SshKeyDBModel> = sshKeysDbAdapter.itemListWhichNotDeleted
        var biometricSshKeysCount = 0
        var notBiometricSshKeysCount = 0
        for (sshKeyDBModel in sshKeys) {
            if (sshKeyDBModel.biometricAlias != null) {
                biometricSshKeysCount++
            } else {
                notBiometricSshKeysCount++
            }
        }
        AvoAnalytics.getInstance().trackSshKeysCounts(
            biometricSshKeysCount,
            identitiesCount,
            notBiometricSshKeysCount,
            allHostsCount,
            AnalyticsEvents.StorageType.LOCAL,
            AnalyticsEvents.KeySource.GENERATED,
            AnalyticsEvents.ItemType.SSH_KEY
        )
    }

    private fun showProgressDialog() {
        progressDialog.setTitle(resources.getString(R.string.title_progressdialog_key_gen))
        progressDialog.setMessage(resources.getString(R.string.progressdialog_key_gen))
        // Neither back presses nor outside touches close it; only code dismisses it, in onStop, or
        // cancels it, in launchKeyGeneration.
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
    }

    /**
     * launchKeyGeneration uses this to treat a failure as closing the screen only while the dialog
     * is visible.
     */
    private fun isProgressDialogShowing(): Boolean {
        return progressDialog.isShowing
    }

    /**
     * Starts at ED25519, size 256 and 100 rounds. passphrase is a plain field, not LiveData, and
     * startKeyGeneration writes it just before launching.
     */
    class SshKeyGenViewModel : ViewModel() {
        var passphrase: String? = null
        var keyType = MutableLiveData<KeysType>()
        var keySize = MutableLiveData<Int>()
        var rounds = MutableLiveData<Int>()

        init {
            keyType.value = KeysType.ED25519
            keySize.value = DEFAULT_ED_KEY_SIZE
            rounds.value = NUMBER_OF_ED25519_DEFAULT_ROUNDS
        }
    }
}
