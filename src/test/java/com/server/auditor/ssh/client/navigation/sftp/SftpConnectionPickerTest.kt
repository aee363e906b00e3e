/*
 * Drives the SFTP connection picker activity under Robolectric against the app's local database.
 * The first test puts one host inside a group and one host outside it. It checks that the list
 * shows groups before hosts, opens the group and picks its host, then expects the activity to
 * finish with result code 1001 and that host in the result intent. The second test adds no hosts
 * and checks that each button of the empty layout starts the navigation container activity with
 * the cloud or the local storage action.
 */
package com.server.auditor.ssh.client.navigation.sftp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ListRows
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SftpConnectionPickerTest {

    @Test
    fun listsHostsAndGroupsAGroupOpensAndAPickedHostComesBackAs1001() {
        val app = AppInstance.getInstance()
        val prod = app.groupDBAdapter.add(GroupDBModel("Prod"))
        app.hostDBAdapter.add(HostDBModel("laptop", "192.168.1.2"))
        // Only this host gets the Prod group's id, so the top level lists laptop alone under
        // Hosts, and web appears only after Prod is opened.
        app.hostDBAdapter.add(HostDBModel("web", "10.0.0.5").apply { groupId = prod })
        val activity = Robolectric.buildActivity(SftpConnectionPickerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)

        assertEquals(listOf("Groups", "Prod", "Hosts", "laptop"), ListRows.titles(list))
        ListRows.click(list, "Prod")
        assertEquals(listOf("Hosts", "web"), ListRows.titles(list))
        ListRows.click(list, "web")

        assertEquals(1001, shadowOf(activity).resultCode)
        val host = shadowOf(activity).resultIntent.getSerializableExtra("selected_remote_host") as Host
        assertEquals("10.0.0.5", host.address)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoHostsTheStorageButtonsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(SftpConnectionPickerActivity::class.java).setup().get()
        ListRows.idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_layout).visibility)

        activity.findViewById<View>(R.id.empty_screen_cloud_button).performClick()
        ListRows.idle()
        // nextStartedActivity removes the earliest recorded start as it returns it, so the second
        // read below sees only the intent that the local button started.
        var started = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentNavigationContainerActivity::class.java.name, started.component!!.className)
        assertEquals(FragmentNavigationContainerActivity.CLOUD_STORAGE_ACTION, started.action)

        activity.findViewById<View>(R.id.empty_screen_local_button).performClick()
        ListRows.idle()
        started = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentNavigationContainerActivity.LOCAL_STORAGE_ACTION, started.action)
    }
}
