/*
 * Opens the launcher activity and taps three drawer items in turn: port forwarding, SFTP and host
 * chains. Each tap should start a screen holding a view of its own: a tab layout, a list, or an
 * add-to-chain button. The started intent is built into the SFTP connection picker when its
 * component names that class, and into the fragment navigation container otherwise. After the
 * three taps no other start may be left queued, so each item starts exactly one activity.
 */
package com.server.auditor.ssh.client.navigation

import android.view.View
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerFlowsTest {

    @Test
    fun portForwardingSftpAndHostChainItemsOpenTheirScreens() {
        val launcher = Robolectric.buildActivity(NavigationRouterActivity::class.java).setup().get()
        // Taking this start off the queue here keeps the loop's first read from getting it instead
        // of the port-forwarding screen.
        shadowOf(launcher).nextStartedActivity // the welcome flow, opened with no account signed in
        val menu = launcher.findViewById<NavigationView>(R.id.nav_view).menu
        val screens = listOf(
            R.id.drawer_port_forwarding to R.id.type_tab_layout,
            R.id.drawer_sftp to R.id.recycler_view,
            R.id.drawer_host_chains to R.id.add_host_to_chain_button,
        )
        for ((item, view) in screens) {
            menu.performIdentifierAction(item, 0)
            val intent = shadowOf(launcher).nextStartedActivity
            val screen = if (intent.component!!.className == SftpConnectionPickerActivity::class.java.name)
                Robolectric.buildActivity(SftpConnectionPickerActivity::class.java, intent).setup().get()
            else Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
            // Runs the main looper so the screen's posted work, such as fragment transactions,
            // finishes before the view is looked up.
            ListRows.idle()
            assertNotNull(screen.findViewById<View>(view))
        }
        assertEquals(null, shadowOf(launcher).nextStartedActivity)
    }
}
