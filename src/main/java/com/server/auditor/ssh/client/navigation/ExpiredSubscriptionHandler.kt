/*
 * Picks the expiry UI for the current subscription state and reports whether it acted.
 * handleExpiredSubscription reads a promo flag, asks SubscriptionStateResolver for the state and
 * routes it: pro expiry states open the pro dialog, team trial states open the team dialog, and
 * team subscription or plan expiry starts TeamSubscriptionExpiredActivity and finishes the caller.
 * Both dialog openers run on the activity's lifecycleScope and share one app-wide shown flag with
 * dialogListener. The flag is set after show and cleared on dismiss, so only one trial-expired
 * dialog is up at a time.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppPreferences
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.fragments.premium.trial.ProTrialExpiredDialog
import com.server.auditor.ssh.client.fragments.team.trial.TeamTrialExpiredDialog
import com.server.auditor.ssh.client.teamtrial.SubscriptionStateResolver
import com.server.auditor.ssh.client.utils.BooleanUtils
import kotlinx.coroutines.launch

/**
 * this file is for handling expired subscription
 */

private val dialogListener = object : TrialExpiredDialogCallback {
    // Clearing the shared flag on dismiss is what lets a later call show a dialog again; otherwise
    // the guard in both openers would keep returning early.
    override fun onDismiss() {
        TermiusApplication.setTrialExpiredDialogShown(false)
    }
}


/**
 * Uses the same guard as the pro opener, so a pro dialog already on screen also blocks this one.
 */
private fun openTeamTrialExpiredDialog(activity: FragmentActivity) {
    activity.lifecycleScope.launch {
        //check is activity started before using getSupportFragmentManager
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            //do nothing if dialog is opened already
            if (TermiusApplication.isTrialExpiredDialogShown()) {
                return@launch
            }

            with(TeamTrialExpiredDialog(dialogListener)) {
                show(
                    activity.supportFragmentManager,
                    "PreviewTrialExpiredDialogTag"
                )
            }

            //set flag to true indicating that the dialog is shown for user
            TermiusApplication.setTrialExpiredDialogShown(true)
        }
    }
}

private fun openProTrialExpiredDialog(activity: FragmentActivity) {
    activity.lifecycleScope.launch {
        //check is activity started before using getSupportFragmentManager
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            //do nothing if dialog is opened already
            if (TermiusApplication.isTrialExpiredDialogShown()) {
                return@launch
            }

            with(ProTrialExpiredDialog(dialogListener)) {
                show(
                    activity.supportFragmentManager,
                    "PreviewPremiumTrialExpiredDialogTag"
                )
            }

            //set flag to true indicating that the dialog is shown for user
            TermiusApplication.setTrialExpiredDialogShown(true)
        }
    }
}

/**
 * True means a dialog was requested or the activity was started; the lifecycle and shown-flag
 * checks run inside the coroutine, so a requested dialog may still be skipped.
 */
fun handleExpiredSubscription(
    activity: FragmentActivity,
    insensitiveKeyValueRepository: AppPreferences = AppContainer.getInstance().insensitiveKeyValueRepository
): Boolean {
    // A missing key reads as false, which lets the pro dialog open. Only the pro branch consults
    // this flag; team states ignore it.
    val isTrialPromoShown = insensitiveKeyValueRepository.getBoolean(
        "IS_TRIAL_PROMO_SHOWED", // Show status
        false // Default value
    )

    // The state is resolved anew on every call from the same repository.
    val res = SubscriptionStateResolver(
        insensitiveKeyValueRepository
    ).getSubscriptionState()

    when (
        res
    ) {
        SubscriptionStateResolver.SubscriptionState.ProTrialExpired,
        SubscriptionStateResolver.SubscriptionState.ProSubscriptionExpired,
        SubscriptionStateResolver.SubscriptionState.ProPlanExpired -> {
            // Skip re-open dialog when it is shown already
            if (!isTrialPromoShown) {
                openProTrialExpiredDialog(activity)
                return BooleanUtils.asBoolean(true)
            }
        }
        is SubscriptionStateResolver.SubscriptionState.TeamTrialExpired -> {
            openTeamTrialExpiredDialog(activity)
            return BooleanUtils.asBoolean(true)
        }
        is SubscriptionStateResolver.SubscriptionState.TeamTrialEnded -> {
            openTeamTrialExpiredDialog(activity)
            return BooleanUtils.asBoolean(true)
        }
        SubscriptionStateResolver.SubscriptionState.SubscriptionActive -> {
            /*Do nothing*/
        }
        SubscriptionStateResolver.SubscriptionState.TeamSubscriptionExpired,
        SubscriptionStateResolver.SubscriptionState.TeamPlanExpired -> {
            // CLEAR_TOP clears activities above an existing TeamSubscriptionExpiredActivity in the
            // task, and finish removes the caller so Back does not return to it.
            with(Intent(activity, TeamSubscriptionExpiredActivity::class.java)) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(this)
                activity.finish()
                return BooleanUtils.asBoolean(true)
            }
        }
        SubscriptionStateResolver.SubscriptionState.NothingToShow -> {
            /*Do nothing*/
        }
    }

    // Reached for SubscriptionActive, for NothingToShow, and for a pro expiry state when the promo
    // flag is true.
    return BooleanUtils.asBoolean(false)
}
