package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.showNavGraph

/**
 * Hosts sign-in (the authentication flow). The action "registrationFlowAction" opens registration
 * instead, with the intent's extras (AuthFlowArgs) as its arguments.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_navigation_container_activity)
        if (savedInstanceState == null) {
            val host = showNavGraph(R.navigation.authentication_flow, intent.extras)
            if (intent.action == REGISTRATION_FLOW_ACTION) {
                host.navController.navigate(R.id.registration, intent.extras)
            }
        }
    }

    companion object {
        const val REGISTRATION_FLOW_ACTION = "registrationFlowAction"
    }
}
