package com.server.auditor.ssh.client.onboarding

import android.app.Activity
import android.content.Intent
import com.server.auditor.ssh.client.navigation.PlaceholderActivity

/**
 * The welcome flow's entry (sign-up or log-in). Its screens are not joined into the build yet, so
 * it opens the placeholder, which answers RESULT_CANCELED.
 */
object OnboardingActivity {

    @JvmStatic
    fun startForResult(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, PlaceholderActivity::class.java)
            .putExtra(PlaceholderActivity.EXTRA_DESTINATION, "onboarding")
        activity.startActivityForResult(intent, requestCode)
    }
}
