/*
 * Turns the backend's profile into one UserAccount state published through LiveData, and copies
 * account flags into the insensitive preferences. refreshAccount picks the state: EmptyAccount
 * without an API key, LoadingAccount before the first result, then a coroutine fetch whose success
 * goes to onAccountReceived. That method derives time left and progress from planExpiresAt and
 * picks the account type from planType. It then writes the preferences, publishes the account and,
 * when a non-free plan has run out, calls onTrialExpired.
 */
package com.server.auditor.ssh.client.app.interactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppPreferences
import com.server.auditor.ssh.client.app.repo.UserProfileApiRepository
import com.server.auditor.ssh.client.models.EmptyAccount
import com.server.auditor.ssh.client.models.FreeAccount
import com.server.auditor.ssh.client.models.LoadingAccount
import com.server.auditor.ssh.client.models.PremiumAccount
import com.server.auditor.ssh.client.models.TeamMemberAccount
import com.server.auditor.ssh.client.models.TeamOwnerAccount
import com.server.auditor.ssh.client.models.TeamTrialAccount
import com.server.auditor.ssh.client.models.TrialAccount
import com.server.auditor.ssh.client.models.UserAccount
import com.server.auditor.ssh.client.storage.keyvalue.KeyValueStorage
import com.server.auditor.ssh.client.teamtrial.SubscriptionStateResolver
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.utils.DateFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fetches the account from the backend, shows it as a [UserAccount] and keeps what other screens
 * read of it (2FA, e-mail verified, plan and whether it ended) in the insensitive preferences.
 */
class UserAccountInteractorImpl(
    private val insensitiveKeyValueRepository: AppPreferences,
    @Suppress("unused") private val keyValueStorage: KeyValueStorage,
    private val appContainer: AppContainer,
    private val callbacks: UserAccountInteractor.Callbacks
) : UserAccountInteractor {

    private val accountLiveData = MutableLiveData<UserAccount>()
    /**
     * The Main dispatcher keeps LiveData value writes on the main thread, as setValue requires.
     * SupervisorJob keeps one failed launch from cancelling the scope for later refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override val userAccountLiveData: LiveData<UserAccount> get() = accountLiveData

    override fun refreshAccount() {
        if (appContainer.apiKey == null) {
            accountLiveData.value = EmptyAccount
            return
        }
        // Only the first load shows LoadingAccount; later refreshes keep the last account on
        // screen while fetching.
        if (accountLiveData.value == null) accountLiveData.value = LoadingAccount
        scope.launch {
            val repository = UserProfileApiRepository(appContainer.restApiClientFactory, Dispatchers.IO, Gson())
            when (val result = repository.requestUserProfile()) {
                is UserProfileApiRepository.Result.Success -> onAccountReceived(result.bulkAccountResponse)
                // An Unauthorized result replaces the account with EmptyAccount, the same state as
                // having no API key.
                UserProfileApiRepository.Result.Unauthorized -> accountLiveData.value = EmptyAccount
                else -> Unit // offline or refused: the last known account stays
            }
        }
    }

    private fun onAccountReceived(response: BulkAccountResponse) {
        // Milliseconds left until planExpiresAt, negative once the plan has ended. Example:
        // 185_400_000 ms left gives days 2, hours 3 (12_600_000 / 3_600_000) and minutes 30.
        val left = response.planExpiresAt - System.currentTimeMillis()
        // floorDiv rounds toward negative infinity, so 1 ms past expiry gives days -1 rather than
        // 0.
        val days = Math.floorDiv(left, DAY)
        val hours = left % DAY / HOUR
        val minutes = left % HOUR / MINUTE
        // Exactly zero ms left already counts as ended.
        val isActive = left > 0
        val plan = response.planType ?: FREE
        // Trial plans measure progress against 14 days, all other plans against 30.
        val length = if (plan == TRIAL || plan == TEAM_TRIAL) TRIAL_DAYS else PLAN_DAYS
        // Share of the plan length still left, in Long arithmetic. A trial with 7 days left gives
        // 7*100/14 = 50; past expiry it clamps to 0, and beyond the length to 100.
        val progress = (left * 100 / (length * DAY)).coerceIn(0, 100).toInt()
        val teamName = response.teamName.orEmpty()
        // A missing plan becomes FREE above, and FREE and unknown strings alike fall through to
        // FreeAccount.
        val account = when (plan) {
            TRIAL -> TrialAccount(isActive, days, hours, minutes, progress, teamName)
            PRO -> PremiumAccount(isActive, days, hours, minutes, progress)
            TEAM_OWNER -> TeamOwnerAccount(teamName, days, hours, progress, isActive)
            TEAM_MEMBER -> TeamMemberAccount(teamName, response.teamOwner.orEmpty(), days)
            TEAM_TRIAL -> TeamTrialAccount(teamName, days, hours, minutes, progress,
                DateFormatUtils.formatDate(response.planExpiresAt + TRIAL_DAYS * DAY))
            else -> FreeAccount
        }
        // A free plan never counts as expired; any other plan does once its time has run out.
        val expired = plan != FREE && !isActive
        // Runs before the account is published on the next step.
        insensitiveKeyValueRepository.edit()
            .putBoolean(TWO_FACTOR_KEY, response.isTwoFactorEnabled)
            .putBoolean(EMAIL_VERIFIED_KEY, response.isEmailVerified)
            .putString(PLAN_TYPE_KEY, plan)
            .putBoolean(PLAN_EXPIRED_KEY, expired)
            .putString(SubscriptionStateResolver.TEAM_NAME_KEY, teamName)
            .putLong(TEAM_ID_KEY, response.teamId)
            .apply()
        accountLiveData.value = account
        // Fires on every received response while the plan stays ended, not only the first.
        if (expired) callbacks.onTrialExpired()
    }

    /**
     * The preference keys are public for the code that reads these values; the plan strings are
     * matched against response.planType.
     */
    companion object {
        const val TWO_FACTOR_KEY = "settingsTwoFactorEnabled"
        const val EMAIL_VERIFIED_KEY = "settingsEmailVerified"
        const val PLAN_TYPE_KEY = "accountPlanType"
        const val PLAN_EXPIRED_KEY = "accountPlanExpired"
        const val TEAM_ID_KEY = "accountTeamId"

        const val FREE = "free"
        const val TRIAL = "trial"
        const val PRO = "pro"
        const val TEAM_OWNER = "team_owner"
        const val TEAM_MEMBER = "team_member"
        const val TEAM_TRIAL = "team_trial"

        /**
         * Durations are in milliseconds, so DAY is 86_400_000.
         */
        private const val MINUTE = 60_000L
        private const val HOUR = 60 * MINUTE
        private const val DAY = 24 * HOUR
        private const val TRIAL_DAYS = 14L
        private const val PLAN_DAYS = 30L
    }
}
