/*
 * Exercises the onboarding activity's navigation graph under Robolectric: the welcome carousel,
 * the pick-your-setup screen with its single and multiple options, the log-in detour, and the
 * success screens that finish the activity. Each test clicks views and idles the main looper so
 * navigation settles. Only then does it read the current destination, the result code or the
 * destination extra of a started PlaceholderActivity.
 */
package com.server.auditor.ssh.client.onboarding

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.PlaceholderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts from a freshly
     * created and idled activity.
     */
    private val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get().also { idle() }
    /**
     * A getter rather than a stored value, so each read asks the current primary navigation
     * fragment.
     */
    private val navController get() =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun startedPlaceholder(): String? = shadowOf(activity).nextStartedActivity
        ?.takeIf { it.component?.className == PlaceholderActivity::class.java.name }
        ?.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION)

    /** Log in opens the sign-in screen; back from it, then back once more. */
    private fun logInAndBackTwice() {
        click(R.id.login_button)
        assertEquals(R.id.login, navController.currentDestination!!.id)
        // Pops the login screen through the controller, then sends a system back from the screen
        // below it. From the welcome screen that back finishes the activity; from pick-your-setup
        // it returns to welcome.
        navController.popBackStack()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun welcomeCarouselLeadsOnAndBackFinishesNotInitiated() {
        val pager = activity.findViewById<ViewPager2>(R.id.welcome_carousel_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals("I'm new", activity.findViewById<android.widget.TextView>(R.id.next_button).text.toString())

        // The test expects a touch on the first page to turn the button into Next before it
        // advances the pager.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        pager.getChildAt(0).dispatchTouchEvent(down)
        assertEquals("Next", activity.findViewById<android.widget.TextView>(R.id.next_button).text.toString())
        click(R.id.next_button)
        // Advancing the looper clock by a second lets timed work, such as a smooth page scroll,
        // run before currentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, pager.currentItem)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, pager.currentItem)
        logInAndBackTwice()
        assertTrue(activity.isFinishing)
        assertEquals(OnboardingActivity.RESULT_NOT_INITIATED, shadowOf(activity).resultCode)
    }

    @Test
    fun skipOpensPickYourSetupWhereSingleGoesFreeAndMultipleToSignUp() {
        click(R.id.skip_button)
        assertEquals(R.id.pickYourSetup, navController.currentDestination!!.id)
        assertFalse(activity.findViewById<View>(R.id.continue_button).isEnabled)

        // Multiple leaves the graph for the registration placeholder while this activity stays on
        // pick-your-setup, so single can be chosen next.
        click(R.id.multiple)
        click(R.id.continue_button)
        assertEquals("Registration", startedPlaceholder())

        click(R.id.single)
        assertTrue(activity.findViewById<View>(R.id.pick_option_single_note).visibility == View.VISIBLE)
        click(R.id.continue_button)
        assertEquals(R.id.freeSuccessScreenOption, navController.currentDestination!!.id)

        click(R.id.learn_more_link)
        assertEquals(R.id.termiusProPlanOverviewToSignUp, navController.currentDestination!!.id)
        navController.popBackStack()
        idle()
        // Back on the free success screen after the plan overview is popped, the action button
        // finishes the activity with RESULT_OK.
        click(R.id.action_button)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun pickYourSetupLogsInOrGoesBack() {
        click(R.id.skip_button)
        logInAndBackTwice()
        assertEquals(R.id.welcomeScreen, navController.currentDestination!!.id)
    }

    @Test
    fun proTrialSuccessFinishesWithItsResult() {
        navController.navigate(R.id.proTrialAccountSuccessfullyRegisteredScreen)
        idle()
        click(R.id.action_button)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
