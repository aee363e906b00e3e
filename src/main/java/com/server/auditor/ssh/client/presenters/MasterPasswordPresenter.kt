/*
 * Asks for the password of the given email's account and requests its security token. The
 * presenter keeps the entered password and starts the request through MasterPasswordInteractor on
 * presenterScope. It turns each result callback into a view call, hiding the progress dialog
 * first. It also sends a password reset request on the IO dispatcher and maps its outcome. Logout,
 * two-factor and enterprise sign-in results are forwarded to the view; an enterprise sign-in that
 * succeeds still gets the no-such-user message.
 */
package com.server.auditor.ssh.client.presenters

import com.google.gson.Gson
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.interactor.MasterPasswordInteractor
import com.server.auditor.ssh.client.contracts.auth.Login2faAuthResponseModel
import com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository
import com.server.auditor.ssh.client.domain.securitytoken.ObtainSecurityTokenInteractor
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import com.server.auditor.ssh.client.utils.HexCodec
import com.server.auditor.ssh.client.views.IMasterPasswordView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import java.io.IOException

/**
 * The signed-in account's password asked again: its security token is requested from the backend.
 * The screen hands the password over hex-encoded; the token request gets its bytes.
 */
class MasterPasswordPresenter(private val email: String) : MvpPresenter<IMasterPasswordView>(),
    MasterPasswordInteractor.SecurityTokenCallback {

    private val appContainer = AppContainer.getInstance()
    private val securityTokenApi = SecurityTokenApiRepository(appContainer.restApiClientFactory, Dispatchers.IO, Gson())
    /**
     * The presenter passes itself as the callback, so the interactor's results come back through
     * the onSecurityToken methods below.
     */
    private val interactor = MasterPasswordInteractor(
        securityTokenApi,
        ObtainSecurityTokenInteractor(securityTokenApi),
        AppStorage(appContainer.keyValueStorage),
        this
    )
    /**
     * Holds the hex text as ASCII bytes until Continue is pressed; it stays empty until the first
     * onPasswordEntered.
     */
    private var passwordHex = ByteArray(0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.updateEmailField(email)
        viewState.showContinueWithEmailUI(true)
    }

    fun onContinueWithEmailClicked() = viewState.showContinueWithEmailUI(false)

    /** Enterprise SSO: the backend knows no enterprise account. */
    fun onSignInWithEnterpriseClicked() = viewState.showEnterpriseUserNotExist()

    fun onPasswordEntered(passwordHex: ByteArray) {
        this.passwordHex = passwordHex
    }

    fun onContinueWithPasswordClicked() {
        // The stored bytes are read as US-ASCII hex text and turned back into raw bytes: two hex
        // characters make one byte, so six characters give three bytes.
        val password = HexCodec.hexToBytes(String(passwordHex, Charsets.US_ASCII))
        viewState.showProgressDialog()
        // Each result callback below hides the progress dialog shown above before showing its
        // outcome.
        presenterScope.launch { interactor.requestSecurityToken(password, email) }
    }

    override fun onSecurityTokenSuccess() {
        viewState.hideProgressDialog()
        viewState.finishFlowWithSuccess()
    }

    override fun onSecurityTokenFailed() {
        viewState.hideProgressDialog()
        viewState.showUnexpectedError()
    }

    override fun onSecurityTokenInvalidPassword() {
        viewState.hideProgressDialog()
        viewState.showInvalidPasswordError(string(R.string.error_invalid_password))
    }

    override fun onSecurityTokenNetworkError() {
        viewState.hideProgressDialog()
        viewState.showNetworkError()
    }

    override fun onSecurityTokenIsBlocked(timeToUnblock: Int?) {
        viewState.hideProgressDialog()
        // timeToUnblock may be null and is passed on unchanged.
        viewState.showLoginIsBlocked(timeToUnblock)
    }

    override fun onSecurityTokenMinimalVersionError() {
        viewState.hideProgressDialog()
        viewState.showErrorSnackBar(string(R.string.app_outdated_error))
    }

    fun onForgotPasswordClicked() = viewState.showResetPasswordPopupDialog(email)

    fun onResetPasswordConfirmed() {
        presenterScope.launch {
            // The reset call runs on the IO dispatcher; an IOException becomes null, so a network
            // failure is told apart from a response that is not successful.
            val sent = withContext(Dispatchers.IO) {
                try {
                    appContainer.restApiClientFactory.authRestInterface
                        .resetPassword(SyncRestInterface.ResetPasswordRequest(email)).isSuccessful
                } catch (e: IOException) {
                    null
                }
            }
            // null means the network failed, true means the instructions were sent, and false
            // means the server did not accept the request.
            when (sent) {
                null -> viewState.showNetworkError()
                true -> viewState.showPasswordResetInstructionMessage()
                false -> viewState.showUnexpectedError()
            }
        }
    }

    fun onLogoutClicked() = viewState.showLogoutConfirmation()

    fun onLogoutConfirmed() = viewState.makeLogout()

    /**
     * The two-factor result is not read; reaching this call counts as success.
     */
    fun onTwoFactorResult(result: Login2faAuthResponseModel) = viewState.finishFlowWithSuccess()

    fun onEnterpriseSsoSuccess(token: String) = viewState.showEnterpriseUserNotExist()

    fun onEnterpriseSsoError(errorCode: Int?) = viewState.showUnexpectedError()

    /**
     * Back leaves the flow without a token, just as finishFlow does after a failure.
     */
    fun onBackPressed() = viewState.finishFlow()

    private fun string(id: Int) = TermiusApplication.getTermiusAppContext().getString(id)
}
