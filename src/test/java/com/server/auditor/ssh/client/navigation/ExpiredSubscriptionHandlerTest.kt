/*
 * Checks handleExpiredSubscription against plans written straight into the app's key-value store.
 * An expired trial gets the pro trial dialog and an expired team trial gets the team trial dialog.
 * An expired team-owner plan starts the team expired screen and finishes the activity. An active
 * pro plan, or an expired one whose trial promo was already shown, gets nothing and a false
 * result. Each case builds a fresh PlaceholderActivity through activityWithPlan, so no case sees
 * the dialog or flag state of another.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl
import com.server.auditor.ssh.client.fragments.premium.trial.ProTrialExpiredDialog
import com.server.auditor.ssh.client.fragments.team.trial.TeamTrialExpiredDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpiredSubscriptionHandlerTest {

    /**
     * Clears the application's trial-dialog flag and commits the plan before the activity is
     * built. Each case therefore starts from the same flag, and the plan is already stored when
     * the activity sets up. commit() writes synchronously, unlike apply(), so the stored values
     * are in place before the activity reads them.
     */
    private fun activityWithPlan(plan: String, expired: Boolean, promoShown: Boolean = false): PlaceholderActivity {
        TermiusApplication.setTrialExpiredDialogShown(false)
        AppContainer.getInstance().insensitiveKeyValueRepository.edit()
            .putString(UserAccountInteractorImpl.PLAN_TYPE_KEY, plan)
            .putBoolean(UserAccountInteractorImpl.PLAN_EXPIRED_KEY, expired)
            .putBoolean("IS_TRIAL_PROMO_SHOWED", promoShown)
            .commit()
        return Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
    }

    /**
     * DialogFragment.show only schedules a fragment transaction, so the looper is idled first. The
     * result is the first dialog fragment attached, or null when none is.
     */
    private fun PlaceholderActivity.shownDialog(): DialogFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
    }

    @Test
    fun endedPlansGetTheirDialogOrScreenOnce() {
        val trial = activityWithPlan(UserAccountInteractorImpl.TRIAL, expired = true)
        assertTrue(handleExpiredSubscription(trial))
        assertTrue(trial.shownDialog() is ProTrialExpiredDialog)
        // while it is open, asking again opens no second one
        assertTrue(handleExpiredSubscription(trial))
        shadowOf(Looper.getMainLooper()).idle()
        // Counted after idling, so a second show, which would commit asynchronously, would already
        // be included here.
        assertEquals(1, trial.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().size)

        val teamTrial = activityWithPlan(UserAccountInteractorImpl.TEAM_TRIAL, expired = true)
        assertTrue(handleExpiredSubscription(teamTrial))
        assertTrue(teamTrial.shownDialog() is TeamTrialExpiredDialog)

        val team = activityWithPlan(UserAccountInteractorImpl.TEAM_OWNER, expired = true)
        assertTrue(handleExpiredSubscription(team))
        assertEquals(TeamSubscriptionExpiredActivity::class.java.name,
            shadowOf(team).nextStartedActivity.component!!.className)
        // The team-owner case both starts the expired screen and finishes the activity it was
        // given.
        assertTrue(team.isFinishing)
    }

    @Test
    fun buyOnTheTeamTrialEndedDialogOpensTheTeamTrialExpiresFlow() {
        // a user's finger: in touch mode no button holds the focus that would raise it over the others
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = activityWithPlan(UserAccountInteractorImpl.TEAM_TRIAL, expired = true)
        handleExpiredSubscription(activity)
        val window = activity.shownDialog()!!.requireDialog().window!!.decorView
        val buy = window.findViewById<View>(R.id.buy_now_button)
        // getLocationInWindow gives the button's top-left corner in the dialog window, and half
        // the size is added to reach the centre. For example, a button at (40, 600) sized 200×48
        // is tapped at (140, 624).
        val at = IntArray(2).also { buy.getLocationInWindow(it) }
        val x = at[0] + buy.width / 2f
        val y = at[1] + buy.height / 2f
        // a tap where Buy is drawn: a view laid over it would take the tap instead
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, form a tap. Sent to the decor view, the
        // window's hierarchy routes it to whichever view lies under that point. The last argument
        // is the meta state: no modifier keys.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("teamTrialExpires", next?.action)
        assertEquals(FragmentNavigationContainerActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun activePlansAndAnAlreadyShownPromoGetNothing() {
        // An expired plan alone does not bring the promo back once IS_TRIAL_PROMO_SHOWED is true.
        val shown = activityWithPlan(UserAccountInteractorImpl.PRO, expired = true, promoShown = true)
        assertFalse(handleExpiredSubscription(shown))
        assertNull(shown.shownDialog())

        val active = activityWithPlan(UserAccountInteractorImpl.PRO, expired = false)
        assertFalse(handleExpiredSubscription(active))
        assertNull(active.shownDialog())
        assertNull(shadowOf(active).nextStartedActivity)
    }
}
