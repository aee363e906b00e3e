package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R

/**
 * Hosts the credentials sharing flow (its nav graph, the intent's extras as the start arguments)
 * under a toolbar whose title the flow's pages set.
 */
class CredentialsSharingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_navigation_container_activity)
        if (savedInstanceState == null) {
            showNavGraph(R.navigation.credentials_sharing_flow, intent.extras)
        }
    }

    fun setToolbarTitle(title: String) {
        this.title = title
    }
}
