/*
 * Robolectric tests of SnippetPackagesActivity, the editor for packages stored through
 * AppInstance's snippetPackageAdapter. openEditor passes a package id as PACKAGE_ARGUMENT, with -1
 * for a new package. It then idles the main looper so the view model's state reaches the views;
 * save clicks the save button and idles again. Results are read from the activity result, the
 * stored package or the latest dialog's text.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.SnippetPackageViewModel
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SnippetPackagesEditorTest {

    /**
     * This adapter comes from the AppInstance singleton, so packages added here are what the
     * editor checks names against.
     */
    private val packages = AppInstance.getInstance().snippetPackageAdapter

    /**
     * The default -1 opens an empty editor. An existing id opens that package with its name filled
     * in, as the team case shows.
     */
    private fun openEditor(packageId: Long = -1L): SnippetPackagesActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SnippetPackagesActivity::class.java)
            .putExtra(SnippetPackageViewModel.PACKAGE_ARGUMENT, packageId)
        return Robolectric.buildActivity(SnippetPackagesActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SnippetPackagesActivity.save() {
        findViewById<TextView>(R.id.save_button).performClick()
        idle()
    }

    /** The latest dialog's title or message text (the editor's alerts are androidx AlertDialogs). */
    private fun alertText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun newPackageIsSavedWithResult178AndItsId() {
        val activity = openEditor()
        // Save starts disabled while the name is empty.
        assertFalse(activity.findViewById<TextView>(R.id.save_button).isEnabled)
        // The name is trimmed on save, so " Deploy " is stored as "Deploy".
        activity.findViewById<EditText>(R.id.name_edit_text).setText(" Deploy ")
        idle()
        activity.save()

        // A save finishes with result code 178 and puts the new local id under savedPackageIdKey.
        assertEquals(178, shadowOf(activity).resultCode)
        val id = shadowOf(activity).resultIntent.getLongExtra("savedPackageIdKey", -1)
        assertEquals("Deploy", packages.getItemByLocalId(id).label)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNameThatExistsAndATeamPackageOfNoTeamUserAreRefused() {
        packages.add(SnippetPackageDBModel("Deploy"))
        val activity = openEditor()
        activity.findViewById<EditText>(R.id.name_edit_text).setText("Deploy")
        idle()
        activity.save()
        // This refusal is read from the androidx dialog's title view. The team refusal below is
        // read from android.R.id.message instead.
        assertEquals("A package with the same name exists", alertText(androidx.appcompat.R.id.alertTitle))
        assertFalse(activity.isFinishing)

        // isShared marks a team package, and add returns its local id, which opens the editor on
        // it.
        val teamId = packages.add(SnippetPackageDBModel("Team tools").apply { isShared = true })
        val teamEditor = openEditor(teamId)
        assertEquals("Team tools", teamEditor.findViewById<EditText>(R.id.name_edit_text).text.toString())
        teamEditor.save()
        // No team exists in this test, so saving a shared package is refused even with its name
        // unchanged.
        assertEquals("Only the owner can edit this.", alertText(android.R.id.message))
        assertFalse(teamEditor.isFinishing)
    }

    @Test
    fun backCancels() {
        val activity = openEditor()
        activity.findViewById<android.view.View>(R.id.back_button).performClick()
        idle()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
