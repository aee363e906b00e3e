/*
 * Walks the team-trial screens inside FragmentNavigationContainerActivity against a local backend
 * server, which each test starts with one signed-in account and closes afterwards. Each step
 * forward shows up as a started PlaceholderActivity whose destination extra names the next screen,
 * so a test checks one screen and the arguments it hands on. The tests cover choosing the group to
 * share, the loading screen that asks the backend to create the trial, and the invite screen,
 * which sends invitations, copies the invitation link and toggles forced two-factor
 * authentication. Assertions read the account fields the backend changed.
 */
package com.server.auditor.ssh.client.navigation.teamtrialviasharing

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialSharingData
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.PlaceholderActivity
import com.server.auditor.ssh.client.navigation.awaitUntil
import com.server.auditor.ssh.client.navigation.connectedBackend
import com.server.auditor.ssh.client.navigation.flowFromDrawer
import com.server.auditor.ssh.client.navigation.signIn
import com.server.auditor.ssh.client.widget.ProgressButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamTrialTest {

    private lateinit var backend: BackendServer
    private lateinit var account: BackendServer.Account

    @Before
    fun startBackend() {
        backend = connectedBackend()
        // The returned account is kept so tests can change fields such as inTeam to steer the
        // backend's answers, and read back what the app made it store.
        account = signIn(backend.addAccount("ann@example.com", "s3cret"))
    }

    @After
    fun stopBackend() = backend.close()

    /**
     * Takes the next recorded start and keeps it only when it targets PlaceholderActivity; a start
     * of any other activity is still consumed and gives null.
     */
    private fun startedPlaceholder(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
        ?.takeIf { it.component?.className == PlaceholderActivity::class.java.name }

    /**
     * Collects the text of every TextView in the tree, depth-first, so a test can look for a
     * message without knowing which view shows it.
     */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chooseGroupOffersTheDefaultNameAndContinuesWithTheName() {
        val groups = AppInstance.getInstance().groupDBAdapter
        val groupId = groups.add(GroupDBModel("Production"))
        AppInstance.getInstance().hostDBAdapter.add(HostDBModel("web", "10.0.0.2").apply { this.groupId = groupId })
        val intent = flowFromDrawer(R.id.drawer_create_team_trial).putExtra("groupId", groupId)
        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Production", activity.findViewById<TextView>(R.id.exist_group_title).text.toString())
        assertEquals("1 hosts", activity.findViewById<TextView>(R.id.exist_group_subtitle_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.checker_image).visibility)

        val name = activity.findViewById<EditText>(R.id.group_name_edit_field)
        // The field is checked for Team hosts only after it loses focus and gains it again.
        name.clearFocus()
        name.requestFocus()
        assertEquals("Team hosts", name.text.toString())
        // The padded name is expected back as Ops in the next screen's groupName extra, so the
        // screen trims the name before passing it on.
        name.setText(" Ops ")
        activity.findViewById<View>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = startedPlaceholder(activity)!!
        assertEquals("createTeamTrialCompanyDetails", next.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION))
        assertEquals("Ops", next.getStringExtra("groupName"))
        assertEquals(groupId, next.getLongExtra("groupId", 0))
    }

    private fun loadingScreenLeadsTo(): Intent {
        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java,
            flowFromDrawer(R.id.drawer_create_team_trial)).setup().get()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Jumps straight to the loading screen with prepared sharing data instead of walking the
        // earlier screens; the screen's backend call and the start that follows it happen
        // asynchronously, so awaitUntil polls for the placeholder.
        host.navController.navigate(R.id.createTeamTrialLoading,
            CreateTeamTrialLoadingArgs(CreateTeamTrialSharingData("group", -1, "Ops", false)).toBundle())
        var next: Intent? = null
        awaitUntil { next = startedPlaceholder(activity); next != null }
        return next!!
    }

    @Test
    fun loadingCreatesTheTrialOnTheBackendOrShowsTheErrorScreen() {
        // With inTeam false the backend accepts the trial. That sets inTeam, so the second call
        // below is refused and leads to the error screen.
        account.inTeam = false
        val invite = loadingScreenLeadsTo()
        assertEquals("createTeamTrialInviteColleagues", invite.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION))
        assertTrue(account.inTeam)
        assertEquals(account.teamSharedGroupId, invite.getLongExtra("sharingGroupId", 0))

        // the backend refuses a second team
        assertEquals("createTeamTrialError", loadingScreenLeadsTo().getStringExtra(PlaceholderActivity.EXTRA_DESTINATION))
    }

    @Test
    fun inviteColleaguesInvitesCopiesTheLinkSwitchesForced2faAndDoneFinishes() {
        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java,
            flowFromDrawer(R.id.drawer_team_trial_expires)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val field = activity.findViewById<EditText>(R.id.invite_member_input_field)
        val invite = activity.findViewById<View>(R.id.invite_button)
        val list = activity.findViewById<RecyclerView>(R.id.inviting_members_list)
        // Invite starts disabled, before any text is entered.
        assertFalse(invite.isEnabled)

        field.setText("bob")
        shadowOf(Looper.getMainLooper()).idle()
        // bob is not an e-mail address, so the screen shows its error and no invitation reaches
        // the backend.
        invite.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shownTexts(activity.window.decorView).contains("Enter a valid e-mail address"))
        assertTrue(account.invitations.isEmpty())

        // Spinner position 1 is expected to send the admin role, as the invitations assertion
        // below shows.
        activity.findViewById<Spinner>(R.id.member_role_spinner).setSelection(1)
        field.setText("bob@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        invite.performClick()
        // The row appears asynchronously, so the test polls instead of idling the looper once.
        awaitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(mapOf("bob@example.com" to "admin"), account.invitations)
        assertEquals("", field.text.toString())

        val copy = activity.findViewById<ProgressButton>(R.id.copy_invitation_link)
        copy.performClick()
        awaitUntil { copy.buttonState == ProgressButton.ButtonState.COMPLETE }
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(account.invitationLink, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val forced2fa = activity.findViewById<SwitchCompat>(R.id.switch_2fa_forced)
        forced2fa.performClick()
        // Waits until the backend holds the policy and the switch is enabled again, so the checked
        // state read next is the settled one.
        awaitUntil { account.forced2fa && forced2fa.isEnabled }
        assertTrue(forced2fa.isChecked)
        // the backend refuses (no team any more): the switch shows the policy kept, and the error
        account.inTeam = false
        forced2fa.performClick()
        awaitUntil { activity.findViewById<View>(R.id.error_title_2fa).visibility == View.VISIBLE }
        assertTrue(forced2fa.isChecked)

        activity.findViewById<View>(R.id.continue_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
