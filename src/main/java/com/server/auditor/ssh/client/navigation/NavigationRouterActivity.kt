package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.sftp.SftpConnectionPickerActivity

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
            R.id.drawer_port_forwarding to { c ->
                Intent(c, FragmentNavigationContainerActivity::class.java).setAction("port_forwarding_wizard_flow")
            },
            R.id.drawer_sftp to { c -> Intent(c, SftpConnectionPickerActivity::class.java) },
            R.id.drawer_host_chains to { c ->
                Intent(c, FragmentNavigationContainerActivity::class.java).setAction("chain_host_edit_flow")
            },
        )
    }
}
