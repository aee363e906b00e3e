/*
 * Starts NavigationRouterActivity against a local backend and checks which drawer header is
 * visible. With no account it is header 0, which opens sign-in. A personal plan shows header 1
 * with the account's e-mail, and it opens the profile. A team member sees header 2 with a count of
 * online members. Plans and members are set on the backend account before any router starts, so
 * the router's requests read them.
 */
package com.server.auditor.ssh.client.navigation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationHeaderTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = connectedBackend()
    }

    @After
    fun stopBackend() = backend.close()

    /** The launcher's drawer headers: no account, premium, team; the index of the visible one. */
    private fun visibleHeader(navigationView: NavigationView): Int? =
        (0 until navigationView.headerCount).firstOrNull { navigationView.getHeaderView(it).visibility == View.VISIBLE }

    /**
     * Signs in, then gives the account the plan with an end ten days away. 86,400,000 ms is one
     * day, so the plan ends 864,000,000 ms from now and counts as active.
     */
    private fun signIn(plan: String): BackendServer.Account {
        val account = signIn(backend.addAccount("ann@example.com", "s3cret"))
        account.plan = plan
        account.planExpiresAt = System.currentTimeMillis() + 86_400_000L * 10
        return account
    }

    @Test
    fun noAccountShowsTheSignInHeaderAndItOpensTheSignIn() {
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java).setup().get()
        val drawer = router.findViewById<NavigationView>(R.id.nav_view)
        // The header is chosen after the router's own posted work, so the test waits for it rather
        // than checking straight after setup.
        awaitUntil { visibleHeader(drawer) == 0 }
        // Taken off the queue so the next read gets the start caused by the header click.
        shadowOf(router).nextStartedActivity // the welcome flow
        drawer.getHeaderView(0).performClick()
        assertEquals("com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity",
            shadowOf(router).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPersonalPlanShowsThePremiumHeaderWithTheAccountAndItOpensTheAccountScreen() {
        signIn("pro")
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java).setup().get()
        val drawer = router.findViewById<NavigationView>(R.id.nav_view)
        awaitUntil { visibleHeader(drawer) == 1 }
        assertEquals("ann@example.com", drawer.getHeaderView(1).findViewById<TextView>(R.id.username).text.toString())
        drawer.getHeaderView(1).performClick()
        assertEquals("userProfile", shadowOf(router).nextStartedActivity.action)
    }

    @Test
    fun aTeamMemberSeesTheTeamHeaderWithWhoIsOnline() {
        val account = signIn("team_member")
        // Ann is online and Bob is not, which gives the "1 of 2 online" text awaited below.
        account.teamMembers.add(mapOf("id" to 1, "name" to "Ann", "online" to true))
        account.teamMembers.add(mapOf("id" to 2, "name" to "Bob", "online" to false))
        // the first start learns the plan; the next one, being a team member, asks for the members
        Robolectric.buildActivity(NavigationRouterActivity::class.java).setup()
        // The first router's account request stores the team_member plan; this waits until that
        // has happened.
        awaitUntil { AppContainer.getInstance().isTeamMember }
        val router = Robolectric.buildActivity(NavigationRouterActivity::class.java).setup().get()
        val drawer = router.findViewById<NavigationView>(R.id.nav_view)
        val team = drawer.getHeaderView(2) as ViewGroup
        // The online count is the last child of the team header. The wait also covers the members
        // request, which answers after setup.
        awaitUntil { visibleHeader(drawer) == 2 && (team.getChildAt(team.childCount - 1) as TextView).text.toString() == "1 of 2 online" }
    }
}
