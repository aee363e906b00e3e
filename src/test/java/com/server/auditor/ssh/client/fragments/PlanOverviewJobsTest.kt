/*
 * Launches FragmentNavigationContainerActivity with one of two flow actions, the Pro overview or
 * the purchase overview, and checks what each shows and where its buttons lead. storeHolds seeds
 * the billing helper's static purchase fields, and the @After hook clears them, so a seeded
 * purchase reaches only the test that set it. The yearly discount calculation is checked directly
 * on the presenter.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Intent
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.billing.storeHolds
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.PlaceholderActivity
import com.server.auditor.ssh.client.presenters.AbstractPlanOverviewPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PlanOverviewJobsTest {

    /**
     * The fields are static, so without this reset a purchase would carry into later tests in the
     * same run.
     */
    @After
    fun unpaid() = storeHolds(null, null)

    /**
     * setup() drives the activity to resumed, and the idle then runs posted work, such as fragment
     * transactions, before any lookup.
     */
    private fun start(action: String): FragmentNavigationContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentNavigationContainerActivity::class.java)
            .setAction(action)
        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the view tree depth first. isShown drops views that are hidden themselves or sit under
     * a hidden parent, and buttons count because Button is a TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fails early if the comparison card is hidden, since its rows would then prove nothing.
     */
    private fun featureRows(activity: FragmentNavigationContainerActivity): RecyclerView {
        val card = activity.findViewById<View>(R.id.feature_comparing_card)
        assertTrue(card.isShown)
        return card.findViewById(R.id.features_comparison_recycler_view)
    }

    @Test
    fun proOverviewShowsTheProCardAndTheFeatureComparison() {
        val activity = start("termiusProOverviewFlow")

        val slide = activity.findViewById<View>(R.id.pro_plan_slide)
        assertTrue(slide.findViewById<View>(R.id.try_for_free_button).isShown)
        // The Pro overview offers the free trial, not the yearly purchase.
        assertFalse(slide.findViewById<View>(R.id.buy_yearly_button).isShown)
        val rows = featureRows(activity)
        assertEquals(8, rows.adapter!!.itemCount)
        val shown = texts(activity.window.decorView)
        assertTrue(shown.containsAll(listOf("Try Pro", "Terminal", "Starter", "SSH, Mosh and Telnet")))
        // Starter's ticks take the theme's text colour: 0 would leave them invisible
        val starterTicks = (0 until rows.childCount).mapNotNull {
            (rows.getChildAt(it).findViewById<ImageView?>(R.id.hobby_plan_type_availability)?.drawable?.colorFilter
                as? PorterDuffColorFilter)?.color
        }
        // all() on an empty list is true, so the non-empty check stops the test from passing when
        // no ticks are found.
        assertTrue(starterTicks.isNotEmpty() && starterTicks.all { it != 0 })
    }

    @Test
    fun tryForFreeOpensTheRegistrationPlaceholder() {
        val activity = start("termiusProOverviewFlow")

        activity.findViewById<View>(R.id.try_for_free_button).performClick()
        idle()

        // The click opens the registration placeholder activity.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PlaceholderActivity::class.java.name, next.component!!.className)
        assertEquals("registration", next.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION))
    }

    @Test
    fun closeAndBackFinishTheProOverview() {
        val closed = start("termiusProOverviewFlow")
        closed.findViewById<View>(R.id.action_bar_back_button).performClick()
        idle()
        assertTrue(closed.isFinishing)

        val backed = start("termiusProOverviewFlow")
        backed.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(backed.isFinishing)
    }

    @Test
    fun purchaseOverviewShowsPlanPagesAndFeatureRows() {
        val activity = start("purchaseProPlanOverviewFlow")

        val pager = activity.findViewById<ViewPager2>(R.id.plan_view_pager)
        // There are two plan pages, and the pager opens on index 1; index 0 is the hobby page with
        // the downgrade button.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        assertTrue(pager.findViewById<View>(R.id.buy_yearly_button).isShown)
        assertEquals(8, featureRows(activity).adapter!!.itemCount)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Upgrade to Pro", "Pro", "Vault", "Sync across devices")))
    }

    @Test
    fun buyButtonsOfAnUnpaidAccountStartNoPurchase() {
        val activity = start("purchaseProPlanOverviewFlow")
        val pager = activity.findViewById<ViewPager2>(R.id.plan_view_pager)

        pager.findViewById<View>(R.id.buy_yearly_button).performClick()
        pager.findViewById<View>(R.id.buy_monthly_button).performClick()
        idle()

        // No snackbar text view means no purchase message was shown.
        assertNull(activity.window.decorView.findViewById(com.google.android.material.R.id.snackbar_text))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun buyingAgainOffersTheRestoreOfTheLegacySubscription() {
        // A held purchase makes the buy button report an existing subscription, and the snackbar's
        // action then finishes the activity.
        storeHolds("token", "legacy.pro")
        val activity = start("purchaseProPlanOverviewFlow")

        activity.findViewById<ViewPager2>(R.id.plan_view_pager).findViewById<View>(R.id.buy_monthly_button).performClick()
        idle()
        val snackbar = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("You have already purchased a subscription", snackbar.text.toString())
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun backButtonAndHobbyPlanLeaveThePurchaseOverview() {
        val backed = start("purchaseProPlanOverviewFlow")
        backed.findViewById<View>(R.id.action_bar_back_button).performClick()
        idle()
        assertTrue(backed.isFinishing)

        val hobby = start("purchaseProPlanOverviewFlow")
        // Jumping without smooth scrolling lets the idle settle on page 0 at once.
        hobby.findViewById<ViewPager2>(R.id.plan_view_pager).setCurrentItem(0, false)
        idle()
        hobby.findViewById<View>(R.id.downgrade_button).performClick()
        idle()
        assertTrue(hobby.isFinishing)
    }

    @Test
    fun yearlyDiscountComparesTwelveMonths() {
        // Ten a month over twelve months is 120; a yearly price of 96 is 24 less, which is 20% of
        // 120.
        assertEquals(20, AbstractPlanOverviewPresenter.yearlyDiscount("10", "96"))
        // 9,99 against 119.88 yields 0, since twelve times 9.99 is exactly 119.88.
        assertEquals(0, AbstractPlanOverviewPresenter.yearlyDiscount("9,99", "119.88"))
        // An unparsable price gives null, not 0.
        assertNull(AbstractPlanOverviewPresenter.yearlyDiscount("n/a", "96"))
    }
}
