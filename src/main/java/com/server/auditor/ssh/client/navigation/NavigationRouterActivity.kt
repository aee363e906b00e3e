/*
 * Builds the main screen around a navigation drawer: each drawer item id maps in FLOWS to a
 * function that builds its screen's intent, and the header's actions reuse some of those entries.
 * The account interactor feeds the header from its live data and is refreshed on each resume. With
 * no stored API key, the welcome flow starts for a result, and its not-initiated result finishes
 * this activity. An intent with any action other than MAIN opens PlaceholderActivity in its place.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.adapters.menu.NavigationHeaderController
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractor
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.models.LoadingAccount
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.keymanager.SshKeyGenActivity
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity

/**
 * The launcher: the main screen, a drawer whose items open the app's flows. With no account signed
 * in, the welcome flow opens first; leaving it with Back leaves the app. Started with the action of
 * a flow, it opens that flow.
 */
class NavigationRouterActivity : AppCompatActivity() {

    /** The signed-in account: it picks the drawer's header, and an ended plan is told here. */
    private val accountInteractor by lazy {
        // Created on first use, which is the observe call in onCreate.
        val container = AppContainer.getInstance()
        UserAccountInteractorImpl(container.insensitiveKeyValueRepository, container.keyValueStorage, container,
            object : UserAccountInteractor.Callbacks {
                override fun onTrialExpired() {
                    // Passes this activity to handleExpiredSubscription when the trial ends.
                    handleExpiredSubscription(this@NavigationRouterActivity)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flow = intent.action
        // Both a null action and MAIN mean a normal launch, so the drawer screen is built.
        if (flow != null && flow != Intent.ACTION_MAIN) {
            // A flow asked for by action (backUpAndSyncDevicesScreen, ...) is not part of this app.
            PlaceholderActivity.handOver(this, flow)
            // Returns before setContentView, so no views or account observer are set up for the
            // finished activity.
            return
        }
        setContentView(R.layout.navigation_router_activity)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Called after the listener is added so the toggle's icon matches the drawer's current
        // open or closed state.
        toggle.syncState()
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener { item ->
            FLOWS[item.itemId]?.let { startActivity(it(this)) }
            // Items without a FLOWS entry start nothing but still close the drawer and count as
            // handled.
            drawer.closeDrawers()
            true
        }
        // The account and notifications actions use getValue, which throws if their drawer ids
        // leave FLOWS; team members opens PlaceholderActivity by name and sign-in opens
        // LoginActivity.
        val header = NavigationHeaderController(navigationView, navigationView,
            { startActivity(FLOWS.getValue(R.id.drawer_account)(this)) },
            { startActivity(PlaceholderActivity.intent(this, "teamMembers")) },
            { startActivity(Intent(this, LoginActivity::class.java)) },
            { startActivity(FLOWS.getValue(R.id.drawer_notifications)(this)) })
        // Loading values are skipped, so the header only changes once an actual account value
        // arrives.
        accountInteractor.userAccountLiveData.observe(this) { if (it !is LoadingAccount) header.setUserAccount(it) }
        // Checked only on a fresh start, so recreating the activity does not start the welcome
        // flow a second time.
        if (savedInstanceState == null && AppContainer.getInstance().apiKey == null) {
            OnboardingActivity.startForResult(this, REQUEST_WELCOME)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first included, so the account live data is brought up to date
        // each time the screen returns to the front.
        accountInteractor.refreshAccount()
    }

    @Deprecated("The welcome flow is started for a result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the welcome flow's not-initiated result closes this screen; any other result, a
        // cancel included, leaves the drawer showing.
        if (requestCode == REQUEST_WELCOME && resultCode == OnboardingActivity.RESULT_NOT_INITIATED) {
            finish()
        }
    }

    companion object {
        /**
         * Request code that ties the welcome flow's result back to this activity.
         */
        private const val REQUEST_WELCOME = 12

        /** The flow of [action] in FragmentNavigationContainerActivity. */
        private fun flow(action: String): (Context) -> Intent =
            { context -> Intent(context, FragmentNavigationContainerActivity::class.java).setAction(action) }

        /** Drawer item to the intent that opens its flow. */
        private val FLOWS = mapOf<Int, (Context) -> Intent>(
            R.id.drawer_pro_plan to flow("termiusProOverviewFlow"),
            R.id.drawer_buy_pro_plan to flow("purchaseProPlanOverviewFlow"),
            R.id.drawer_create_team_trial to flow("createTeamTrial"),
            R.id.drawer_team_trial_expires to flow("teamTrialExpires"),
            R.id.drawer_notifications to flow("notifications"),
            R.id.drawer_debug_connection_progress to flow("connectionProgressPrototype"),
            R.id.keychains_nav_item to { context -> Intent(context, SshKeyGenActivity::class.java) },
            R.id.cloud_storage_nav_item to flow(FragmentNavigationContainerActivity.CLOUD_STORAGE_ACTION),
            R.id.local_storage_nav_item to flow(FragmentNavigationContainerActivity.LOCAL_STORAGE_ACTION),
            // the editor in its panel mode, which its nav graph closes after Save
            R.id.snippets_nav_item to { context ->
                flow("createSnippet")(context).putExtra("bundle_is_panel_terminal_key", true)
            },
            R.id.snippet_packages_nav_item to { context -> Intent(context, SnippetPackagesActivity::class.java) },
            R.id.share_snippets_nav_item to { context ->
                val ids = AppInstance.getInstance().snippetDBAdapter.itemListWhichNotDeleted.map { it.idInDatabase }
                // Passes the database ids of every snippet not marked deleted, read when the item
                // is tapped, as a long array.
                flow("shareSnippets")(context).putExtra("snippetsIds", ids.toLongArray())
            },
            R.id.share_packages_nav_item to { context ->
                val ids = AppInstance.getInstance().snippetPackageAdapter.itemListWhichNotDeleted.map { it.idInDatabase }
                // Same for snippet packages, under the key packageIds.
                flow("sharePackages")(context).putExtra("packageIds", ids.toLongArray())
            },
            R.id.share_groups_nav_item to flow("shareGroups"),
            R.id.share_credentials_nav_item to { context -> Intent(context, CredentialsSharingActivity::class.java) },
            R.id.drawer_port_forwarding to flow("port_forwarding_wizard_flow"),
            R.id.drawer_sftp to { c -> Intent(c, SftpConnectionPickerActivity::class.java) },
            R.id.drawer_host_chains to flow("chain_host_edit_flow"),
            R.id.drawer_account to flow("userProfile"),
        )
    }
}
