/*
 * Robolectric test of the notifications screen, opened in FragmentNavigationContainerActivity
 * through its drawer entry and backed by a BackendServer account. The before hook starts the
 * backend and signs an account in, and the after hook closes it. The test edits the account's
 * notifications list directly, then waits for the adapter to reflect each change. It covers the
 * item actions, an action on a notice the backend has dropped, and pull to refresh.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.server.auditor.ssh.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private lateinit var backend: BackendServer
    private lateinit var account: BackendServer.Account

    @Before
    fun startBackend() {
        backend = connectedBackend()
        account = signIn(backend.addAccount("ann@example.com", "s3cret"))
    }

    @After
    fun stopBackend() = backend.close()

    /**
     * Builds one notice as a mutable map. The description comes from the title, and every notice
     * carries team_id 7 and survey_id 3, which is why the survey action below must carry 3.
     */
    private fun notice(id: Int, type: String, title: String) = mutableMapOf<String, Any>(
        "id" to id, "type" to type, "title" to title, "description" to "about $title", "team_id" to 7, "survey_id" to 3
    )

    @Test
    fun listFromTheBackendRefreshesShowsEmptyStateAndRunsItemActions() {
        account.notifications.add(notice(1, "team_survey", "Survey"))
        account.notifications.add(notice(2, "grant_access", "Bob joined"))
        account.notifications.add(notice(3, "grant_access", "Eve joined"))
        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java,
            flowFromDrawer(R.id.drawer_notifications)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.notifications_list)
        val empty = activity.findViewById<View>(R.id.you_up_to_date_text)
        // RecyclerView binds view holders only after measure and layout, so row forces a 1000x2000
        // pass first. The !! fails the test if that position has no bound holder.
        fun row(position: Int): View {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // The items arrive only after the backend answers, so the count is waited for instead of
        // read once. Rows follow insertion order: survey, then the two access grants.
        awaitUntil { list.adapter!!.itemCount == 3 }
        assertEquals(View.GONE, empty.visibility)
        assertEquals("Bob joined", row(1).findViewById<TextView>(R.id.notification_title).text.toString())

        // the survey opens the team survey flow (not part of this app: the placeholder)
        row(0).findViewById<View>(R.id.action_button).performClick()
        // Idling the main looper runs the posted click handling before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val survey = shadowOf(activity).nextStartedActivity
        assertEquals("teamSurveyFeature", survey.action)
        assertEquals(3, survey.getIntExtra("surveyId", 0))

        // granting access: done on the backend, the notice leaves the list
        row(1).findViewById<View>(R.id.action_button).performClick()
        awaitUntil { list.adapter!!.itemCount == 2 }
        // Only id 2 leaves the backend's list, and ids 1 and 3 keep their order, so the grant
        // acted on the backend.
        assertEquals(listOf(1, 3), account.notifications.map { it["id"] })

        // a notice the backend no longer holds: the row shows the error
        account.notifications.clear()
        // The list still shows the last notice at position 1, but the backend list is now empty,
        // so its action fails and the row's error text appears.
        row(1).findViewById<View>(R.id.action_button).performClick()
        awaitUntil { row(1).findViewById<View>(R.id.error_text).visibility == View.VISIBLE }

        // pull to refresh: the backend's empty list gives the empty state
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout has no public way to fire its listener, so reflection reads the
        // private mListener and calls onRefresh as a swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Both conditions must hold: the empty list and the spinner stopped. Only then is the
        // empty state checked.
        awaitUntil { list.adapter!!.itemCount == 0 && !refresh.isRefreshing }
        assertTrue(empty.visibility == View.VISIBLE)
    }
}
