package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R

/**
 * Hosts a flow's nav graph, chosen by the intent's action, with the intent's extras as its start
 * arguments. An action whose flow this part of the app does not hold goes to the placeholder.
 */
class FragmentNavigationContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graph = FLOWS[intent.action]
        if (graph == null) {
            PlaceholderActivity.handOver(this, intent.action)
            return
        }
        setContentView(R.layout.fragment_navigation_container_activity)
        if (savedInstanceState == null) {
            showNavGraph(graph, intent.extras)
        }
    }

    companion object {
        /** AWS credentials and bucket picking; the bucket is the result (1002, "selected_aws_host"). */
        const val CLOUD_STORAGE_ACTION = "cloudStorageScreen"

        /** Local directory picking; the directory is the result (1000, "selected_local_host"). */
        const val LOCAL_STORAGE_ACTION = "localStorageScreen"

        /** Intent action to the nav graph of its flow. */
        private val FLOWS = mapOf<String, Int>(
            "termiusProOverviewFlow" to R.navigation.termius_pro_overview_flow,
            "purchaseProPlanOverviewFlow" to R.navigation.purchase_plan_overview_flow,
            "masterPasswordFlow" to R.navigation.master_password_flow,
            "connectionProgressPrototype" to R.navigation.connection_progress_prototype_flow,
            "notifications" to R.navigation.notifications_flow,
            "createTeamTrial" to R.navigation.create_team_trial_flow,
            "teamTrialExpires" to R.navigation.team_trial_expires_flow,
            CLOUD_STORAGE_ACTION to R.navigation.aws_flow,
            LOCAL_STORAGE_ACTION to R.navigation.local_storage_flow,
            "createSnippet" to R.navigation.snippet_editor_flow,
            "shareSnippets" to R.navigation.share_snippets_flow,
            "sharePackages" to R.navigation.share_packages_flow,
            "shareGroups" to R.navigation.share_groups_flow,
            "chain_host_edit_flow" to R.navigation.chain_host_edit_flow,
            "port_forwarding_wizard_flow" to R.navigation.port_forwarding_wizard_flow,
            "userProfile" to R.navigation.account_flow,
        )
    }
}

/** Shows [graph] in this activity's nav host container, with [arguments] as its start arguments. */
fun AppCompatActivity.showNavGraph(
    graph: Int, arguments: Bundle? = null, container: Int = R.id.nav_host_fragment_container
): NavHostFragment {
    val host = NavHostFragment.create(graph, arguments)
    supportFragmentManager.beginTransaction()
        .replace(container, host)
        .setPrimaryNavigationFragment(host)
        .commitNow()
    return host
}
