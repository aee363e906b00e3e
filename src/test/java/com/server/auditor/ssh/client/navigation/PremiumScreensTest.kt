/*
 * Robolectric tests of the premium screens: the premium features list started through
 * startWithFeature, and ProTrialExpiredActivity with its navigation graph. A BackendServer holds
 * one account whose trial plan ended an hour before the test. The test without sign-in sees the
 * free-trial offer that leads to registration, and signed-in tests see the plans offer. The after
 * hook passes two nulls to storeHolds and closes the backend. State passes between screens and
 * tests through AppContainer, its insensitive key-value repository and the application's
 * trial-expired dialog flag.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.billing.storeHolds
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.presenters.premium.trial.ProTrialExpiredViewModel
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumScreensTest {

    private lateinit var backend: BackendServer
    private lateinit var account: BackendServer.Account

    @Before
    fun startBackend() {
        backend = connectedBackend()
        account = backend.addAccount("ann@example.com", "s3cret")
        account.plan = "trial"
        // 3_600_000 ms is one hour, so the trial ends an hour before the test runs.
        account.planExpiresAt = System.currentTimeMillis() - 3_600_000L
    }

    @After
    fun stopBackend() {
        // storeHolds is reset with nulls so the billing state here does not reach later tests.
        storeHolds(null, null)
        backend.close()
    }

    /**
     * Starts the list the way a screen would. A PlaceholderActivity caller calls startWithFeature
     * with feature 7, and the intent it started is replayed into a new activity, so the list gets
     * the real extras.
     */
    private fun featuresList(): TermiusPremiumFeaturesListActivity {
        val caller = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        TermiusPremiumFeaturesListActivity.startWithFeature(caller, 7)
        return Robolectric.buildActivity(TermiusPremiumFeaturesListActivity::class.java,
            shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun withNoAccountTheFeaturesOfferTheTrialThroughRegistration() {
        val activity = featuresList()
        assertEquals("Try Pro for free", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.features_list).adapter!!.itemCount)

        activity.findViewById<TextView>(R.id.try_for_free_button).performClick()
        val registration = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, registration.component!!.className)
        assertEquals(LoginActivity.REGISTRATION_FLOW_ACTION, registration.action)
        // The registration intent asks for a trial account and carries feature 7, the value passed
        // to startWithFeature.
        assertTrue(registration.getBooleanExtra("needTrialAccount", false))
        assertEquals(7, registration.getIntExtra("requestFeature", 0))
    }

    @Test
    fun anEndedTrialIsOfferedThePlansAndBuyingIsAnsweredUnpaid() {
        signIn(account)
        // The router is only set up, not kept. Its setup fetches the account, after which
        // isPremium turns true even though the trial has ended.
        Robolectric.buildActivity(NavigationRouterActivity::class.java).setup() // learns the plan
        awaitUntil { AppContainer.getInstance().isPremium }
        val activity = featuresList()
        assertEquals("Subscribe to Pro", activity.findViewById<TextView>(R.id.title_text).text.toString())
        // The action bar title changes later than the button title, so it is waited for.
        awaitUntil { activity.supportActionBar!!.title == "Your Pro plan has expired" }

        activity.findViewById<TextView>(R.id.yearly_subscription_button).performClick()
        activity.findViewById<TextView>(R.id.monthly_subscription_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After both buttons and an idle looper, nothing has been started and the screen stays
        // open.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theProTrialExpiredScreenOpensItsFlowAndMarksThePromoShownOnceTheAccountIsFetched() {
        signIn(account)
        val caller = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        // Uses the same caller-and-replay pattern as featuresList, with PRO_TRIAL_EXPIRED as the
        // plan source.
        ProTrialExpiredActivity.start(caller, AnalyticsEvents.ChoosePlanSource.PRO_TRIAL_EXPIRED)
        val controller = Robolectric.buildActivity(ProTrialExpiredActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
        // The NavHostFragment in main_content starts at proTrialExpiredPlanOverview and gets the
        // source enum's name as its choosePlanSource argument.
        assertEquals(R.id.proTrialExpiredPlanOverview, host.navController.currentDestination!!.id)
        assertEquals("PRO_TRIAL_EXPIRED", host.navController.currentBackStackEntry!!.arguments!!.getString("choosePlanSource"))
        // while it is open no trial-expired dialog opens over it
        assertTrue(TermiusApplication.isTrialExpiredDialogShown())
        // The promo flag is written only once the account fetch completes, so it is waited for.
        awaitUntil { prefs().getBoolean(ProTrialExpiredViewModel.PROMO_SHOWN_KEY, false) }
        // Taking the lifecycle down to destroy is what clears the dialog-shown flag checked next.
        controller.pause().stop().destroy()
        assertFalse(TermiusApplication.isTrialExpiredDialogShown())
    }

    @Test
    fun aRefusedAccountFetchLetsThePromoShowAgain() {
        // The flag starts true, so the wait below can end only if the screen writes false.
        prefs().edit().putBoolean(ProTrialExpiredViewModel.PROMO_SHOWN_KEY, true).commit()
        // The API key has the account's e-mail but a wrong key, so the backend refuses the account
        // fetch.
        AppContainer.getInstance().apiKey = ApiKey(account.email, "not-the-key")
        val caller = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        ProTrialExpiredActivity.start(caller, AnalyticsEvents.ChoosePlanSource.PRO_TRIAL_EXPIRED)
        Robolectric.buildActivity(ProTrialExpiredActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // The default of true means a missing key keeps the wait going; only an explicit false
        // ends it.
        awaitUntil { !prefs().getBoolean(ProTrialExpiredViewModel.PROMO_SHOWN_KEY, true) }
    }

    private fun prefs() = AppContainer.getInstance().insensitiveKeyValueRepository
}
