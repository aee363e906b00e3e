/*
 * Runs the master password sign-in screen as a Moxy view: clicks and system back go to
 * MasterPasswordPresenter, and the presenter calls back through the IMasterPasswordView methods to
 * change the screen, show dialogs and snackbars, navigate, or finish the activity. Most callbacks
 * are queued with lifecycleScope.launchWhenStarted, and the rest with launchOnUiThread. The typed
 * password leaves the screen only as a hex-encoded byte array, and the field is cleared when it is
 * read. Enterprise SSO runs in a separate activity whose result comes back through resultLauncher.
 * The two-factor result comes back through this back stack entry's savedStateHandle.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import com.rengwuxian.materialedittext.MaterialEditText
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.changepassword.LogoutHelper
import com.server.auditor.ssh.client.binding.MasterPasswordBinding
import com.server.auditor.ssh.client.contracts.auth.Login2faAuthResponseModel
import com.server.auditor.ssh.client.utils.HexCodec
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher.launchOnUiThread
import com.server.auditor.ssh.client.fragments.sso.SsoSignInArgs
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity
import com.server.auditor.ssh.client.presenters.MasterPasswordPresenter
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.utils.dialogs.ErrorDialogBuilder
import com.server.auditor.ssh.client.utils.dialogs.ProgressDialogBuilder
import com.server.auditor.ssh.client.utils.formatAsMmSs
import com.server.auditor.ssh.client.views.IMasterPasswordView
import com.server.auditor.ssh.client.widget.validation.InputValidator
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import java.util.Arrays

class MasterPassword : MvpAppCompatFragment(), IMasterPasswordView {
    /**
     * Set in onCreateView and cleared in onDestroyView; bindingOrThrow throws
     * IllegalStateException outside that window.
     */
    private var binding: MasterPasswordBinding? = null
    private val bindingOrThrow: MasterPasswordBinding
        get() = binding ?: throw IllegalStateException()
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private val args by navArgs<MasterPasswordArgs>()
    /**
     * Builds the presenter with the email from the navigation arguments, under a tag made from the
     * presenter's class name.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        MasterPasswordPresenter::class.java.name + ".presenter"
    ) {
        MasterPasswordPresenter(args.email)
    }
    /**
     * Error string shown when the field is empty; prepareViewForSSO switches it to the passphrase
     * message, and validatePassword reads it.
     */
    private var emptyPasswordErrorResId = R.string.error_empty_password

    /**
     * Registered at construction because activity result launchers must be registered before the
     * fragment is created; showEnterpriseSsoWebView launches it.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }

    /**
     * Reading this property has a side effect: unless the field is already empty, it clears the
     * field, so a second read returns an empty array. The text passes through HexCodec three
     * times, and each temporary char or byte array is zero-filled once it has been converted, so
     * only the returned array keeps the secret.
     */
    private val passwordHexBytes: ByteArray
        get() {
            val chars = bindingOrThrow.masterPasswordInputField.text
            // Empty or null input returns a zero-length array and leaves the field untouched.
            if (chars == null || chars.isEmpty())
                return ByteArray(0)

            bindingOrThrow.masterPasswordInputField.text = null
            val array = CharArray(chars.length)
            chars.getChars(0, chars.length, array, 0)
            val bytes = HexCodec.charsToBytes(array)
            Arrays.fill(array, 0.toChar())
            val hexChars = HexCodec.bytesToChars(bytes)
            Arrays.fill(bytes, 0.toByte())
            val hexBytes = HexCodec.charsToBytes(hexChars)
            Arrays.fill(hexChars, 0.toChar())
            return hexBytes
        }

    private lateinit var progressDialogBuilder: ProgressDialogBuilder
    private lateinit var passwordValidationManager: InputValidator

    companion object {
        /**
         * Key under which the two-factor screen's result is read from this entry's
         * savedStateHandle, and removed after it is handled.
         */
        private const val LOGIN_REQUIRE_TWO_FACTOR_CODE_RESULT_KEY = "loginRequireTwoFactorCodeResultKey"
    }

    private fun setupClickListeners() = with(bindingOrThrow) {
        actionBar.actionBarBackButton.setOnClickListener { onBackClick() }
        logoutButton.setOnClickListener { onLogoutClick() }
        signInWithEnterprise.setOnClickListener { onSsoClick() }
        confirmButton.setOnClickListener { onContinueClick() }
        forgotPasswordButton.setOnClickListener { onForgotPasswordClick() }
    }

    private fun onBackClick() = presenter.onBackPressed()
    private fun onLogoutClick() = presenter.onLogoutClicked()
    private fun onSsoClick() = presenter.onSignInWithEnterpriseClicked()
    /**
     * Three cases: field visible and valid submits the password; field visible but invalid does
     * nothing here; field hidden means the email-only step, so the email path continues.
     */
    private fun onContinueClick() = with(bindingOrThrow) {
        if (masterPasswordInputLayout.visibility == View.VISIBLE && validatePassword()) {
            // passwordHexBytes is read once here, and that read clears the field before the
            // presenter gets the bytes.
            presenter.onPasswordEntered(passwordHexBytes)
            // Puts masking back on the now empty field, in case the user had switched it to plain
            // text.
            masterPasswordInputField.transformationMethod = PasswordTransformationMethod()
            presenter.onContinueWithPasswordClicked()
        } else if (masterPasswordInputLayout.visibility != View.VISIBLE) {
            presenter.onContinueWithEmailClicked()
        }
    }

    private fun onForgotPasswordClick() = presenter.onForgotPasswordClicked()

    private fun initProgressDialogBuilder() = with(resources) {
        progressDialogBuilder = ProgressDialogBuilder(getString(R.string.progressdialog_login))
    }

    private fun enableSecureWindowFlag() {
        if (AppContainer.getInstance().isSecureWindowEnabled()) {
            requireActivity().window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun initPasswordValidationManager() = with(bindingOrThrow) {
        passwordValidationManager = InputValidator(masterPasswordInputField)
    }

    private fun finishActivityWithResult(resultCode: Int) = with(requireActivity()) {
        setResult(resultCode)
        finish()
    }

    override fun initView() {
        // Waits until the fragment is started, which comes after its view exists, so
        // bindingOrThrow does not throw.
        lifecycleScope.launchWhenStarted {
            bindingOrThrow.actionBar.actionBarTitle.setText(R.string.log_in)
            bindingOrThrow.actionBar.actionBarBackButton.visibility = View.GONE
            enableSecureWindowFlag()
            // The validator is created before the listeners are attached, because onContinueClick
            // calls validatePassword, which uses this lateinit field.
            initPasswordValidationManager()
            setupClickListeners()
            initProgressDialogBuilder()
        }
    }

    override fun updateEmailField(email: String) {
        launchOnUiThread { bindingOrThrow.emailInputField.setText(email) }
    }

    override fun showLoginIsBlocked(untilSeconds: Int?) {
        lifecycleScope.launchWhenStarted {
            showPasswordFieldError(
                if (untilSeconds != null) {
                    getString(
                        R.string.new_crypto_migration_security_token_throttled_mm_ss,
                        untilSeconds.formatAsMmSs()
                    )
                } else {
                    getString(R.string.new_crypto_migration_security_token_throttled_later)
                }
            )
        }
    }

    override fun showInvalidPasswordError(message: String) {
        lifecycleScope.launchWhenStarted { showPasswordFieldError(message) }
    }

    override fun showRequireTwoFactorVerificationScreen(email: String, encodedPasswordHex: String) {
        lifecycleScope.launchWhenStarted {
            // Passes the email and the hex-encoded password on to the two-factor screen; its last
            // two arguments are left null.
            val action = MasterPasswordDirections.actionMasterPasswordToLoginRequireTwoFactorCode(
                email,
                encodedPasswordHex,
                null,
                null
            )
            findNavController().navigate(action)
        }
    }

    override fun showResetPasswordPopupDialog(email: String) {
        launchOnUiThread {
            val builder = AlertDialog.Builder(activity)
            val view = View.inflate(
                activity,
                R.layout.edit_text_dialog,
                null
            )
            // The email is shown read-only: the field is disabled and has TYPE_NULL input, so no
            // keyboard opens.
            val resetPasswordEmailInput = view.findViewById<MaterialEditText>(R.id.editTextDialog)
            resetPasswordEmailInput.setText(email)
            resetPasswordEmailInput.setHint(R.string.email_hint)
            resetPasswordEmailInput.isEnabled = false
            resetPasswordEmailInput.inputType = InputType.TYPE_NULL
            val alertDialog = builder
                .setTitle(R.string.reset_password_dialog_title)
                .setMessage(R.string.reset_password_dialog_message)
                .setView(view)
                .setPositiveButton(R.string.ok,null)
                .setNegativeButton(R.string.cancel,null)
                .create()
            alertDialog.show()
            // AlertDialog buttons exist only after show(), so the listener is attached here. A
            // listener set this way does not dismiss the dialog by itself, so it dismisses the
            // dialog after confirming.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                presenter.onResetPasswordConfirmed()
                alertDialog.dismiss()
            }
        }
    }

    override fun showPasswordFieldError(message: String) {
        lifecycleScope.launchWhenStarted { bindingOrThrow.masterPasswordInputField.error = message }
    }

    /**
     * The value is removed after it is handled, so the result is not delivered again when the view
     * is recreated and the observer is attached once more.
     */
    private fun handleTwoFactorResult(backStackEntry: NavBackStackEntry, result: Login2faAuthResponseModel) {
        presenter.onTwoFactorResult(result)
        backStackEntry.savedStateHandle.remove<Any?>(LOGIN_REQUIRE_TWO_FACTOR_CODE_RESULT_KEY)
    }

    override fun showSsoDomainSignInScreen(ssoDomainToken: String, ssoMode: Int, isSsoRequired: Boolean) {
        lifecycleScope.launchWhenStarted {
            // Sets the nested SSO graph to start at the sign-in screen, so navigating into the
            // flow lands there. If the node is not a NavGraph, this step is skipped.
            val navGraph = findNavController().graph.findNode(R.id.single_sign_on_flow) as? NavGraph
            navGraph?.setStartDestination(R.id.singleSignOnSignIn)

            val args = SsoSignInArgs.Builder(
                "",
                null,
                ssoDomainToken,
                ssoMode
            ).setFlag(isSsoRequired).build().toBundle()

            // Navigates by action id with a bundle built by hand, not with a Directions argument
            // object, so the SsoSignInArgs bundle reaches the flow's start destination.
            findNavController().navigate(
                MasterPasswordDirections.actionMasterPasswordToSingleSignOnFlow().actionId,
                args
            )
        }
    }

    override fun prepareViewForSSO() {
        lifecycleScope.launchWhenStarted {
            with(bindingOrThrow) {
                actionBar.actionBarTitle.text = getString(R.string.request_passphrase)
                masterPasswordDescription.text = getString(R.string.set_changed_passphrase)
                masterPasswordInputLayout.hint = getString(R.string.encryption_passphrase)
            }
            // Later empty-field validation errors now use the passphrase wording.
            emptyPasswordErrorResId = R.string.error_empty_passphrase
        }
    }

    override fun showInvalidPassphraseError(message: String) {
        lifecycleScope.launchWhenStarted { showPasswordFieldError(message) }
    }

    override fun finishFlow() {
        // Both finish methods set an activity result code and then close the host activity;
        // callers tell success from other endings by the code.
        lifecycleScope.launchWhenStarted { finishActivityWithResult(192) }
    }

    override fun finishFlowWithSuccess() {
        lifecycleScope.launchWhenStarted { finishActivityWithResult(191) }
    }

    override fun clearState() = Unit

    override fun showProgressDialog() {
        lifecycleScope.launchWhenStarted {
            // The check stops a second show while one is already visible, and also avoids a
            // dismiss with nothing showing.
            if (!progressDialogBuilder.isShowing()) {
                progressDialogBuilder.show(context)
            }
        }
    }

    override fun hideProgressDialog() {
        lifecycleScope.launchWhenStarted {
            // Dismissing happens only when the dialog is showing.
            if (progressDialogBuilder.isShowing()) {
                progressDialogBuilder.dismiss()
            }
        }
    }

    override fun showNetworkError() {
        lifecycleScope.launchWhenStarted { showErrorSnackBar(getString(R.string.toast_internet_available)) }
    }

    override fun showPasswordResetInstructionMessage() {
        launchOnUiThread {
            val message = getString(R.string.toast_password_reset_instructions)
            showInfoSnackBar(message)
        }
    }

    /**
     * Uses requireContext and requireView, which throw if the fragment has no view;
     * showErrorSnackBar skips the snackbar in that case instead.
     */
    fun showInfoSnackBar(message: String) {
        launchOnUiThread {
            SnackbarHelper.make(
                requireContext(),
                requireView(),
                message,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun showErrorSnackBar(error: String) {
        lifecycleScope.launchWhenStarted {
            view?.let {
                SnackbarHelper.make(it.context, it, error, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun showUserScheduledToDeleteDialog(message: String) {
        lifecycleScope.launchWhenStarted {
            val onClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            }

            AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, onClickListener)
                .setCancelable(false)
                .show()
        }
    }

    override fun showLogoutConfirmation() {
        launchOnUiThread {
            val errorDialogBuilder = ErrorDialogBuilder(AlertDialog.Builder(activity))
            // Both buttons share this listener; only the positive button starts the logout, and
            // either button closes the dialog.
            val onClickListener = DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.onLogoutConfirmed()
                }
                dialog.cancel()
                dialog.dismiss()
            }
            errorDialogBuilder.logoutConfirmation()
                .setPositiveButton(R.string.ok, onClickListener)
                .setNegativeButton(R.string.cancel, onClickListener)
                .create()
                .show()
        }
    }

    override fun showEnterpriseSsoWebView(url: String) {
        launchOnUiThread {
            val intent = Intent(requireActivity(), EnterpriseSsoWebViewActivity::class.java)
            intent.putExtra("auth_url", url)
            resultLauncher.launch(intent)
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // On success, a missing token extra becomes an empty string. On any other result code, the
        // error code is -1 when the extra is missing, or null when no data intent came back.
        if (result.resultCode == Activity.RESULT_OK) {
            val oneToken = result.data?.getStringExtra(
                "one_token"
            ) ?: ""
            presenter.onEnterpriseSsoSuccess(oneToken)
        } else {
            val errorCode = result.data?.getIntExtra(
                "web_client_error_result_code",
                -1
            )
            presenter.onEnterpriseSsoError(errorCode)
        }
    }

    /**
     * False switches to password entry: the SSO button is hidden and the password field, back
     * button and forgot-password button are shown. True goes back to the email-only step.
     * beginDelayedTransition animates only the changes made after it, on the fragment's root view.
     */
    override fun showContinueWithEmailUI(isContinueWithEmail: Boolean) {
        launchOnUiThread {
            if (!isContinueWithEmail) {
                with(bindingOrThrow) {
                    signInWithEnterprise.visibility = View.GONE
                    TransitionManager.beginDelayedTransition(view as ViewGroup)
                    actionBar.actionBarBackButton.visibility = View.VISIBLE
                    masterPasswordInputLayout.visibility = View.VISIBLE
                    // Clears any stale error from an earlier attempt when the field appears again.
                    masterPasswordInputField.error = null
                    forgotPasswordButton.visibility = View.VISIBLE
                    confirmButton.setText(R.string.continue_title)
                }
            } else {
                with(bindingOrThrow) {
                    masterPasswordInputLayout.visibility = View.GONE
                    actionBar.actionBarBackButton.visibility = View.GONE
                    forgotPasswordButton.visibility = View.GONE
                    TransitionManager.beginDelayedTransition(view as ViewGroup)
                    signInWithEnterprise.visibility = View.VISIBLE
                    confirmButton.setText(R.string.continue_with_email_title)
                }
            }
        }
    }

    override fun showEnterpriseUserNotExist() {
        launchOnUiThread {
            val message = getString(R.string.enterprise_user_not_exist)
            showErrorSnackBar(message)
        }
    }

    override fun showEnterpriseUserNotMigrated() {
        launchOnUiThread {
            val message = getString(R.string.enterprise_user_not_migrated)
            showErrorSnackBar(message)
        }
    }

    override fun makeLogout() {
        lifecycleScope.launchWhenStarted {
            LogoutHelper.logout(context)
        }
    }

    override fun showThrottlingError(untilSeconds: Int) {
        lifecycleScope.launchWhenStarted {
            val errorMessage = getString(
                R.string.new_crypto_migration_security_token_throttled_mm_ss,
                untilSeconds.formatAsMmSs()
            )
            showErrorSnackBar(errorMessage)
        }
    }

    override fun showUnexpectedError() {
        lifecycleScope.launchWhenStarted {
            val message = getString(R.string.login_registration_unexpected_error)
            showErrorSnackBar(message)
        }
    }

    override fun showDataLostWarning(message: String) {
        launchOnUiThread {
            // Same pattern as the logout confirmation: only the positive button goes on to logout,
            // and the dialog cannot be cancelled from outside its buttons.
            val onClickListener = DialogInterface.OnClickListener { dialogInterface, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.onLogoutConfirmed()
                }
                dialogInterface.cancel()
                dialogInterface.dismiss()
            }

            AlertDialog.Builder(activity)
                .setTitle(R.string.logout_unsynced_data_title)
                .setMessage(getString(R.string.logout_unsynced_data_message, message))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, onClickListener)
                .setNegativeButton(R.string.cancel, onClickListener)
                .create()
                .show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. System back goes to the presenter, the same as the action bar
        // back button.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent container; the returned root is attached by the fragment
        // framework.
        binding = MasterPasswordBinding.inflate(layoutInflater)
        return bindingOrThrow.root
    }

    override fun onDestroy() {
        // Clears FLAG_SECURE whether or not enableSecureWindowFlag set it.
        clearSecureFlag()
        // The builder is set only in initView once the fragment has started, so it may never have
        // been initialized.
        if (::progressDialogBuilder.isInitialized && progressDialogBuilder.isShowing()) {
            progressDialogBuilder.dismiss()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun validatePassword(): Boolean {
        // The only rule is non-empty text, checked with the member extension below; the error
        // shown comes from emptyPasswordErrorResId.
        return passwordValidationManager.validate(emptyPasswordErrorResId) {
            it.isNotEmpty()
        }
    }

    /**
     * Uses TextUtils.isEmpty, so both null-like empty input and "" count as empty.
     */
    private fun String.isNotEmpty(): Boolean = !TextUtils.isEmpty(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backStackEntry = findNavController().currentBackStackEntry
        // Observes with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again when the view is recreated.
        backStackEntry?.savedStateHandle?.getLiveData<Login2faAuthResponseModel>(
            LOGIN_REQUIRE_TWO_FACTOR_CODE_RESULT_KEY
        )?.observe(viewLifecycleOwner) { result ->
            handleTwoFactorResult(backStackEntry, result)
        }
    }
}
