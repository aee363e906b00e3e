/*
 * Tests the account screen opened from the launcher drawer, against a local BackendServer signed
 * in as a trial user with two-factor on. Each test waits for the "Pro trial" title before acting.
 * The tests then click through sync, reload, two-factor, e-mail, password, the account page,
 * buying, restore and logout, checking shown texts, started intents and stored state. storeHolds
 * sets what the store already holds; it is reset after every test, and the server is closed at the
 * same time.
 */
package com.server.auditor.ssh.client.fragments.userprofile

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.billing.storeHolds
import com.server.auditor.ssh.client.billing.BillingStateViewModel
import com.server.auditor.ssh.client.interactors.profile.UserProfileInteractor
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.navigation.awaitUntil
import com.server.auditor.ssh.client.navigation.connectedBackend
import com.server.auditor.ssh.client.navigation.flowFromDrawer
import com.server.auditor.ssh.client.navigation.signIn
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
class AccountScreenTest {

    /**
     * Both are set in startBackend before every test, which is why they can be lateinit.
     */
    private lateinit var backend: BackendServer
    private lateinit var account: BackendServer.Account

    @Before
    fun startBackend() {
        backend = connectedBackend()
        account = signIn(backend.addAccount("ann@example.com", "s3cret"))
        account.plan = "trial"
        // Five days plus an hour, so the time that passes before the screen reads it still leaves
        // five whole days and the text reads "5 days left".
        account.planExpiresAt = System.currentTimeMillis() + 5 * DAY + HOUR
        // With two-factor on, the status reads Enabled and its row opens the disabling flow.
        account.twoFactorEnabled = true
    }

    @After
    fun stopBackend() {
        // Clearing the held purchase keeps one test's store state from reaching the next.
        storeHolds(null, null)
        backend.close()
    }

    /** The account screen, opened from the launcher's drawer. */
    private fun openAccountScreen(): AppCompatActivity {
        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java,
            flowFromDrawer(R.id.drawer_account)).setup().get()
        // The plan title appears once account data has loaded, and tests act only after that.
        awaitUntil { activity.findViewById<TextView>(R.id.premium_title).text.toString() == "Pro trial" }
        return activity
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun AppCompatActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null while no snackbar is on screen, which lets tests wait for one to appear.
     */
    private fun AppCompatActivity.snackbarText() =
        findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun showsTheAccountAndSyncsReloadsAndOpensTheAccountFlows() {
        val activity = openAccountScreen()
        assertEquals("5 days left", activity.text(R.id.textViewToday))
        assertEquals("Enabled", activity.text(R.id.user_2fa_status))
        assertEquals("Not verified", activity.text(R.id.verifyEmail))
        assertEquals("Not synced yet", activity.text(R.id.syncTimeTextView))

        activity.click(R.id.sync_now_layout)
        // Syncing replaces "Not synced yet" with a text starting "Last sync: ".
        awaitUntil { activity.text(R.id.syncTimeTextView).startsWith("Last sync: ") }

        // reload all asks whether keys and passwords come along; yes remembers it
        activity.click(R.id.reload_button)
        val reload = ShadowAlertDialog.getLatestAlertDialog()
        reload.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        reload.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The ticked box is stored under SYNC_KEYS_KEY.
        assertTrue(AppContainer.getInstance().insensitiveKeyValueRepository
            .getBoolean(UserProfileInteractor.SYNC_KEYS_KEY, false))
        // Waits for the reload's sync to end so it does not overlap the steps below.
        awaitUntil { AppContainer.getInstance().isSyncingLiveData.value == false }

        // 2FA is on, so the row opens its disabling flow; e-mail and password open theirs
        activity.click(R.id.user_2fa_layout_item)
        val twoFactor = shadowOf(activity).nextStartedActivity
        assertEquals(RequireTwoFactorAuthActivity::class.java.name, twoFactor.component!!.className)
        assertEquals("actionTwoFactorDisable", twoFactor.action)
        activity.click(R.id.buttonChangeUsername)
        assertEquals("changeEmailFeature", shadowOf(activity).nextStartedActivity.action)
        activity.click(R.id.buttonChangePassword)
        assertEquals("changePasswordFeature", shadowOf(activity).nextStartedActivity.action)

        // the account web page's address is a setting; with no browser it is shown in a dialog
        AppContainer.getInstance().appPreferences.edit().putString(AppContainer.ACCOUNT_PAGE_URL_KEY, backend.url).commit()
        activity.click(R.id.link_to_account)
        // The address is the configured page, then account/?email= and the signed-in e-mail.
        assertEquals("${backend.url}account/?email=ann@example.com",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun buyingIsAnsweredUnpaidAndRestoreFindsNothing() {
        val activity = openAccountScreen()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buy_subscription_layout).visibility)

        activity.click(R.id.monthly_subscription_button)
        activity.click(R.id.yearly_subscription_button)
        // Neither plan button starts another screen or marks a purchase, and the buy section stays
        // visible.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNotEquals(true, ViewModelProvider(activity)[BillingStateViewModel::class.java].subscriptionPurchased.value)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buy_subscription_layout).visibility)

        activity.click(R.id.restore_subscription)
        // Restore finds nothing, says so in a snackbar and leaves its button usable.
        awaitUntil { activity.snackbarText() != null }
        assertEquals("No subscription found", activity.snackbarText())
        assertTrue(activity.findViewById<View>(R.id.restore_subscription).isEnabled)
    }

    @Test
    fun aSubscriptionTheStoreHoldsIsNotBoughtAgain() {
        // The store already holds a yearly subscription under a token, so the yearly button
        // reports it instead of buying.
        storeHolds("token", "pro_yearly")
        val activity = openAccountScreen()
        activity.click(R.id.yearly_subscription_button)
        awaitUntil { activity.snackbarText() != null }
        assertEquals("You have already purchased a subscription", activity.snackbarText())
    }

    @Test
    fun logoutAsksFirstThenSignsOutAndReturnsToTheWelcomeFlow() {
        val activity = openAccountScreen()

        activity.click(R.id.buttonLogout)
        // Declining the dialog keeps the user signed in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(account.email, AppContainer.getInstance().apiKey!!.username)

        activity.click(R.id.buttonLogout)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming clears the API key and finishes the screen, which starts
        // NavigationRouterActivity.
        awaitUntil { activity.isFinishing }
        assertNull(AppContainer.getInstance().apiKey)
        val launcher = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationRouterActivity::class.java.name, launcher.component!!.className)
        // The router is started from that intent to show that it sends a signed-out user to
        // onboarding.
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java, launcher).setup().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(router).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutWithABiometricKeyOpensTheKeepKeysScreen() {
        // A key with a biometric alias makes a confirmed logout open the keep-keys screen while
        // the user stays signed in.
        AppInstance.getInstance().sshKeyDBAdapter.add(SshKeyDBModel("phone").apply { biometricAlias = "phone-key" })
        val activity = openAccountScreen()

        activity.click(R.id.buttonLogout)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("keepBiometricKeysOnLogoutFeature", shadowOf(activity).nextStartedActivity.action)
        assertEquals(account.email, AppContainer.getInstance().apiKey!!.username)
    }

    private companion object {
        /**
         * Milliseconds, used to set the plan's expiry relative to now.
         */
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
    }
}
