/*
 * Maps the stored plan type and plan-expired flag to one SubscriptionState for the screen to act
 * on. getSubscriptionState reads both from AppPreferences under keys defined on
 * UserAccountInteractorImpl and, for an expired team trial, also reads the team name under
 * TEAM_NAME_KEY. The resolver holds no state of its own, so each call reflects the preferences as
 * they stand at that moment.
 */
package com.server.auditor.ssh.client.teamtrial

import com.server.auditor.ssh.client.app.AppPreferences
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl

/** Tells the state of the account's subscription from what the last account fetch stored. */
class SubscriptionStateResolver(private val insensitiveKeyValueRepository: AppPreferences) {

    sealed class SubscriptionState {
        object SubscriptionActive : SubscriptionState()
        object NothingToShow : SubscriptionState()
        object ProTrialExpired : SubscriptionState()
        object ProSubscriptionExpired : SubscriptionState()
        object ProPlanExpired : SubscriptionState()
        object TeamSubscriptionExpired : SubscriptionState()
        object TeamPlanExpired : SubscriptionState()
        data class TeamTrialExpired(val teamName: String) : SubscriptionState()
        data class TeamTrialEnded(val teamName: String) : SubscriptionState()
    }

    /**
     * A missing or free plan shows nothing, and a paid plan whose expired flag is not set is
     * active. Only an expired plan picks a state by its type, and a type outside the listed ones
     * falls to ProPlanExpired. For example, PRO with the flag true gives ProSubscriptionExpired,
     * while PRO with it false gives SubscriptionActive.
     */
    fun getSubscriptionState(): SubscriptionState {
        val plan = insensitiveKeyValueRepository.getString(UserAccountInteractorImpl.PLAN_TYPE_KEY, null)
        if (plan == null || plan == UserAccountInteractorImpl.FREE) return SubscriptionState.NothingToShow
        if (!insensitiveKeyValueRepository.getBoolean(UserAccountInteractorImpl.PLAN_EXPIRED_KEY, false)) {
            return SubscriptionState.SubscriptionActive
        }
        return when (plan) {
            UserAccountInteractorImpl.TRIAL -> SubscriptionState.ProTrialExpired
            UserAccountInteractorImpl.PRO -> SubscriptionState.ProSubscriptionExpired
            UserAccountInteractorImpl.TEAM_OWNER -> SubscriptionState.TeamSubscriptionExpired
            UserAccountInteractorImpl.TEAM_MEMBER -> SubscriptionState.TeamPlanExpired
            UserAccountInteractorImpl.TEAM_TRIAL -> SubscriptionState.TeamTrialExpired(
                insensitiveKeyValueRepository.getString(TEAM_NAME_KEY, "")
            )
            else -> SubscriptionState.ProPlanExpired
        }
    }

    companion object {
        const val TEAM_NAME_KEY = "accountTeamName"
    }
}
