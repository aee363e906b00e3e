/*
 * Runs the login screen as a Moxy MVP view: the fragment wires up widgets and forwards each user
 * action to LoginPresenter, and the presenter drives the screen back through the LoginView
 * callbacks. The presenter's showLoginState value decides what the login button does and which
 * fields and buttons are visible. initView must run before most other callbacks, because it
 * creates the validators and the progress dialog that they use. Results come back in two ways:
 * team-setup and two-factor results arrive through the back stack entry's SavedStateHandle, and
 * Google and web SSO results arrive through activity result launchers. The flow ends by finishing
 * the host activity with a result code.
 */
package com.server.auditor.ssh.client.navigation.auth

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.binding.LoginFragmentBinding
import com.server.auditor.ssh.client.binding.ResetPasswordBinding
import com.server.auditor.ssh.client.contracts.auth.AuthResult
import com.server.auditor.ssh.client.contracts.auth.Login2faAuthResponseModel
import com.server.auditor.ssh.client.contracts.auth.LoginView
import com.server.auditor.ssh.client.utils.HexCodec
import com.server.auditor.ssh.client.ui.coroutines.CoroutineLauncher.withViewContext
import com.server.auditor.ssh.client.firebase.FirebaseAuthManager
import com.server.auditor.ssh.client.fragments.sso.SsoSignInArgs
import com.server.auditor.ssh.client.fragments.sso.SsoSignUpArgs
import com.server.auditor.ssh.client.presenters.auth.LoginPresenter
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.utils.EmailValidator
import com.server.auditor.ssh.client.utils.SnackbarHelper
import com.server.auditor.ssh.client.utils.dialogs.ErrorDialogBuilder
import com.server.auditor.ssh.client.utils.dialogs.ProgressDialogBuilder
import com.server.auditor.ssh.client.utils.formatAsMmSs
import com.server.auditor.ssh.client.widget.validation.InputValidator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import androidx.transition.TransitionManager
import java.util.Arrays

class Login : MvpAppCompatFragment(), LoginView {
    /**
     * Registered in onAttach and removed in onDetach, so system back is routed to the presenter
     * only while the fragment is attached.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * lateinit and only assigned in initView, so showProgressDialog and hideProgressDialog must
     * not run before it; onDestroy checks isInitialized for this reason.
     */
    private lateinit var progressDialogBuilder: ProgressDialogBuilder
    private lateinit var emailValidationManager: InputValidator
    private lateinit var passwordValidationManager: InputValidator

