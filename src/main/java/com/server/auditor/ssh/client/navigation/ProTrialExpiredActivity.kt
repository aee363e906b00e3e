/*
 * Shows the expired Pro trial flow as a navigation graph hosted in this activity. Launcher.start
 * sets the trial-expired flag in TermiusApplication, packs the plan source into extras and starts
 * the activity. onCreate hands those extras to the graph's start destination, then forwards bulk
 * account fetch results to the view model.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.fragments.premium.trial.TrialFragmentArgs
import com.server.auditor.ssh.client.presenters.premium.trial.ProTrialExpiredViewModel
import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents.ChoosePlanSource

class ProTrialExpiredActivity : TransparentStatusBarActivity() {

    private val viewModel: ProTrialExpiredViewModel by ViewModelLazy(
        ProTrialExpiredViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    companion object Launcher {
        fun start(context: Context, choosePlanSource: ChoosePlanSource) {
            TermiusApplication.setTrialExpiredDialogShown(true)
            // Only the enum's name is stored, so the first screen receives the plan source as a
            // string argument.
            val extras = TrialFragmentArgs.Builder(choosePlanSource.name).build().toBundle()
            val intent = Intent(context, ProTrialExpiredActivity::class.java)
                .putExtras(extras)
            context.startActivity(intent)
        }
    }

    private fun observeBulkAccount() {
        // Only success, failed and offline trigger a view model call; any other status is ignored.
        viewModel.bulkAccountLiveData.observe(this) { status ->
            // "processing" and "" need no action
            when(status) {
                "success" -> viewModel.onFetchAccountDetailsSuccess()
                "failed", "offline" -> viewModel.onFetchAccountDetailsFailed()
            }
        }
    }

    private fun lockOrientation() {
        // Tablets get -1, Android's unspecified orientation, so they rotate freely; phones stay in
        // portrait.
        requestedOrientation = when (resources.getBoolean(R.bool.isTablet)) {
            /*isTablet*/ true -> -1
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation()

        super.onCreate(savedInstanceState)

        setContentView(R.layout.expired_subscription_nav_container)

        val navArgs = intent.extras
        val host = supportFragmentManager.findFragmentById(R.id.main_content) as NavHostFragment
        val navController = host.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.pro_trial_expired_flow)
        // The intent extras become the start destination's arguments; this is how the bundle built
        // in start reaches the first screen.
        navController.setGraph(graph, navArgs)

        observeBulkAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag that start set, so it stays true only while this activity exists.
        TermiusApplication.setTrialExpiredDialogShown(false)
    }
}
