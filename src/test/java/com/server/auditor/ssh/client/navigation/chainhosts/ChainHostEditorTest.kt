/*
 * Robolectric tests of the chain-host editor, opened in FragmentNavigationContainerActivity by the
 * chain_host_edit_flow action, with hosts and groups added through AppInstance's adapters. start
 * applies caller extras to the intent: hostId for the host being chained, or chainingHost for an
 * existing chain. pickHost opens host selection and clicks a row by title. The chain list and the
 * selection list share the id hosts_recycler_view, so a lookup finds whichever screen is showing.
 * A save returns a ChainingHost in the result intent.
 */
package com.server.auditor.ssh.client.navigation.chainhosts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.HostSelection
import com.server.auditor.ssh.client.navigation.ListRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChainHostEditorTest {

    private val app = AppInstance.getInstance()

    /**
     * extras runs with the intent as receiver, so callers write putExtra directly, and the
     * ListRows idle lets the lists fill before use.
     */
    private fun start(extras: Intent.() -> Unit): FragmentNavigationContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(),
            FragmentNavigationContainerActivity::class.java).setAction("chain_host_edit_flow").apply(extras)
        return Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
            .also { ListRows.idle() }
    }

    private fun chainTitles(activity: Activity) =
        ListRows.titles(activity.findViewById<RecyclerView>(R.id.hosts_recycler_view))

    /**
     * After the click the selection screen is showing, and its list has the chain list's id, so
     * the title click lands on a selectable host.
     */
    private fun pickHost(activity: Activity, title: String) {
        activity.findViewById<View>(R.id.add_host_to_chain_button).performClick()
        ListRows.idle()
        ListRows.click(activity.findViewById(R.id.hosts_recycler_view), title)
    }

    @Test
    fun twoPickedHostsAreSavedAsTheChainWithResult2402() {
        // add returns local ids, which are compared later with the saved chain's hostIds.
        val target = app.hostDBAdapter.add(HostDBModel("target", "10.0.0.9"))
        val jump1 = app.hostDBAdapter.add(HostDBModel("jump1", "10.0.0.1"))
        val jump2 = app.hostDBAdapter.add(HostDBModel("jump2", "10.0.0.2"))
        val activity = start { putExtra("hostId", target) }

        pickHost(activity, "jump1")
        assertEquals(listOf("jump1"), chainTitles(activity))
        pickHost(activity, "jump2")
        assertEquals(listOf("jump1", "jump2"), chainTitles(activity))
        activity.findViewById<View>(R.id.save_button).performClick()
        ListRows.idle()

        // A save ends with result code 2402. hostIds keep the pick order, jump1 then jump2, and
        // leave out the target.
        assertEquals(2402, shadowOf(activity).resultCode)
        val chain = shadowOf(activity).resultIntent.getSerializableExtra("extraChainKey") as ChainingHost
        assertEquals(listOf(jump1, jump2), chain.hostIds)
    }

    @Test
    fun clearEmptiesTheChainAndBackCancels() {
        val jump = app.hostDBAdapter.add(HostDBModel("jump", "10.0.0.1"))
        val activity = start { putExtra("chainingHost", ChainingHost(listOf(jump))) }
        assertEquals(listOf("jump"), chainTitles(activity))

        activity.findViewById<View>(R.id.clear_button).performClick()
        // Clear updates the chain list at once, with no idle needed.
        assertEquals(emptyList<String>(), chainTitles(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        ListRows.idle()

        // Back after clear still reports a cancel, not a save of the empty chain.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hostSelectionSearchesSortsOpensGroupsAndLeavesOutTheChainsHosts() {
        val ops = app.groupDBAdapter.add(GroupDBModel("Ops"))
        val target = app.hostDBAdapter.add(HostDBModel("target", "10.0.0.9"))
        app.hostDBAdapter.add(HostDBModel("alpha", "10.0.0.1"))
        app.hostDBAdapter.add(HostDBModel("beta", "10.0.0.2"))
        app.hostDBAdapter.add(HostDBModel("web", "10.1.0.1").apply { groupId = ops })
        val activity = start { putExtra("hostId", target) }
        activity.findViewById<View>(R.id.add_host_to_chain_button).performClick()
        ListRows.idle()
        val list = activity.findViewById<RecyclerView>(R.id.hosts_recycler_view)

        // Groups and their header come first, then root hosts sorted by name. web sits inside Ops,
        // and the target being chained is left out.
        assertEquals(listOf("Groups", "Ops", "Hosts", "alpha", "beta"), ListRows.titles(list))
        val selection = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single() as HostSelection
        // sortMenu is private, so reflection reaches it to pick the date sort. beta was added
        // after alpha and now comes first.
        val sortMenu = HostSelection::class.java.getDeclaredField("sortMenu")
            .apply { isAccessible = true }.get(selection) as PopupMenu
        sortMenu.menu.performIdentifierAction(R.id.host_sort_date, 0)
        assertEquals(listOf("Groups", "Ops", "Hosts", "beta", "alpha"), ListRows.titles(list))

        activity.findViewById<View>(R.id.action_bar_search_button).performClick()
        // "10." matches every host address, including web from inside Ops. The group rows
        // disappear and the date order web, beta, alpha remains; the target is still left out.
        activity.findViewById<EditText>(R.id.search_field).setText("10.")
        assertEquals(listOf("Hosts", "web", "beta", "alpha"), ListRows.titles(list))
        activity.findViewById<EditText>(R.id.search_field).setText("we")
        assertEquals(listOf("Hosts", "web"), ListRows.titles(list))

        activity.findViewById<View>(R.id.back_button).performClick()
        // back_button closes the search, and opening Ops lists only its host web.
        ListRows.click(list, "Ops")
        assertEquals(listOf("Hosts", "web"), ListRows.titles(list))
        ListRows.click(list, "web")
        // Picking a host closes the selection, so the search field is gone and the chain holds
        // web.
        assertNull(activity.findViewById<View>(R.id.search_field))
        assertEquals(listOf("web"), chainTitles(activity))
    }
}
