package com.server.auditor.ssh.client.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.showNavGraph
import com.server.auditor.ssh.client.navigation.PlaceholderActivity

/** Hosts the welcome flow; its screens finish it with their result. */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_navigation_container_activity)
        if (savedInstanceState == null) {
            showNavGraph(R.navigation.welcome_flow)
        }
    }

    companion object {
        /** Result of a welcome flow left with Back. */
        const val RESULT_NOT_INITIATED = 12

        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, OnboardingActivity::class.java), requestCode)
        }

        /** The promo of a Pro feature is not part of this app: its placeholder opens. */
        fun startFeaturePromo(activity: Activity, feature: Int) {
            activity.startActivity(PlaceholderActivity.intent(activity, activity.getString(R.string.feature_promo, feature)))
        }
    }
}
