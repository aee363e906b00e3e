package com.server.auditor.ssh.client.sftp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.showNavGraph
import com.server.auditor.ssh.client.binding.ActivitySftpConnectionSelectorBinding

/**
 * Picks the host an SFTP panel connects to: hosts the SFTP host selection flow, whose screens give
 * the result (1001 with "selected_remote_host" for a host of the list).
 */
class SftpConnectionPickerActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySftpConnectionSelectorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySftpConnectionSelectorBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.activityActionBar.titleText.setText(R.string.host_selection_title)
        binding.activityActionBar.backButton.setOnClickListener { finish() }
        if (savedInstanceState == null) {
            showNavGraph(R.navigation.sftp_host_selection_flow, container = R.id.sftp_host_selection_content)
        }
    }

    /** The selection screen has its own toolbar, so the activity's bar is hidden while it shows. */
    fun onConnectionSelectionShown() {
        binding.activityActionBar.root.visibility = View.GONE
    }
}
