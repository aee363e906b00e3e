package com.server.auditor.ssh.client.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.navigation.PlaceholderActivity

/** The logout of an account with unsynced data; its screen is not in this part of the app: the placeholder. */
class UnsyncedLogoutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlaceholderActivity.handOver(this, "unsyncedLogout")
    }
}
