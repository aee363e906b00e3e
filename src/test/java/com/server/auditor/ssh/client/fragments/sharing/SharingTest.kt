/*
 * Drives the sharing screens through Robolectric: picking snippet packages, snippets or groups,
 * pressing share or cancel, and checking which placeholder destination the flow moves on to and
 * which ids it forwards. Most screens are a FragmentNavigationContainerActivity started by an
 * intent action; the credentials page is CredentialsSharingActivity. Ids are passed as long-array
 * extras. Group sharing goes through a local BackendServer that the tests sign in to. The server
 * records shared labels, and its account flags choose between the success, invitations and members
 * outcomes, or a refusal.
 */
package com.server.auditor.ssh.client.fragments.sharing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.CredentialsSharingActivity
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.PlaceholderActivity
import com.server.auditor.ssh.client.navigation.awaitUntil
import com.server.auditor.ssh.client.navigation.connectedBackend
import com.server.auditor.ssh.client.navigation.signIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharingTest {

    private val app = AppInstance.getInstance()
    /**
     * Set only by tests that sign in, so the teardown closes it only when one was started.
     */
    private var backend: BackendServer? = null

    @After
    fun stopBackend() {
        backend?.close()
    }

    /**
     * Runs the tasks queued on the main looper, so clicks and text changes take effect before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> start(type: Class<T>, action: String?, build: Intent.() -> Unit = {}): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).setAction(action).apply(build)
        // setup() takes the activity through create, start and resume, and pending main-thread
        // work is then drained.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun Activity.rows(listId: Int): List<View> {
        val list = findViewById<RecyclerView>(listId)
        // Without a measure and layout pass the RecyclerView has bound no view holders; the
        // 1600-pixel height is what lets every row be found, and a row outside it would make the
        // !! below throw.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The destination of the placeholder screen the flow moved on to, and that screen's intent. */
    private fun Activity.movedOnTo(): Pair<String?, Intent> {
        // nextStartedActivity also removes the intent from the shadow's queue, so each started
        // screen can be read once.
        val next = shadowOf(this).nextStartedActivity
        assertEquals(PlaceholderActivity::class.java.name, next.component!!.className)
        return next.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION) to next
    }

    @Test
    fun sharePackagesListsThemAndMovesOnOrCancels() {
        val packageId = app.snippetPackageAdapter.add(SnippetPackageDBModel("Deploy"))
        // Two snippets in the one package give its footer "2 snippets".
        repeat(2) { app.snippetDBAdapter.add(SnippetDBModel("s$it", "ls", false).apply { this.packageId = packageId }) }
        val ids = longArrayOf(packageId)
        val activity = start(FragmentNavigationContainerActivity::class.java, "sharePackages") { putExtra("packageIds", ids) }

        val row = activity.rows(R.id.snippets_list).single()
        assertEquals("Deploy" to "2 snippets", row.findViewById<TextView>(R.id.header).text.toString() to row.findViewById<TextView>(R.id.footer).text.toString())
        assertEquals("1 packages will be shared with your team.", activity.text(R.id.subtitle_text))
        activity.findViewById<View>(R.id.share_package_button).performClick()
        idle()
        val (destination, next) = activity.movedOnTo()
        assertEquals("shareSnippetsSuccess", destination)
        assertArrayEquals(ids, next.getLongArrayExtra("packageIds"))

        // A second screen with the same extras tests cancel, since the first has already moved on.
        val other = start(FragmentNavigationContainerActivity::class.java, "sharePackages") { putExtra("packageIds", ids) }
        other.findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertTrue(other.isFinishing)
    }

    @Test
    fun shareSnippetsListsThemAndMovesOnOrCancels() {
        val ids = longArrayOf(app.snippetDBAdapter.add(SnippetDBModel("Disk", "df -h", false)), app.snippetDBAdapter.add(SnippetDBModel("Up", "uptime", false)))
        // The screen is started with a snippetsIds extra and forwards the same ids under
        // snippetIds.
        val activity = start(FragmentNavigationContainerActivity::class.java, "shareSnippets") { putExtra("snippetsIds", ids) }

        assertEquals(listOf("df -h", "uptime"), activity.rows(R.id.snippets_list).map { it.findViewById<TextView>(R.id.snippet_script).text.toString() })
        assertEquals("2 snippets will be shared with your team.", activity.text(R.id.subtitle_text))
        activity.findViewById<View>(R.id.share_snippets_button).performClick()
        idle()
        val (destination, next) = activity.movedOnTo()
        assertEquals("shareSnippetsSuccess", destination)
        assertArrayEquals(ids, next.getLongArrayExtra("snippetIds"))

        val other = start(FragmentNavigationContainerActivity::class.java, "shareSnippets") { putExtra("snippetsIds", ids) }
        other.findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertTrue(other.isFinishing)
    }

    private fun signInToBackend(): BackendServer.Account {
        // Kept in backend so the teardown closes this server.
        val server = connectedBackend().also { backend = it }
        return signIn(server.addAccount("ann@example.com", "pw"))
    }

    /** Picks the group of that title in the share groups flow and shares it; the flow's screen. */
    private fun shareGroup(title: String): FragmentNavigationContainerActivity {
        // Typing the full title filters the picker down to one row; the wait ends on either a
        // started screen or a finishing activity, because a refused share only finishes.
        val activity = start(FragmentNavigationContainerActivity::class.java, "shareGroups")
        activity.findViewById<EditText>(R.id.query_input).setText(title)
        idle()
        activity.rows(R.id.pick_groups_list).single().performClick()
        idle()
        activity.findViewById<View>(R.id.share_groups_button).performClick()
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing }
        return activity
    }

    @Test
    fun groupsArePickedBySearchAndSharedThroughTheBackend() {
        // One extra team member is what leads the flow to the members screen rather than to
        // invitations.
        val account = signInToBackend().apply { teamMembers += mapOf("id" to 2, "name" to "bob@example.com", "online" to false) }
        val prod = app.groupDBAdapter.add(GroupDBModel("Prod"))
        val db = app.groupDBAdapter.add(GroupDBModel("DB").apply { parentGroupId = prod })
        app.hostDBAdapter.add(HostDBModel("web", "web.example.com").apply { groupId = prod })
        app.hostDBAdapter.add(HostDBModel("pg", "pg.example.com").apply { groupId = db })
        app.groupDBAdapter.add(GroupDBModel("Dev"))

        val picker = start(FragmentNavigationContainerActivity::class.java, "shareGroups")
        // Of three groups only two rows show: DB has Prod as its parent and gets no row of its
        // own.
        assertEquals(2, picker.rows(R.id.pick_groups_list).size)
        picker.findViewById<EditText>(R.id.query_input).setText("pro")
        idle()
        val row = picker.rows(R.id.pick_groups_list).single()
        // Prod's "2 hosts" counts web, which is in Prod, and pg, which is in its subgroup DB.
        assertEquals("Prod" to "2 hosts", row.findViewById<TextView>(R.id.header_text).text.toString() to row.findViewById<TextView>(R.id.footer_text).text.toString())
        assertFalse(picker.findViewById<View>(R.id.share_groups_button).isEnabled)
        row.performClick()
        idle()
        assertTrue(picker.findViewById<View>(R.id.share_groups_button).isEnabled)

        // shareGroup opens a fresh picker and searches again; the picker above only checked search
        // and selection.
        val activity = shareGroup("Prod")
        val (destination, next) = activity.movedOnTo()
        assertEquals("manyGroupsSharedMembersFragment", destination)
        assertArrayEquals(longArrayOf(prod), next.getLongArrayExtra("groupIds"))
        assertEquals(listOf("Prod"), account.sharedGroupLabels)
        assertTrue(app.groupDBAdapter.getItemByLocalId(prod).isShared)
        // Sharing Prod reaches down to DB and to both hosts.
        assertTrue(app.groupDBAdapter.getItemByLocalId(db).isShared)
        assertTrue(app.hostDBAdapter.itemListWhichNotDeleted.all { it.isShared })
    }

    @Test
    fun aTrialTeamATeamWithoutMembersAndNoTeamEachEndTheirWay() {
        // The three shares use one account, and each flag change between them picks the outcome of
        // the next: a trial, then a team with no members, then no team at all.
        val account = signInToBackend().apply { teamTrial = true }
        listOf("Trial", "Solo", "None").forEach { app.groupDBAdapter.add(GroupDBModel(it)) }
        assertEquals("groupsSuccessfullyShared", shareGroup("Trial").movedOnTo().first)
        account.teamTrial = false
        assertEquals("manyGroupsSharedInvitationsFragment", shareGroup("Solo").movedOnTo().first)
        account.inTeam = false
        val refused = shareGroup("None")
        assertTrue(refused.isFinishing)
        // A refused share leaves the local group unshared.
        assertFalse(app.groupDBAdapter.itemListWhichNotDeleted.single { it.title == "None" }.isShared)
    }

    @Test
    fun doNotShareCredentialsPageMovesOnToSharing() {
        // The credentials page is started directly with the group type, the credential ids and
        // groupId 7, and must pass groupId on to the success screen.
        val activity = start(CredentialsSharingActivity::class.java, null) {
            putExtra("sharingInfo", "group")
            putExtra("credentialList", longArrayOf(3))
            putExtra("groupId", 7L)
        }
        assertEquals("Do not share credentials", activity.title)
        assertEquals("You can share credentials later from the group's settings.", activity.text(R.id.text_item_3))
        activity.findViewById<View>(R.id.share_button).performClick()
        idle()
        val (destination, next) = activity.movedOnTo()
        assertEquals("success_credentials_sharing", destination)
        assertEquals(7L, next.getLongExtra("groupId", -1))
    }
}
