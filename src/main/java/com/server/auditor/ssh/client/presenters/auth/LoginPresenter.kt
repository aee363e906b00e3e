/*
 * Runs the sign-in screen's e-mail and password login against the backend, plus the password-reset
 * request. Text edits only store the trimmed e-mail and the password bytes. The SSO-provider
 * button then runs signIn, which sends both on the IO dispatcher through the shared call helper
 * and maps the response to a view command. A success body, a team-setup result and a two-factor
 * result all go through signedIn, which stores the API key and closes the screen. Google results
 * and the Firebase callback only report that sign-in is unavailable.
 */
package com.server.auditor.ssh.client.presenters.auth

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.auth.AuthResult
import com.server.auditor.ssh.client.contracts.auth.Login2faAuthResponseModel
import com.server.auditor.ssh.client.contracts.auth.LoginView
import com.server.auditor.ssh.client.firebase.FirebaseAuthManager
import com.server.auditor.ssh.client.presenters.teamtrial.errorResponse
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Sign-in: the e-mail first, then the password, checked by the backend; a signed-in account keeps
 * its API key. Enterprise SSO, Google and Apple sign-in are not available to this app.
 */
class LoginPresenter(
    private val mode: Int,
    email: String?,
    private val flag: Boolean,
) : MvpPresenter<LoginView>(), FirebaseAuthManager.Callback {

    /**
     * Source of the REST client factory used by call and the holder of the signed-in API key.
     */
    private val appContainer = AppContainer.getInstance()
    /**
     * A null e-mail from the caller becomes empty, so onFirstViewAttach leaves the field alone.
     */
    private var email = email.orEmpty()
    /**
     * Stays empty until onContinueWithEmailClicked stores bytes, so an earlier signIn sends an
     * empty password.
     */
    private var password = ByteArray(0)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.initSSO()
        if (email.isNotEmpty()) viewState.updateEmailField(email)
        viewState.showLoginState(AuthResult.Success.instance)
    }

    fun onEmailEdited(email: String) {
        // Stored trimmed, so the login request and the reset dialog never carry surrounding
        // spaces.
        this.email = email.trim()
    }

    fun onContinuePasswordLessButtonClicked() = viewState.showLoginState(AuthResult.Error.instance)

    fun onLoginFlowStarted() = viewState.showLoginState(AuthResult.Cancel.instance)

    fun onContinueWithEmailClicked(password: ByteArray) {
        this.password = password
    }

    /**
     * The only caller of signIn, which uses whatever e-mail and password were stored last.
     */
    fun onContinueWithSsoProviderButtonClicked() = signIn()

    /** Enterprise SSO: the backend knows no enterprise account. */
    fun onMaybeLaterClicked() = viewState.showEnterpriseUserNotExist()

    fun onForgotPasswordButtonClicked() = viewState.showResetPasswordDialog(email)

    fun onResetPasswordEmailTyped(email: String) {
        // Uses the e-mail typed in the dialog, not the stored one; the dialog closes before the
        // outcome is shown.
        presenterScope.launch {
            viewState.showProgressDialog()
            val response = call { resetPassword(SyncRestInterface.ResetPasswordRequest(email)) }
            viewState.hideProgressDialog()
            when {
                response == null -> viewState.showNetworkError()
                response.isSuccessful -> viewState.showResetPasswordLinkSuccessfullySent()
                else -> viewState.showEmailFieldError(errorMessage(response))
            }
        }
    }

    fun onContinueWithPrimaryGoogleSsoProviderClicked() = viewState.startGoogleSignOnProcess(null)

    fun onContinueWithSecondGoogleSsoProviderClicked() = viewState.tryToAuthenticateWithApple()

    /**
     * Every Google result, with or without data, ends in the same unavailable message.
     */
    fun onGoogleSsoActivityResult(data: android.content.Intent?) = onSignInUnavailable()

    override fun onSignInUnavailable() {
        viewState.showErrorSnackBar(TermiusApplication.getTermiusAppContext().getString(R.string.sso_sign_in_unavailable))
    }

    fun onEnterpriseSsoWebLoginCompleted(token: String) = viewState.showEnterpriseUserNotExist()

    fun onEnterpriseSsoWebLoginError(errorCode: Int?) = viewState.showUnexpectedError()

    fun onTeamSetupResult(data: AuthResponseModel) = signedIn(data)

    fun onTwoFactorResult(data: Login2faAuthResponseModel) = signedIn(data)

    fun onBackPressed() = viewState.navigateUp()

    private fun signIn() {
        // Decoded before the coroutine starts, so the request and the two-factor screen get the
        // same string.
        val hexPassword = String(password, Charsets.US_ASCII)
        presenterScope.launch {
            viewState.showProgressDialog()
            viewState.updateInputFieldsEnabling(false)
            val response = call { login(SyncRestInterface.LoginRequest(email, hexPassword)) }
            viewState.hideProgressDialog()
            viewState.updateInputFieldsEnabling(true)
            // Retrofit leaves the body null for error responses, so only a 2xx response can reach
            // signedIn.
            val body = response?.body()
            when {
                response == null -> viewState.showNetworkError()
                // A 2xx response with no body matches neither 403 nor 401 and falls through to the
                // unexpected-error case.
                response.isSuccessful && body != null -> signedIn(body)
                response.code() == HttpURLConnection.HTTP_FORBIDDEN ->
                    viewState.showRequireTwoFactorVerificationScreen(email, hexPassword)
                response.code() == HttpURLConnection.HTTP_UNAUTHORIZED ->
                    viewState.showInvalidCredentialsError(errorMessage(response))
                else -> viewState.showUnexpectedError()
            }
        }
    }

    private fun signedIn(data: AuthResponseModel) {
        // Only the username and API key are kept from the response.
        appContainer.apiKey = ApiKey(data.username, data.apiKey)
        viewState.finishWithSuccess()
    }

    /**
     * HTTP errors come back as unsuccessful responses, and an IOException becomes null, which
     * callers treat as a network error. Any other exception is not caught here.
     */
    private suspend fun <T> call(request: suspend SyncRestInterface.() -> Response<T>): Response<T>? =
        withContext(Dispatchers.IO) {
            try {
                appContainer.restApiClientFactory.authRestInterface.request()
            } catch (e: IOException) {
                null
            }
        }

    /**
     * Uses the backend's error text when the body parses, otherwise the generic login error
     * string.
     */
    private fun errorMessage(response: Response<*>): String {
        return response.errorResponse()?.error
            ?: TermiusApplication.getTermiusAppContext().getString(R.string.login_registration_unexpected_error)
    }
}
