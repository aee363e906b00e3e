package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppInstance

/** The launcher: the main screen, a drawer whose items open the app's flows. */
class NavigationRouterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_router_activity)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toggle.syncState()
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { item ->
            FLOWS[item.itemId]?.let { startActivity(it(this)) }
            drawer.closeDrawers()
            true
        }
    }

    companion object {
        /** Drawer item to the intent that opens its flow. */
        private val FLOWS = mapOf<Int, (Context) -> Intent>(
            R.id.snippets_nav_item to { context -> Intent(context, FragmentNavigationContainerActivity::class.java).setAction("createSnippet") },
            R.id.snippet_packages_nav_item to { context -> Intent(context, SnippetPackagesActivity::class.java) },
            R.id.share_snippets_nav_item to { context ->
                val ids = AppInstance.getInstance().snippetDBAdapter.itemListWhichNotDeleted.map { it.idInDatabase }
                Intent(context, FragmentNavigationContainerActivity::class.java).setAction("shareSnippets")
                    .putExtra("snippetsIds", ids.toLongArray())
            },
            R.id.share_packages_nav_item to { context ->
                val ids = AppInstance.getInstance().snippetPackageAdapter.itemListWhichNotDeleted.map { it.idInDatabase }
                Intent(context, FragmentNavigationContainerActivity::class.java).setAction("sharePackages")
                    .putExtra("packageIds", ids.toLongArray())
            },
            R.id.share_groups_nav_item to { context ->
                Intent(context, FragmentNavigationContainerActivity::class.java).setAction("shareGroups")
            },
            R.id.share_credentials_nav_item to { context -> Intent(context, CredentialsSharingActivity::class.java) },
        )
    }
}
