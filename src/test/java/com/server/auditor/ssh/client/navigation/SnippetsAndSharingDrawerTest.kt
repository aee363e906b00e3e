/*
 * Robolectric test that clicks six items of the launcher drawer's NavigationView in turn and
 * checks each started screen. For each item it reads the started intent and builds the named
 * activity class from it by reflection. It checks that the screen stays open and records the short
 * class name with the action. Four items share FragmentNavigationContainerActivity and differ only
 * by action, while the other two open their own activity with no action.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnippetsAndSharingDrawerTest {

    @Test
    fun drawerItemsOpenTheSnippetAndSharingFlows() {
        val launcher = Robolectric.buildActivity(NavigationRouterActivity::class.java).setup().get()
        // Removes the welcome intent from the queue so the next read belongs to the first drawer
        // item.
        shadowOf(launcher).nextStartedActivity // the welcome flow, opened with no account signed in
        val menu = launcher.findViewById<NavigationView>(R.id.nav_view).menu
        val opened = listOf(
            R.id.snippets_nav_item, R.id.snippet_packages_nav_item, R.id.share_snippets_nav_item,
            R.id.share_packages_nav_item, R.id.share_groups_nav_item, R.id.share_credentials_nav_item,
        ).map { item ->
            menu.performIdentifierAction(item, 0)
            val intent = shadowOf(launcher).nextStartedActivity
            // Class.forName with asSubclass turns the component name into a buildable Activity
            // class and fails if the class is not an Activity.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            assertFalse(screen.isFinishing)
            // shortClassName is relative to the app package, hence the leading dot in the expected
            // names.
            intent.component!!.shortClassName to intent.action
        }
        assertEquals(
            listOf(
                ".navigation.FragmentNavigationContainerActivity" to "createSnippet",
                ".navigation.SnippetPackagesActivity" to null,
                ".navigation.FragmentNavigationContainerActivity" to "shareSnippets",
                ".navigation.FragmentNavigationContainerActivity" to "sharePackages",
                ".navigation.FragmentNavigationContainerActivity" to "shareGroups",
                ".navigation.CredentialsSharingActivity" to null,
            ),
            opened
        )
    }
}