    /**
     * Non-null only between onCreateView and onDestroyView; code outside that window must not read
     * binding.
     */
    private var _binding: LoginFragmentBinding? = null
    /**
     * Both stay null until initSSO runs; the SSO callbacks use safe calls, so before that they do
     * nothing.
     */
    private var ssoAuthManager: FirebaseAuthManager? = null
    private var googleSignInClient: GoogleSignInClient? = null

    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onGoogleSignInResult(it) }

    private val ssoWebViewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSsoWebViewResult(it) }

    /**
     * Starts as Success, so until the presenter reports another state the login button takes the
     * password-less path.
     */
    private var loginState: AuthResult = AuthResult.Success.instance

    private val args by navArgs<LoginFragmentArgs>()

    private val presenter by moxyPresenter {
        LoginPresenter(
            args.mode,
            args.email,
            args.flag
        )
    }

    private val binding: LoginFragmentBinding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Reading this property has a side effect: for non-empty input it clears the password field,
     * so a second read returns an empty array. An empty or null field returns ByteArray(0) and
     * leaves the field as it is. The returned array holds the result of
     * HexCodec.charsToBytes(bytesToChars(charsToBytes(chars))), and the caller owns it.
     */
    private val passwordValue: ByteArray
        get() {
            val passwordCharSequence = binding.editTextPassword.text ?: return ByteArray(0)
            return if (passwordCharSequence.isEmpty()) ByteArray(0) else {
                binding.editTextPassword.setText(null)
                val passwordCharArray = CharArray(passwordCharSequence.length)
                passwordCharSequence.getChars(0, passwordCharSequence.length, passwordCharArray, 0)
                // Copies the text into a private CharArray so that buffer can be zeroed after
                // conversion, which a String could not be.
                val passwordByteArray = HexCodec.charsToBytes(passwordCharArray)
                // The password char array does not need anymore, so make it '0'.
                Arrays.fill(passwordCharArray, (0).toChar())
                // Encode the password bytes and wipe every intermediate buffer.
                val encodedPassphraseChars = HexCodec.bytesToChars(passwordByteArray)
                Arrays.fill(passwordByteArray, 0.toByte())
                val encodedPassword = HexCodec.charsToBytes(encodedPassphraseChars)
                Arrays.fill(encodedPassphraseChars, (0).toChar())
                encodedPassword
            }
        }

    private fun setupPrimaryButton() {
        binding.ssoButtonsInclude.ssoPrimaryButton.setOnClickListener {
            presenter.onContinueWithPrimaryGoogleSsoProviderClicked()
        }
    }

    private fun setupEditorActionListener() {
        // Returns true only when the key or IME action was consumed by clicking the login button.
        binding.editTextPassword.setOnEditorActionListener { _: TextView, id: Int, event: KeyEvent? ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                return@setOnEditorActionListener false
            }
            // React to the done action or to Enter only.
            if (id != EditorInfo.IME_ACTION_DONE && id != EditorInfo.IME_NULL
                || !binding.loginButton.isEnabled
            ) {
                return@setOnEditorActionListener false
            }
            // Goes through performClick so Enter follows exactly the same loginState branch as a
            // tap on the button.
            binding.loginButton.performClick()
            true
        }
    }

    private fun setupLoginTextWatcher() {
        binding.editTextLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Reports every change, including programmatic setText calls from updateEmailField
                // and showLoginState.
                presenter.onEmailEdited(editable.toString())
            }
        })
    }

    private fun setupForgotPasswordButton() {
        // Hidden at start; showLoginState makes it visible only for the Error state.
        binding.buttonForgotPassword.visibility = View.GONE
        binding.buttonForgotPassword.setOnClickListener {
            presenter.onForgotPasswordButtonClicked()
        }
    }

    /**
     * Ends the whole host activity, not just this fragment, and hands resultCode to whichever
     * caller started that activity.
     */
    private fun finishWithResult(resultCode: Int) {
        with(requireActivity()) {
            setResult(resultCode)
            finish()
        }
    }

    private fun setupSecondaryButton() {
        binding.ssoButtonsInclude.ssoSecondaryButton.setOnClickListener {
            presenter.onContinueWithSecondGoogleSsoProviderClicked()
        }
    }

    private fun setupViews() {
        setupEditorActionListener()
        setupForgotPasswordButton()
        setupContinueButton()
        setupLoginTextWatcher()
    }

    /**
     * Behaviour depends on the loginState last stored by showLoginState; a state other than the
     * three listed does nothing.
     */
    private fun setupContinueButton() {
        binding.loginButton.setOnClickListener {
            when (loginState) {
                AuthResult.Success.instance -> {
                    presenter.onContinuePasswordLessButtonClicked()
                }

                AuthResult.Error.instance -> {
                    // isPasswordValid reads the field before passwordValue clears it, so
                    // validation must stay first. If either check fails, the validators show their
                    // errors and the presenter is not called.
                    if (isEmailValid() && isPasswordValid()) {
                        presenter.onContinueWithEmailClicked(passwordValue)
                        // Restores masked display in case the user switched the field to plain
                        // text.
                        binding.editTextPassword.transformationMethod =
                            PasswordTransformationMethod()
                        presenter.onContinueWithSsoProviderButtonClicked()
                    }
                }

                AuthResult.Cancel.instance -> {
                    // Only the email is checked here, so passwordValue may be an empty array when
                    // the password field is empty.
                    if (isEmailValid()) {
                        presenter.onContinueWithEmailClicked(passwordValue)
                        binding.editTextPassword.transformationMethod =
                            PasswordTransformationMethod()
                        presenter.onMaybeLaterClicked()
                    }
                }

                else -> {}
            }
        }
    }

    private fun createProgressDialog() {
        progressDialogBuilder = ProgressDialogBuilder(getString(R.string.progressdialog_login))
    }

    private fun setupListeners() {
        setupSecondaryButton()
        setupPrimaryButton()
        binding.signInWithEnterprise.setOnClickListener {
            // With an empty email the presenter starts the login flow itself; with text present,
            // nothing happens unless the email passes both validation checks.
            if (binding.editTextLogin.text.isNullOrEmpty()) {
                presenter.onLoginFlowStarted()
            } else {
                if (isEmailValid()) presenter.onMaybeLaterClicked()
            }
        }
    }

    private fun setupSecureWindowFlag() {
        // FLAG_SECURE is applied only when the app setting is on; clearSecureFlag in onDestroy
        // removes it again.
        if (AppContainer.getInstance().isSecureWindowEnabled()) {
            requireActivity().window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    private fun setupValidationManagers() {
        emailValidationManager = InputValidator(binding.editTextLogin)
        passwordValidationManager = InputValidator(binding.editTextPassword)
    }

    private fun setupToolbar() {
        binding.actionBar.toolbarTitle.text = getString(R.string.log_in)
        binding.actionBar.backButton.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    private fun clearSecureFlag() {
        requireActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun isEmailValid(): Boolean {
        return validateEmailField(emailValidationManager)
    }

    /**
     * The two checks are joined with &&, so the format check runs only on non-empty text. For
     * example, an empty field shows only the required-field error, while "abc" passes the first
     * check and then fails EmailValidator with the incorrect-format error. It takes the validator
     * as a parameter so the reset-password dialog can reuse it with its own field.
     */
    private fun validateEmailField(inputValidator: InputValidator): Boolean {
        return inputValidator.validate(R.string.required_field) { text: String ->
            !TextUtils.isEmpty(text)
        } &&
                inputValidator.validate(R.string.error_incorrect_format) { text: String ->
                    EmailValidator.isValid(
                        text
                    )
                }
    }

    private fun isPasswordValid(): Boolean {
        return passwordValidationManager.validate(
            R.string.error_empty_password
        ) { text: String -> !TextUtils.isEmpty(text) }
    }

    /**
     * Removing the key after handing the model to the presenter means that when onViewCreated
     * calls getLiveData on this key again, the same team-setup result is not delivered a second
     * time.
     */
    private fun onTeamSetupResult(
        backStackEntry: NavBackStackEntry,
        data: AuthResponseModel
    ) {
        presenter.onTeamSetupResult(data)
        backStackEntry.savedStateHandle.remove<Any>(
            "team_setup_request_result_key"
        )
    }

    /**
     * Uses the same remove-after-delivery pattern as onTeamSetupResult, with the two-factor result
     * key.
     */
    private fun onTwoFactorResult(
        backStackEntry: NavBackStackEntry,
        data: Login2faAuthResponseModel
    ) {
        presenter.onTwoFactorResult(data)
        backStackEntry.savedStateHandle.remove<Any>(
            "loginRequireTwoFactorCodeResultKey"
        )
    }

    /**
     * Only RESULT_OK counts as success; a missing token extra is passed on as an empty string. For
     * any other result, a missing error extra gives -1, and missing result data gives null.
     */
    private fun onSsoWebViewResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val token = result.data?.getStringExtra("one_token") ?: ""
            presenter.onEnterpriseSsoWebLoginCompleted(token)
        } else {
            val errorCode = result.data?.getIntExtra("web_client_error_result_code", -1)
            presenter.onEnterpriseSsoWebLoginError(errorCode)
        }
    }

    /**
     * Passes the raw result Intent, which may be null, to the presenter without looking at the
     * result code.
     */
    private fun onGoogleSignInResult(activityResult: ActivityResult) {
        presenter.onGoogleSsoActivityResult(activityResult.data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // addCallback(this) ties the callback to this fragment's lifecycle, so it is active only
        // while the fragment is at least started.
        onBackPressedCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) { presenter.onBackPressed() }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The inflated binding is kept in _binding until onDestroyView clears it.
        _binding = LoginFragmentBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // The flag is cleared on every destroy, even when setupSecureWindowFlag never set it.
        clearSecureFlag()
        // initView may never have run, so the dialog is touched only if it was created and is
        // showing.
        if (::progressDialogBuilder.isInitialized && progressDialogBuilder.isShowing()) {
            progressDialogBuilder.dismiss()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Released here so that views belonging to a destroyed view hierarchy are not held after
        // it is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner and registered again each time the view is
        // created. Results are expected under these keys on this entry's handle, written by the
        // team-setup and two-factor screens this fragment navigates to.
        findNavController().currentBackStackEntry?.apply {
            savedStateHandle
                .getLiveData<AuthResponseModel>(
                    "team_setup_request_result_key"
                )
                .observe(
                    viewLifecycleOwner
                ) { onTeamSetupResult(this, it) }

            savedStateHandle
                .getLiveData<Login2faAuthResponseModel>(
                    "loginRequireTwoFactorCodeResultKey"
                )
                .observe(
                    viewLifecycleOwner
                ) { onTwoFactorResult(this, it) }
        }
    }

    override fun navigateUp() {
        withViewContext {
            // When navigateUp() returns false, the whole activity finishes with RESULT_CANCELED.
            if (!findNavController().navigateUp()) {
                finishFlow()
            }
        }
    }

    override fun finishWithSuccess() {
        // Result code 1 is the value of Activity.RESULT_FIRST_USER, not RESULT_OK (which is -1),
        // so the caller must check for this value.
        withViewContext { finishWithResult(1) }
    }

    override fun showEnterpriseUserNotExist() {
        withViewContext { showEmailFieldError(getString(R.string.enterprise_user_not_exist)) }
    }

    override fun showEnterpriseUserNotMigrated() {
        withViewContext { showEmailFieldError(getString(R.string.enterprise_user_not_migrated)) }
    }

    override fun showUnexpectedError() {
        withViewContext { showEmailFieldError(getString(R.string.login_registration_unexpected_error)) }
    }

    override fun showInvalidCredentialsError(message: String) {
        // Unlike the other callbacks, this one waits on lifecycleScope until the fragment is at
        // least started before it sets the field error.
        lifecycleScope.launchWhenStarted {
            showEmailFieldError(message)
        }
    }

    override fun showNetworkError() {
        withViewContext { showErrorSnackBar(getString(R.string.toast_internet_available)) }
    }

    /**
     * seconds is rendered with formatAsMmSs and placed into the throttling message, which is shown
     * in a long snackbar.
     */
    override fun showThrottlingError(seconds: Int) {
        withViewContext {
            showErrorSnackBar(
                getString(
                    R.string.new_crypto_migration_security_token_throttled_mm_ss,
                    seconds.formatAsMmSs()
                )
            )
        }
    }

    override fun startGoogleSignOnProcess(googleSignInIntent: Intent?) {
        // Does nothing if initSSO has not yet created ssoAuthManager.
        withViewContext { ssoAuthManager?.startGoogleSignOn(googleSignInIntent) }
    }

    override fun showProgressDialog() {
        withViewContext {
            // The isShowing check stops repeated calls from stacking a second dialog.
            if (!progressDialogBuilder.isShowing()) progressDialogBuilder.show(
                context
            )
        }
    }

    override fun hideProgressDialog() {
        withViewContext {
            if (progressDialogBuilder.isShowing()) {
                progressDialogBuilder.dismiss()
            }
        }
    }

    override fun showEmailFieldError(message: String) {
        withViewContext { binding.editTextLogin.error = message }
    }

    /**
     * The OK button has no listener and only closes the dialog.
     */
    override fun showKeyGenerationError(message: String) {
        withViewContext {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle(R.string.error_dialog_title)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun showErrorSnackBar(error: String) {
        withViewContext {
            // Skipped when the fragment has no view, so the message is lost rather than shown
            // later.
            view?.let {
                SnackbarHelper.make(it.context, it, error, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun showInfoSnackBar(message: String) {
        withViewContext {
            view?.let {
                SnackbarHelper.make(it.context, it, message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Validators are created before the views and listeners whose click handlers call them, and
     * the progress dialog is created last; the presenter must call this before any callback that
     * uses these members.
     */
    override fun initView() {
        withViewContext {
            setupSecureWindowFlag()
            setupToolbar()
            setupValidationManagers()
            setupViews()
            setupListeners()
            createProgressDialog()
        }
    }

    override fun showLoginBlockedDialog(loginBlockedErrorCode: Int?) {
        withViewContext {
            val alertDialogBuilder = AlertDialog.Builder(activity)

            ErrorDialogBuilder(alertDialogBuilder)
                .setErrorCode(loginBlockedErrorCode)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    dialog.cancel()
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun tryToAuthenticateWithGoogle() {
        withViewContext {
            // Only launches if initSSO has created the client; the result comes back through
            // googleSignInLauncher to onGoogleSignInResult.
            googleSignInClient?.let {
                googleSignInLauncher.launch(it.signInIntent)
            }
        }
    }

    override fun tryToAuthenticateWithApple() {
        withViewContext { ssoAuthManager?.authenticateWithApple() }
    }

    override fun makeGoogleClientSignedOut() {
        withViewContext { googleSignInClient?.signOut() }
    }

    override fun makeFirebaseAuthManagerSignedOut() {
        withViewContext { ssoAuthManager?.signOut() }
    }

    override fun showRequireTwoFactorVerificationScreen(email: String, encodedPasswordHex: String) {
        withViewContext {
            // The two trailing arguments are passed as null. The screen's answer returns through
            // the loginRequireTwoFactorCodeResultKey observer registered in onViewCreated.
            val direction = LoginFragmentDirections.actionLoginToLoginRequireTwoFactorCode(
                email,
                encodedPasswordHex,
                null,
                null
            )
            findNavController().navigate(direction)
        }
    }

    private fun finishFlow() {
        // Finishing waits until the fragment is started, so a call made while stopped takes effect
        // only after it resumes.
        lifecycleScope.launchWhenStarted { finishWithResult(Activity.RESULT_CANCELED) }
    }

    override fun showResetPasswordDialog(email: String) {
        withViewContext {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            // Held in a var so the dismiss listener can drop the reference when the dialog closes.
            var dialogBinding: ResetPasswordBinding? =
                ResetPasswordBinding.inflate(LayoutInflater.from(activity))
            dialogBinding?.let { resetPasswordBinding ->
                resetPasswordBinding.editTextEmail.setText(email)
                resetPasswordBinding.editTextEmail.setHint(R.string.email_hint)

                val alertDialog = alertDialogBuilder
                    .setTitle(R.string.reset_password_dialog_title)
                    .setMessage(R.string.reset_password_dialog_message)
                    .setView(resetPasswordBinding.root)
                    .setPositiveButton(R.string.ok, null)
                    .setNegativeButton(R.string.cancel, null)
                    .create()

                // The positive button's listener is replaced after show(). This stops it from
                // closing the dialog on every click, so an invalid email keeps the dialog open
                // with an error.
                alertDialog.show()
                alertDialog
                    .getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        // A new InputValidator is built for the dialog's own field, so errors show
                        // there and not on the login field.
                        if (validateEmailField(InputValidator(resetPasswordBinding.editTextEmail))) {
                            val resetPasswordEmail =
                                resetPasswordBinding.editTextEmail.text.toString().trim { it <= ' ' }
                            presenter.onResetPasswordEmailTyped(resetPasswordEmail)
                            alertDialog.dismiss()
                        }
                    }

                // Release the dialog binding once the dialog is dismissed.
                alertDialog.setOnDismissListener {
                    dialogBinding = null
                }
            }
        }
    }

    override fun updateEmailField(email: String) {
        withViewContext {
            // The field is enabled again first, because updateInputFieldsEnabling may have turned
            // it off; setText also fires the text watcher, so the presenter receives onEmailEdited
            // with this value.
            binding.editTextLogin.isEnabled = true
            binding.editTextLogin.setText(email)
        }
    }

    override fun showResetPasswordLinkSuccessfullySent() {
        withViewContext { showInfoSnackBar(getString(R.string.toast_password_reset_instructions)) }
    }

    /**
     * The parameter shadows the field, so the assignment at the end writes through this@Login to
     * update the state that the login button reads.
     */
    override fun showLoginState(loginState: AuthResult) {
        withViewContext {
            if (loginState == AuthResult.Success.instance) {
                binding.passwordInputLayout.visibility = View.GONE
                binding.buttonForgotPassword.visibility = View.GONE
                // beginDelayedTransition animates the visibility changes that follow it, so it
                // must come before them. It relies on the fragment's root view being a ViewGroup.
                TransitionManager.beginDelayedTransition(view as ViewGroup)
                binding.ssoButtonsSection.visibility = View.VISIBLE
                binding.loginButton.setText(R.string.continue_with_email_title)
                binding.actionBar.toolbarTitle.text = getString(R.string.log_in)
                // Clearing the text also triggers onEmailEdited with an empty string.
                binding.editTextLogin.setText("")
                binding.editTextLogin.error = null
            } else if (loginState == AuthResult.Error.instance) {
                binding.ssoButtonsSection.visibility = View.GONE
                TransitionManager.beginDelayedTransition(view as ViewGroup)
                binding.passwordInputLayout.visibility = View.VISIBLE
                binding.buttonForgotPassword.visibility = View.VISIBLE

                binding.loginButton.setText(R.string.continue_title)
            } else if (loginState == AuthResult.Cancel.instance) {
                binding.ssoButtonsSection.visibility = View.GONE
                TransitionManager.beginDelayedTransition(view as ViewGroup)

                binding.loginButton.setText(R.string.continue_title)
                binding.actionBar.toolbarTitle.text = getString(R.string.log_in_with_esso)
            }
            this@Login.loginState = loginState
        }
    }

    override fun showSsoDomainSignInScreen(ssoDomainToken: String, requestCode: Int, flag: Boolean) {
        withViewContext {
            val navController = findNavController()
            (navController.graph.findNode(R.id.single_sign_on_flow) as? NavGraph)?.let { navGraph ->
                navGraph.startDestination = R.id.singleSignOnSignIn
            }
            val navAction = LoginFragmentDirections.actionLoginToSingleSignOnFlow().actionId
            // The domain token goes in the third slot and the firebase token is null;
            // showSingleSignOnSignInScreen fills them the other way round.
            val ssoArgs = SsoSignInArgs.Builder("", null, ssoDomainToken, requestCode)
                .setFlag(flag)
                .build()

            // Navigates by action id with a hand-built bundle, so the arguments are the ones built
            // here rather than ones from the generated directions object.
            navController.navigate(navAction, ssoArgs.toBundle())
        }
    }

    override fun showSingleSignOnSignUpScreen(
        email: String,
        firebaseToken: String,
        requestCode: Int,
        origin: Int,
        flag: Boolean
    ) {
        withViewContext {
            val navController = findNavController()
            (navController.graph.findNode(R.id.single_sign_on_flow) as? NavGraph)?.let { navGraph ->
                navGraph.startDestination = R.id.passphraseExplanation
            }
            val navAction = LoginFragmentDirections.actionLoginToSingleSignOnFlow().actionId
            val ssoArgs = SsoSignUpArgs.Builder(
                email,
                firebaseToken,
                requestCode,
                origin,
                flag
            ).build()

            navController.navigate(navAction, ssoArgs.toBundle())
        }
    }

    override fun initSSO() {
        withViewContext {
            // The presenter is handed to the manager, so sign-in callbacks from it go straight to
            // the presenter.
            ssoAuthManager = FirebaseAuthManager(
                requireActivity(),
                presenter
            )
            // Signs out of both Firebase and Google at start, so each login begins without a
            // cached account.
            ssoAuthManager?.signOut()
            googleSignInClient = ssoAuthManager?.getGoogleSignInClient()
            googleSignInClient?.signOut()
        }
    }

    override fun showSingleSignOnSignInScreen(firebaseToken: String, requestCode: Int, flag: Boolean) {
        withViewContext {
            val navController = findNavController()
            (navController.graph.findNode(R.id.single_sign_on_flow) as? NavGraph)?.let { navGraph ->
                navGraph.startDestination = R.id.singleSignOnSignIn
            }
            val navAction = LoginFragmentDirections.actionLoginToSingleSignOnFlow().actionId
            // Carries the firebase token with no domain token, unlike showSsoDomainSignInScreen.
            val ssoArgs = SsoSignInArgs.Builder("", firebaseToken, null, requestCode)
                .setFlag(flag)
                .build()

            navController.navigate(navAction, ssoArgs.toBundle())
        }
    }


    override fun showTeamRequestSetupScreen(authResponseModel: AuthResponseModel) {
        withViewContext {
            // The screen's answer returns through the team_setup_request_result_key observer
            // registered in onViewCreated.
            val action = LoginFragmentDirections.actionLoginToTeamSetupRequest(authResponseModel)
            findNavController().navigate(action)
        }
    }

    override fun showEnterpriseSsoWebView(url: String) {
        withViewContext {
            val intent = Intent(requireActivity(), EnterpriseSsoWebViewActivity::class.java)
            // The URL is passed as the "auth_url" extra; the activity's outcome is handled in
            // onSsoWebViewResult through the one_token and web_client_error_result_code extras.
            intent.putExtra("auth_url", url)
            ssoWebViewLauncher.launch(intent)
        }
    }

    override fun updateInputFieldsEnabling(enabled: Boolean) {
        withViewContext {
            // Applies to the email and password fields only; the buttons stay as they are, and
            // updateEmailField re-enables the email field again.
            binding.editTextLogin.isEnabled = enabled
            binding.editTextPassword.isEnabled = enabled
        }
    }

    companion object
}
