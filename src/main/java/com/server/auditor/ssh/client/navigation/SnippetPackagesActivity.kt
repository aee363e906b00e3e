package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R

/**
 * Hosts the snippet packages' screens: with the action "actionSelectPackage" the package picker
 * (result 5463 with "extraPackageIdKey"), otherwise the package editor (result 178 with
 * "savedPackageIdKey"; the extra "packageArgument" names the package to edit, none a new one).
 */
class SnippetPackagesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_navigation_container_activity)
        if (savedInstanceState == null) {
            val graph = if (intent.action == ACTION_SELECT_PACKAGE) R.navigation.snippet_package_selector
            else R.navigation.snippet_package_editor
            showNavGraph(graph, intent.extras)
        }
    }

    companion object {
        const val ACTION_SELECT_PACKAGE = "actionSelectPackage"
    }
}
