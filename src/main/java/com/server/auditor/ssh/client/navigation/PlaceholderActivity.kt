package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R

/**
 * The one stand-in for every screen the code opens that this part of the app does not hold
 * (README): it shows the screen's name and gives the caller RESULT_CANCELED.
 */
class PlaceholderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.placeholder_activity)
        val name = intent.getStringExtra(EXTRA_DESTINATION) ?: intent.action ?: getString(R.string.app_name)
        findViewById<TextView>(R.id.title).text = getString(R.string.placeholder_screen, name)
        title = name
        setResult(RESULT_CANCELED)
    }

    companion object {
        /** The name of the screen the placeholder stands for. */
        const val EXTRA_DESTINATION = "destination"

        /** The intent that opens the placeholder of the screen [destination]. */
        fun intent(context: Context, destination: String?): Intent =
            Intent(context, PlaceholderActivity::class.java).putExtra(EXTRA_DESTINATION, destination)

        /** Opens the placeholder of [destination] in place of [activity], which it answers for. */
        fun handOver(activity: Activity, destination: String?) {
            activity.startActivity(intent(activity, destination).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            activity.finish()
        }
    }
}
