/*
 * Robolectric tests of the port-forwarding rule wizard, opened in
 * FragmentNavigationContainerActivity by the port_forwarding_wizard_flow action. The first screen
 * picks the type on type_tab_layout: tab 0 saves as "L", tab 1 as "R" and tab 2 as "D". Continue
 * leads to host selection and then to steps that start PlaceholderActivity with a destination name
 * and a PortForwardingWizardData extra, while skip goes straight to one form. The type, click and
 * selectTab helpers each idle through ListRows so view updates land before the next check. Saved
 * rules are read from AppInstance's ruleDBAdapter.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.ListRows
import com.server.auditor.ssh.client.navigation.PlaceholderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PortForwardingWizardTest {

    private val app = AppInstance.getInstance()

    private fun start(): FragmentNavigationContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentNavigationContainerActivity::class.java)
            .setAction("port_forwarding_wizard_flow")
        return Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, intent).setup().get()
            .also { ListRows.idle() }
    }

    /**
     * Each helper idles after acting, so save and continue button states reflect the latest input
     * when checked.
     */
    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        ListRows.idle()
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        ListRows.idle()
    }

    private fun Activity.selectTab(position: Int) {
        findViewById<TabLayout>(R.id.type_tab_layout).getTabAt(position)!!.select()
        ListRows.idle()
    }

    @Test
    fun skippedWizardSavesTheRuleFromTheFormOnceHostAndPortsAreValid() {
        // The returned local id must become the saved rule's hostId.
        val gateway = app.hostDBAdapter.add(HostDBModel("gateway", "10.0.0.1"))
        val activity = start()
        activity.selectTab(1)
        assertTrue(activity.findViewById<TextView>(R.id.rule_type_description).text.startsWith("Remote forwarding"))
        activity.click(R.id.skip_button)

        val save = activity.findViewById<View>(R.id.save_button)
        // Save stays disabled until a host and valid ports are set.
        assertFalse(save.isEnabled)
        // The host field opens a host list instead of taking typed text, and picking gateway fills
        // it with that title.
        activity.click(R.id.intermediate_host_edit_text)
        ListRows.click(activity.findViewById(R.id.hosts_list), "gateway")
        assertEquals("gateway", activity.findViewById<EditText>(R.id.intermediate_host_edit_text).text.toString())
        // 99999 is above 65535, the highest TCP port, so save stays disabled even with a
        // destination filled in.
        activity.type(R.id.local_port_edit_text, "99999")
        activity.type(R.id.destination_address_edit_text, "localhost")
        activity.type(R.id.destination_port_edit_text, "80")
        assertFalse(activity.findViewById<View>(R.id.save_button).isEnabled)
        activity.type(R.id.local_port_edit_text, "8080")
        // With the local port now valid, an empty destination port alone keeps save disabled.
        activity.type(R.id.destination_port_edit_text, "")
        assertFalse(activity.findViewById<View>(R.id.save_button).isEnabled)
        activity.type(R.id.destination_port_edit_text, "80")
        assertTrue(activity.findViewById<View>(R.id.save_button).isEnabled)
        activity.click(R.id.save_button)

        val rule = app.ruleDBAdapter.getItemListWhichNotDeleted().single()
        // Tab 1 saves type "R" with the gateway's id, local port 8080, destination host
        // "localhost" and remotePort 80.
        assertEquals(listOf("R", gateway, 8080, "localhost", 80), listOf(rule.type, rule.hostId, rule.localPort, rule.host, rule.remotePort))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun typePickedOnTheFormStaysThroughTheHostPickAndIsSaved() {
        app.hostDBAdapter.add(HostDBModel("gateway", "10.0.0.1"))
        val activity = start()
        activity.selectTab(1)
        activity.click(R.id.skip_button)
        // The type is changed on the form itself, and the check below shows it survives the round
        // trip through the host list.
        activity.selectTab(0)
        activity.click(R.id.intermediate_host_edit_text)
        ListRows.click(activity.findViewById(R.id.hosts_list), "gateway")
        assertEquals(0, activity.findViewById<TabLayout>(R.id.type_tab_layout).selectedTabPosition)
        activity.type(R.id.local_port_edit_text, "8080")
        activity.type(R.id.destination_address_edit_text, "localhost")
        activity.type(R.id.destination_port_edit_text, "80")
        activity.click(R.id.save_button)

        assertEquals("L", app.ruleDBAdapter.getItemListWhichNotDeleted().single().type)
    }

    @Test
    fun dynamicRuleNeedsNoDestinationAndBackFromTheFormReturnsToTheTypes() {
        val gateway = app.hostDBAdapter.add(HostDBModel("gateway", "10.0.0.1"))
        val activity = start()
        activity.selectTab(2)
        activity.click(R.id.skip_button)
        // Back from the form returns to the type screen, shown by skip_button being present again.
        activity.onBackPressedDispatcher.onBackPressed()
        ListRows.idle()
        assertNotNull(activity.findViewById(R.id.skip_button))
        activity.selectTab(2)
        activity.click(R.id.skip_button)

        activity.click(R.id.intermediate_host_edit_text)
        ListRows.click(activity.findViewById(R.id.hosts_list), "gateway")
        // A dynamic rule needs only the local port, and its destination host and port are saved as
        // null.
        activity.type(R.id.local_port_edit_text, "1080")
        activity.click(R.id.save_button)

        val rule = app.ruleDBAdapter.getItemListWhichNotDeleted().single()
        assertEquals(listOf("D", gateway, 1080, null, null), listOf(rule.type, rule.hostId, rule.localPort, rule.host, rule.remotePort))
    }

    @Test
    fun remoteRulePicksItsHostAndBackStepsBack() {
        app.hostDBAdapter.add(HostDBModel("gateway", "10.0.0.1"))
        val activity = start()
        activity.selectTab(1)
        // Continue, unlike skip, goes to host selection.
        activity.click(R.id.continue_button)
        assertNotNull(activity.findViewById(R.id.hosts_list))

        activity.onBackPressedDispatcher.onBackPressed()
        ListRows.idle()
        assertNull(activity.findViewById(R.id.hosts_list))
        // Back leaves the host list for a screen whose cancel button returns to the type tabs.
        activity.click(R.id.cancel_button)
        assertNotNull(activity.findViewById(R.id.type_tab_layout))

        activity.selectTab(1)
        activity.click(R.id.continue_button)
        ListRows.click(activity.findViewById(R.id.hosts_list), "gateway")
        // For a remote rule, picking a host starts PlaceholderActivity named
        // portAndAddressForRemoteRule, carrying the wizard data with type 1.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlaceholderActivity::class.java.name, started.component!!.className)
        assertEquals("portAndAddressForRemoteRule", started.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION))
        val data = started.getParcelableExtra<PortForwardingWizardData>("wizardData")!!
        assertEquals(1, data.type)

        // The first back shows the type tabs again, and the second finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        ListRows.idle()
        assertNotNull(activity.findViewById(R.id.type_tab_layout))
        activity.onBackPressedDispatcher.onBackPressed()
        ListRows.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun destinationOfARemoteRuleRefusesAnInvalidPort() {
        val activity = start()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The NavController jumps straight to destinationHostForRemoteRule with type 1 wizard
        // data, skipping the earlier steps.
        navHost.navController.navigate(R.id.destinationHostForRemoteRule, bundleOf("wizardData" to PortForwardingWizardData(1)))
        ListRows.idle()
        val portLayout = activity.findViewById<TextInputLayout>(R.id.destination_port_layout)

        activity.type(R.id.destination_address_edit_text, "db.internal")
        // 70000 is above 65535, so the layout shows an error and continue is disabled until 5432
        // clears it.
        activity.type(R.id.destination_port_edit_text, "70000")
        assertNotNull(portLayout.error)
        assertFalse(activity.findViewById<View>(R.id.continue_button).isEnabled)
        activity.type(R.id.destination_port_edit_text, "5432")
        assertNull(portLayout.error)
        activity.click(R.id.continue_button)

        // Continue starts the labelForRule step, and the typed address and port are carried in the
        // wizard data.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("labelForRule", started.getStringExtra(PlaceholderActivity.EXTRA_DESTINATION))
        val data = started.getParcelableExtra<PortForwardingWizardData>("wizardData")!!
        assertEquals("db.internal" to 5432, data.destinationAddress to data.destinationPort)
    }
}
