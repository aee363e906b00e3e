/*
 * Robolectric tests of LoginActivity against a BackendServer that holds one account. Each test
 * gets a fresh backend and login screen. enter fills the two-step form: it types the e-mail and
 * clicks login_button, checks that the password layout appeared, then types the password and
 * clicks again. Results are read from the activity result, AppContainer's apiKey, field errors and
 * the backend's recorded reset requests.
 */
package com.server.auditor.ssh.client.navigation.auth

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.awaitUntil
import com.server.auditor.ssh.client.navigation.connectedBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var backend: BackendServer
    private lateinit var activity: LoginActivity

    @Before
    fun start() {
        backend = connectedBackend()
        backend.addAccount("ann@example.com", "s3cret")
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Idling after setup runs posted startup work before the first click.
        idle()
    }

    @After
    fun stop() = backend.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun field(id: Int) = activity.findViewById<EditText>(id)

    private fun enter(email: String, password: String) {
        field(R.id.editTextLogin).setText(email)
        activity.findViewById<View>(R.id.login_button).performClick()
        idle()
        // If this fails, the e-mail step did not advance to the password step.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.passwordInputLayout).visibility)
        field(R.id.editTextPassword).setText(password)
        activity.findViewById<View>(R.id.login_button).performClick()
        idle()
    }

    @Test
    fun theAccountsPasswordSignsInAndFinishesWithResultOne() {
        enter("ann@example.com", "s3cret")
        // Sign-in finishes asynchronously, so finishing is waited for before the result code 1 and
        // the stored username are checked.
        awaitUntil { activity.isFinishing }
        assertEquals(1, shadowOf(activity).resultCode)
        assertEquals("ann@example.com", AppContainer.getInstance().apiKey.username)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndAnInvalidEmailIsRefused() {
        enter("ann@example.com", "wrong")
        awaitUntil { field(R.id.editTextLogin).error != null }
        assertEquals("Incorrect e-mail or password.", field(R.id.editTextLogin).error.toString())
        // A rejected password stores no apiKey.
        assertNull(AppContainer.getInstance().apiKey)

        field(R.id.editTextLogin).setText("not-an-email")
        field(R.id.editTextPassword).setText("s3cret")
        activity.findViewById<View>(R.id.login_button).performClick()
        idle()
        // The malformed e-mail replaces the earlier error, and the typed password is kept.
        assertEquals("Incorrect format", field(R.id.editTextLogin).error.toString())
        assertEquals("s3cret", field(R.id.editTextPassword).text.toString())
    }

    @Test
    fun forgotPasswordSendsTheResetLink() {
        enter("ann@example.com", "wrong")
        awaitUntil { field(R.id.editTextLogin).error != null }
        activity.findViewById<View>(R.id.buttonForgotPassword).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The reset dialog is prefilled with the e-mail typed in the form.
        assertEquals("ann@example.com", dialog.findViewById<EditText>(R.id.email_input_field).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The reset request reaches the backend asynchronously, and the backend records it by
        // e-mail.
        awaitUntil { backend.resetRequests.isNotEmpty() }
        assertEquals(listOf("ann@example.com"), backend.resetRequests)
    }

    @Test
    fun backFinishesTheFlowCancelled() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
