/*
 * Drives the master-password flow of FragmentNavigationContainerActivity against a local backend
 * holding one signed-in account. The right password ends the activity with result code 191. A
 * wrong one shows the field error, and a confirmed forgot-password request reaches the backend. A
 * confirmed logout clears the API key and returns to the router. Each test starts its own backend
 * and closes it afterwards.
 */
package com.server.auditor.ssh.client.navigation

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MasterPasswordTest {

    private lateinit var backend: BackendServer
    private lateinit var activity: FragmentNavigationContainerActivity

    @Before
    fun start() {
        backend = connectedBackend()
        // The e-mail extra names the signed-in account; the screen shows it in its e-mail field,
        // which the first test checks.
        val account = signIn(backend.addAccount("ann@example.com", "s3cret"))
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentNavigationContainerActivity::class.java)
            .setAction("masterPasswordFlow").putExtra("email", account.email)
        activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
        idle()
    }

    @After
    fun stop() = backend.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Taps confirm, types the password, then taps confirm again. click idles the looper after each
     * tap, so the screen's posted work runs before the next step.
     */
    private fun submit(password: String) {
        click(R.id.confirm_button)
        activity.findViewById<EditText>(R.id.master_password_input_field).setText(password)
        click(R.id.confirm_button)
    }

    @Test
    fun theRightPasswordFinishesWith191() {
        assertEquals("ann@example.com", activity.findViewById<EditText>(R.id.email_input_field).text.toString())
        submit("s3cret")
        // The answer comes from the backend asynchronously, so the looper is polled for up to five
        // seconds rather than idled once.
        awaitUntil { activity.isFinishing }
        assertEquals(191, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndForgotPasswordSendsTheLink() {
        submit("nope")
        val field = activity.findViewById<EditText>(R.id.master_password_input_field)
        awaitUntil { field.error != null }
        assertEquals("Incorrect password", field.error.toString())

        click(R.id.forgot_password_button)
        // getLatestAlertDialog gives the last android.app.AlertDialog shown; its positive button
        // confirms the reset request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { backend.resetRequests.isNotEmpty() }
        // Exactly one entry, so one confirmation sends one reset request for the shown address.
        assertEquals(listOf("ann@example.com"), backend.resetRequests)
    }

    @Test
    fun logoutAfterConfirmationSignsTheAccountOut() {
        click(R.id.logout_button)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // A confirmed logout clears the stored API key and starts the router again.
        assertNull(AppContainer.getInstance().apiKey)
        assertEquals(NavigationRouterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
