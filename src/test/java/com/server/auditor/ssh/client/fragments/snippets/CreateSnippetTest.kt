/*
 * Checks the snippet editor in both its forms: as a panel inside
 * FragmentNavigationContainerActivity under the createSnippet action, and as
 * SnippetEditorActivity, optionally given an existing snippet. Tests fill in fields, save through
 * the button or the action-bar menu, and read the result back from the snippet, package and
 * snippet-host adapters. The package and host pickers are driven end to end, with the picker
 * activity's result handed back by hand. One test covers the confirmation dialog a team owner sees
 * when a shared snippet sits in an unshared package.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.SnippetEditorActivity
import com.server.auditor.ssh.client.navigation.SnippetPackagesActivity
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CreateSnippetTest {

    private val app = AppInstance.getInstance()

    /** The editor in its own activity, as the README starts it; with a snippet, that snippet's editor. */
    private fun openEditor(snippet: SnippetDBModel? = null): SnippetEditorActivity = editorController(snippet).get()

    /**
     * The controller is returned, not just the activity, so a test can take the editor through
     * pause, stop and restart; the snippet rides in the bundle_snippet_key extra.
     */
    private fun editorController(snippet: SnippetDBModel? = null): ActivityController<SnippetEditorActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), SnippetEditorActivity::class.java)
        snippet?.let { intent.putExtra("bundle_snippet_key", it) }
        return Robolectric.buildActivity(SnippetEditorActivity::class.java, intent).setup().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Only rows not marked deleted count as saved.
     */
    private fun savedSnippets() = app.snippetDBAdapter.itemListWhichNotDeleted

    @Test
    fun snippetIsSavedInPanelModeAndAnEmptyScriptRefused() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentNavigationContainerActivity::class.java)
            .setAction("createSnippet")
        val activity = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get().also { idle() }
        activity.type(R.id.editForTitleOfSnippet, "Disk")
        // A title alone is refused: nothing is stored and the script field shows the error.
        activity.findViewById<TextView>(R.id.save_button).performClick()
        idle()
        assertTrue(savedSnippets().isEmpty())
        assertEquals("Required field", activity.findViewById<EditText>(R.id.editForSnippetScript).error.toString())

        // The script is typed with spaces around it, and the stored expression comes out trimmed
        // to "df -h".
        activity.type(R.id.editForSnippetScript, "  df -h ")
        activity.findViewById<TextView>(R.id.save_button).performClick()
        idle()
        val snippet = savedSnippets().single()
        assertEquals("Disk" to "df -h", snippet.title to snippet.expression)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveInTheActionBarStoresTheSnippetOnceAndClosesTheEditor() {
        val activity = openEditor()
        activity.type(R.id.editForSnippetScript, "uptime")
        idle()
        val save = activity.findViewById<android.view.View>(R.id.save)
        // A script alone is enough to make the save action visible and enabled.
        assertTrue(save.isShown && save.isEnabled)
        save.performClick()
        idle()
        assertEquals(1, savedSnippets().size)
        // After saving, the editor fragment is removed and the activity finishes, with exactly one
        // row stored.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun packageIsPickedThroughSnippetPackagesActivityAndHostsThroughTheHostPicker() {
        AppContainer.getInstance().apiKey = ApiKey("ann@example.com", "key")
        val hostId = app.hostDBAdapter.add(HostDBModel("web", "web.example.com"))
        val activity = openEditor()
        activity.type(R.id.editForSnippetScript, "uptime")

        activity.findViewById<android.view.View>(R.id.package_selector_image_button).performClick()
        // The selector asks for a package by starting SnippetPackagesActivity for a result; the
        // test builds the picker from that very intent so it runs in select mode.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SnippetPackagesActivity.ACTION_SELECT_PACKAGE, request.action)
        val picker = Robolectric.buildActivity(SnippetPackagesActivity::class.java, request).setup().get()
        idle()
        picker.findViewById<EditText>(R.id.package_name_edit).setText("Tools")
        val list = picker.findViewById<RecyclerView>(R.id.snippet_packages_content)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // With Tools typed and no such package yet, tapping the first row creates it and returns
        // its id as the result.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.clickable_layout).performClick()
        assertEquals(PackageSelectorFragment.RESULT_PACKAGE_SELECTED, shadowOf(picker).resultCode)
        val packageId = shadowOf(picker).resultIntent.getLongExtra("extraPackageIdKey", -1)
        assertEquals("Tools", app.snippetPackageAdapter.getItemByLocalId(packageId).label)
        // Robolectric does not pass results between activities built separately, so the picker's
        // result is delivered to the editor here.
        shadowOf(activity).receiveResult(request, PackageSelectorFragment.RESULT_PACKAGE_SELECTED, shadowOf(picker).resultIntent)
        idle()
        assertEquals("Tools", activity.findViewById<EditText>(R.id.package_name_edit).text.toString())

        activity.findViewById<android.view.View>(R.id.default_hosts_picker_layout).performClick()
        idle()
        // Row 0 is web, the only host in the database.
        activity.findViewById<ListView>(R.id.hosts_list).setItemChecked(0, true)
        activity.findViewById<android.view.View>(R.id.done_button).performClick()
        idle()
        assertEquals("web", activity.findViewById<TextView>(R.id.default_hosts_picker).text.toString())

        // Saving through the options menu stores the package id on the snippet and writes one
        // snippet-host link.
        shadowOf(activity).clickMenuItem(R.id.save)
        idle()
        val snippet = savedSnippets().single()
        assertEquals(packageId, snippet.packageId)
        val hostRow = app.snippetHostAdapter.getItemListWhichNotDeleted().single()
        assertEquals(snippet.idInDatabase to hostId, hostRow.snippetId to hostRow.hostId)
    }

    @Test
    fun anExistingSnippetIsEditedInPlace() {
        // The snippet is written through snippetAdapter and then loaded back, so the editor gets a
        // stored model with its id.
        val id = app.snippetAdapter.postItem(SnippetDBModel("Disk", "df", false))
        val controller = editorController(app.snippetDBAdapter.getItemByLocalId(id))
        val activity = controller.get()
        assertEquals("df", activity.findViewById<EditText>(R.id.editForSnippetScript).text.toString())
        assertEquals("Edit snippet", activity.title)

        activity.type(R.id.editForSnippetScript, "df -h")
        // the edit outlives the editor being stopped and started again
        controller.pause().stop().restart().start().resume()
        idle()
        shadowOf(activity).clickMenuItem(R.id.save)
        idle()
        val snippet = savedSnippets().single()
        // Same id and one row: the edit updated the stored snippet instead of adding a copy.
        assertEquals(id to "df -h", snippet.idInDatabase to snippet.expression)
    }

    @Test
    fun aTeamSnippetMovedIntoAPersonalPackageSharesThePackageOnceConfirmed() {
        // With the plan set to team owner, saving a shared snippet that sits in the unshared
        // package "Mine" asks for confirmation before anything changes.
        AppContainer.getInstance().appPreferences.edit()
            .putString(UserAccountInteractorImpl.PLAN_TYPE_KEY, UserAccountInteractorImpl.TEAM_OWNER).commit()
        val packageId = app.snippetPackageAdapter.add(SnippetPackageDBModel("Mine"))
        val id = app.snippetAdapter.postItem(SnippetDBModel("Disk", "df", false).apply { isShared = true; this.packageId = packageId })
        val activity = openEditor(app.snippetDBAdapter.getItemByLocalId(id))

        shadowOf(activity).clickMenuItem(R.id.save)
        idle()
        // Until the dialog is confirmed, the package stays unshared.
        assertFalse(app.snippetPackageAdapter.getItemByLocalId(packageId).isShared)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming shares the package and keeps the snippet shared.
        assertTrue(app.snippetPackageAdapter.getItemByLocalId(packageId).isShared)
        assertTrue(savedSnippets().single().isShared)
    }
}
