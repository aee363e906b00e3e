/*
 * Turns the drawer's debug item into an intent and launches FragmentNavigationContainerActivity
 * with it. The test then clicks the prototype's buttons and checks the ConnectionProgressView's
 * steps, its progress indicator, and that close finishes the activity.
 */
package com.server.auditor.ssh.client.debug

import android.os.Looper
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.flowFromDrawer
import com.server.auditor.ssh.client.widget.ConnectionProgressView
import com.server.auditor.ssh.client.widget.ConnectionProgressView.StepState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectionProgressPrototypeTest {

    @Test
    fun drawerOpensTheDebugScreenWhoseButtonsAddAndMarkSteps() {
        val intent = flowFromDrawer(R.id.drawer_debug_connection_progress)
        assertEquals("connectionProgressPrototype", intent.action)

        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
        val progress = activity.findViewById<ConnectionProgressView>(R.id.connection_progress_view)
        // Idling the main looper after each click runs posted work before the next click or
        // assertion.
        fun click(id: Int) {
            activity.findViewById<android.view.View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each add appends a step, and each mark applies to the step added just before it. So
        // Identity succeeds, Password fails and Key stays RUNNING, as asserted below.
        click(R.id.add_identity_step)
        click(R.id.mark_success_step)
        click(R.id.add_password_step)
        click(R.id.mark_failed_step)
        click(R.id.add_key_step)
        click(R.id.show_progress)
        assertEquals(listOf("Identity", "Password", "Key"), progress.steps.map { it.label })
        assertEquals(listOf(StepState.SUCCEEDED, StepState.FAILED, StepState.RUNNING), progress.steps.map { it.state })
        assertTrue(progress.isProgressShown)
        click(R.id.hide_progress)
        assertFalse(progress.isProgressShown)
        click(R.id.close)
        assertTrue(activity.isFinishing)
    }
}
