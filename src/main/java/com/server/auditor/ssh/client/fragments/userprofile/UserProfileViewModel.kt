/*
 * Presenter-style ViewModel for the user profile settings screen: it receives screen events,
 * forwards them to three interactors, and turns their callbacks into calls on a SettingsView. Each
 * interactor gets this object as its Callbacks, so control goes from view to ViewModel to
 * interactor and back through the on... methods. create() must run before any method that touches
 * the view. initSyncServiceHelper() registers this object as a sync listener, and onCleared()
 * removes it. The billing helper arrives from outside through billingHelperMutableLiveData, and
 * most billing handlers do nothing while it is null.
 */
package com.server.auditor.ssh.client.fragments.userprofile

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractor
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl
import com.server.auditor.ssh.client.billing.BillingHelper
import com.server.auditor.ssh.client.models.UserAccount
import com.server.auditor.ssh.client.interactors.profile.BillingInteractor
import com.server.auditor.ssh.client.interactors.profile.UserProfileInteractor
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.utils.analytics.AnalyticsEvents
import com.server.auditor.ssh.client.utils.BackgroundRunner
import com.server.auditor.ssh.client.utils.DateFormatUtils
import com.server.auditor.ssh.client.views.SettingsView
import com.server.auditor.ssh.client.views.UserProfilePresenter
import kotlinx.coroutines.launch

/**
 * One object plays both sides: it implements the presenter calls the screen makes and the
 * Callbacks the interactors invoke. Interactor results therefore land in the on... overrides
 * below.
 */
class UserProfileViewModel : ViewModel(), SyncCallbackResultReceiver, UserProfilePresenter,
        UserAccountInteractor.Callbacks, UserProfileInteractor.Callbacks,
        BillingInteractor.Callbacks {

    /**
     * Written from outside this class and read only at the moment an event is handled. A null
     * value means billing is not available yet: buy clicks are ignored, and the buy layout is
     * hidden.
     */
    val billingHelperMutableLiveData = MutableLiveData<BillingHelper>()

    private val userAccountInteractor: UserAccountInteractor
    private val userProfileInteractor: UserProfileInteractor
    /**
     * Set only by create(); any callback that reaches the view before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: SettingsView
    private val billingInteractor: BillingInteractor

    /**
     * Each interactor receives this as its callback target, so it can call back into this object
     * as soon as it exists.
     */
    init {
        userAccountInteractor = UserAccountInteractorImpl(
                AppContainer.getInstance().insensitiveKeyValueRepository,
                AppContainer.getInstance().keyValueStorage,
                AppContainer.getInstance(),
                this)
        userProfileInteractor = UserProfileInteractor(
                AppContainer.getInstance(),
                AppContainer.getInstance().insensitiveKeyValueRepository,
                AppInstance.getInstance().sshKeyDBAdapter, this)
        billingInteractor = BillingInteractor(this)
    }

    override fun getUserAccountData(): LiveData<UserAccount> {
        return userAccountInteractor.userAccountLiveData
    }

    override fun create(userProfileScreenView: SettingsView) {
        this.view = userProfileScreenView
    }

    override fun refreshUserAccountData() {
        userAccountInteractor.refreshAccount()
    }

    /**
     * Disables reload, logout and sync before asking for the title. Within this class, all three
     * are re-enabled only by onLastSyncDateTimeReceived when a last-sync date is present.
     */
    override fun updateSyncStatusForTitle(isSyncInProgress: Boolean) {
        view.updateReloadAllButtonState(false)
        view.updateLogoutButtonState(false)
        view.updateSyncButtonState(false)
        userProfileInteractor.updateSyncStatusTitle(isSyncInProgress)
    }

    override fun onIsSyncInProgressStatusReceived(syncInProgress: Boolean) {
        // The received flag is passed into the listener's constructor as its earlier state.
        BackgroundRunner.run(SyncStatusListener(syncInProgress))
    }

    override fun onThemeColorsRequested() {
        userProfileInteractor.requestThemeColors()
    }

    override fun onCurrentThemeIdReceived(currentThemeId: Int) {
        // The theme id picks the text and secondary colours. 0 gives dark grey 1 with light grey
        // 2, 1 gives white with light grey 2, and any other id, such as 2, falls to white with
        // white 4.
        when (currentThemeId) {
            WHITE_THEME_ID -> view.setThemeColors(R.color.palette_dark_grey_1, R.color.palette_light_grey_2)
            BLACK_THEME_ID -> view.setThemeColors(R.color.palette_white, R.color.palette_light_grey_2)
            else -> view.setThemeColors(R.color.palette_white, R.color.palette_white_4)
        }
    }

    override fun onSyncingIsNotRunningNow() {
        viewModelScope.launch {
            userProfileInteractor.onSyncingStopped()
        }
    }

    /**
     * While sync runs, no control is re-enabled. With no recorded sync, only the sync button comes
     * back. With a date, all three come back.
     */
    override fun onLastSyncDateTimeReceived(isSyncInProgress: Boolean, lastTime: String) {
        val context = TermiusApplication.getTermiusAppContext()
        if (isSyncInProgress) {
            val message = context.getString(R.string.sync_in_prog)
            view.showSyncStatus(message)
        } else {
            // An empty string means no sync has been recorded yet.
            if (TextUtils.isEmpty(lastTime)) {
                val message = context.getString(R.string.no_sync)
                view.showSyncStatus(message)
                view.updateSyncButtonState(true)
            } else {
                val syncMessage = context.getString(R.string.last_sync)
                val date = DateFormatUtils.formatDate(lastTime)
                // The last_sync string is a format template. The formatted date is substituted
                // into its placeholder.
                val message = String.format(syncMessage, date)
                view.showSyncStatus(message)
                view.updateReloadAllButtonState(true)
                view.updateLogoutButtonState(true)
                view.updateSyncButtonState(true)
            }
        }
    }

    override fun onChange2faState() {
        // If the key has never been stored, the default false sends the user to the enabling
        // screen.
        val is2faEnabled = AppContainer.getInstance().insensitiveKeyValueRepository
                .getBoolean("settingsTwoFactorEnabled", false)
        if (is2faEnabled) {
            view.showTwoFactorDisablingScreen()
        } else {
            view.showTwoFactorEnablingScreen()
        }
    }

    override fun regainAccessButtonPressed() {
        view.openTrialExpiredScreen()
    }

    override fun initSyncServiceHelper() {
        // Must be paired with the removeListener in onCleared so the sync helper does not keep
        // calling a cleared ViewModel.
        AppInstance.getInstance().syncServiceHelper.addListener(this)
        userProfileInteractor.initSyncState()
    }

    override fun onCleared() {
        AppInstance.getInstance().syncServiceHelper.removeListener(this)
        super.onCleared()
    }

    override fun onReloadProcessRun(fromUser: Boolean) {
        AppInstance.getInstance().syncServiceHelper.reloadAllData(fromUser)
    }

    /**
     * Requests the four account sections one after another; each reports back through its own
     * callbacks.
     */
    override fun onUpdateViews() {
        userProfileInteractor.loadAccountInfo()
        userProfileInteractor.loadSubscriptionState()
        userProfileInteractor.loadDeviceState()
        userProfileInteractor.loadEmailState()
    }

    override fun onHasBiometricKeys() {
        view.showKeepBiometricKeysScreen()
    }

    override fun onNoBiometricKeys() {
        view.performLogout()
    }

    override fun onLogoutButtonClicked() {
        userProfileInteractor.logout()
    }

    override fun onPositiveLogoutConfirmation() {
        userProfileInteractor.confirmLogout()
    }

    override fun onServiceCallback(code: Int, data: Bundle) {
        // Only the logout action is handled; the result code is ignored. When the action key is
        // missing, EMPTY_VALUE is returned, which never matches, so such bundles do nothing.
        if (data.getString("bundle_action", EMPTY_VALUE) == "action_logout") {
            // A missing flag counts as false, meaning the keys are not kept.
            val shouldKeepKeys = data.getBoolean("keep_biometric_keys", false)
            view.logout(shouldKeepKeys)
        }
    }

    override fun onReloadDataButtonClicked() {
        // Locks the same three buttons as a sync does before the reload starts.
        view.updateReloadAllButtonState(false)
        view.updateLogoutButtonState(false)
        view.updateSyncButtonState(false)
        userProfileInteractor.reloadData()
    }

    override fun onReloadDataFeatureIsUnavailable() {
        // Uses the same promo screen id as the sync button does when sync is unavailable.
        view.showFeaturePromoScreen(105)
    }

    override fun onReloadDataFeatureIsAvailable() {
        viewModelScope.launch {
            userProfileInteractor.reloadDataFromSync()
        }
    }

    /**
     * The buttons are disabled first. A full sync starts only if the syncing LiveData holds false
     * and sync is available. When the value is null or true, nothing more happens here.
     */
    override fun onSyncButtonClicked() {
        view.updateLogoutButtonState(false)
        view.updateReloadAllButtonState(false)
        view.updateSyncButtonState(false)
        val isSyncingLiveData = AppContainer.getInstance().isSyncingLiveData
        if (isSyncingLiveData.value != null) {
            val isSyncing = isSyncingLiveData.value!!
            if (!isSyncing) {
                if (AppContainer.getInstance().isSyncAvailable) {
                    AppInstance.getInstance().syncServiceHelper.startFullSync()
                } else {
                    view.showFeaturePromoScreen(105)
                }
            }
        }
    }

    override fun onSSOConnected() {
        updateViewsForSSO()
    }

    override fun onSSONotConnected() {
        updateViewsWithoutSSO()
    }

    /**
     * Needs a ready helper. A purchase starts only when there is no existing purchase SKU and the
     * monthly price is non-empty. An existing SKU shows the already-purchased snackbar. No SKU
     * with an empty price does nothing.
     */
    override fun onMonthlyBuyButtonClicked() {
        val billingHelper = billingHelperMutableLiveData.value
        if (billingHelper != null && billingHelper.isReady) {
            if (TextUtils.isEmpty(billingHelper.getPurchaseSku())
                    && !TextUtils.isEmpty(billingHelper.getPrice("monthly"))) {
                billingHelper.startPurchase("monthly",
                        AnalyticsEvents.AnalyticsScreen.ACCOUNT_DETAILS)
            } else if (!TextUtils.isEmpty(billingHelper.getPurchaseSku())) {
                view.showSubscriptionAlreadyPurchasedSnackBar()
            }
        }
    }

    /**
     * Unlike the monthly path, readiness is checked only for buying. The already-purchased
     * snackbar is shown whenever a helper with a purchase SKU exists, ready or not.
     */
    override fun onYearlyBuyButtonClicked() {
        val billingHelper = billingHelperMutableLiveData.value
        if (billingHelper != null && billingHelper.isReady
                && TextUtils.isEmpty(billingHelper.getPurchaseSku())
                && !TextUtils.isEmpty(billingHelper.getPrice("yearly"))) {
            billingHelper.startPurchase("yearly",
                    AnalyticsEvents.AnalyticsScreen.ACCOUNT_DETAILS)
        } else if (billingHelper != null && !TextUtils.isEmpty(billingHelper.getPurchaseSku())) {
            view.showSubscriptionAlreadyPurchasedSnackBar()
        }
    }

    /**
     * With a helper, the layout is shown even when prices are missing. Prices and the saving title
     * are filled in only when the yearly price is non-empty; the monthly price is not checked.
     */
    override fun onBuyButtonVisibilityRequest() {
        val billingHelper = billingHelperMutableLiveData.value
        if (billingHelper != null) {
            if (!TextUtils.isEmpty(billingHelper.getPrice("yearly"))) {
                val monthlyPrice = billingHelper.getFormattedPrice("monthly")
                val yearlyPrice = billingHelper.getFormattedPrice("yearly")
                val safePrice = billingHelper.getSaveTitle(monthlyPrice, yearlyPrice)
                view.showSubscriptionPrices(monthlyPrice, yearlyPrice, safePrice)
            }
            view.showBuySubscriptionLayout()
        } else {
            view.hideBuySubscriptionLayout()
        }
    }

    /**
     * Not part of the presenter interface: called from outside once billing is usable, so the
     * account data is reloaded.
     */
    fun onBillingHelperReady() {
        refreshUserAccountData()
    }

    /**
     * Continues a restore. Both the purchase SKU and the restore id must be non-empty. The period
     * "old" clears the pending purchase, and any other period, e.g. "yearly", is passed as the
     * product to startPurchase. Otherwise the no-subscription snackbar is shown and sync is
     * re-enabled. Nothing happens when the helper is null.
     */
    override fun onPeriodOfSubscriptionReceived(subscriptionPeriod: String) {
        val billingHelper = billingHelperMutableLiveData.value
        if (billingHelper != null) {
            val purchaseSku = billingHelper.getPurchaseSku()
            val restoreTransactionId = billingHelper.getRestoreSku()
            if (!TextUtils.isEmpty(purchaseSku)
                    && !TextUtils.isEmpty(restoreTransactionId)) {
                if (subscriptionPeriod == "old") {
                    billingHelper.clearPendingPurchase()
                } else {
                    billingHelper.startPurchase(subscriptionPeriod,
                            AnalyticsEvents.AnalyticsScreen.ACCOUNT_DETAILS)
                }
            } else {
                view.showNoSubscriptionFoundSnackBar()
                view.setSyncEnabled(true)
            }
        }
    }

    override fun managePlanButtonPressed() {
        view.showAccountManagementPage()
    }

    override fun onRestoreSubscriptionsButtonClicked() {
        // Sync is disabled before the helper check, so with a null helper it is not re-enabled
        // here. onPeriodOfSubscriptionReceived re-enables it on the no-subscription path.
        view.setSyncEnabled(false)
        val billingHelper = billingHelperMutableLiveData.value
        if (billingHelper != null) {
            // Read before launching, so the coroutine uses the id as it was at click time.
            val restoreTransactionId = billingHelper.getRestoreSku()
            viewModelScope.launch {
                billingInteractor.restore(restoreTransactionId)
            }
        }
    }

    override fun onSubscriptionIsExpired() {
        view.showUnsyncedLogoutScreen()
    }

    override fun onSubscriptionIsNotExpired() {
        view.showLogoutConfirmationDialog()
    }

    override fun onChangePasswordButtonUnlocked() {
        view.showChangePasswordButton()
    }

    override fun onChangePasswordButtonClicked() {
        viewModelScope.launch {
            view.showChangePasswordScreen()
        }
    }

    override fun onChangePasswordButtonLocked() {
        view.hideChangePasswordButton()
    }

    override fun onIsSyncStateInit() {
        userProfileInteractor.checkSyncState()
    }

    override fun on2faStatusEnabled() {
        view.mark2faAsEnabled()
    }

    override fun on2faStatusDisabled() {
        view.mark2faAsDisabled()
    }

    override fun accountLinkTitlePressed() {
        view.showAccountManagementPage()
    }

    override fun manageLinkTitlePressed() {
        view.showAccountManagementPage()
    }

    override fun onVerifyEmailButtonClicked() {
        view.disableEmailVerificationTemporarily()
        view.showVerifyEmailDialog()
    }

    override fun onEmailUnverified() {
        view.markEmailAsNotVerified()
    }

    override fun onEmailVerified() {
        view.markEmailAsVerified()
    }

    override fun onChangeUserButtonClicked() {
        view.showChangeEmailScreen()
    }

    override fun onActiveDevicesButtonPressed() {
        viewModelScope.launch {
            view.navigateToActiveDevicesScreen()
        }
    }

    override fun onSyncKeysAndIdentitiesEnabled() {
        userProfileInteractor.syncKeysAndIdentities()
    }

    override fun onKeysAndPasswordsSyncEnabled() {
        // Passes false as fromUser, unlike a reload started by the user.
        onReloadProcessRun(false)
    }

    override fun onKeysAndPasswordsSyncDisabled() {
        view.showReloadDialog()
    }

    override fun onTrialExpired() {
        view.openTrialExpiredScreen()
    }

    /**
     * A function object run through BackgroundRunner. It holds the sync flag captured when it was
     * created and compares it with the value it is invoked with.
     */
    private class SyncStatusListener(private val wasSyncInProgress: Boolean) : (Boolean) -> Unit {
        override fun invoke(isSyncInProgress: Boolean) {
            onSyncInProgressChanged(isSyncInProgress)
        }

        private fun onSyncInProgressChanged(isSyncInProgress: Boolean) {
            // Acts only on a change from not syncing to syncing. Created with false and invoked
            // with true, it reads syncServiceHelper.userProfile; any other pair of values does
            // nothing.
            if (isSyncInProgress && !wasSyncInProgress) {
                AppInstance.getInstance().syncServiceHelper.userProfile
            }
        }
    }

    companion object {

        /**
         * Default for bundle lookups, so a missing key yields a value that matches no action.
         */
        private const val EMPTY_VALUE = ""
        /**
         * Theme ids compared in onCurrentThemeIdReceived; any other id uses the fallback colours.
         */
        private const val BLACK_THEME_ID = 1
        private const val WHITE_THEME_ID = 0
    }



    /**
     * When SSO is connected, the button is titled for changing the passphrase.
     */
    private fun updateViewsForSSO()
    {
        val buttonTitle = TermiusApplication.getTermiusAppContext().getString(R.string.change_passphrase_btn)

        view.updateChangePasswordButtonTitle(buttonTitle)
    }

    /**
     * Without SSO, the same button is titled for changing the password.
     */
    private fun updateViewsWithoutSSO()
    {
        val buttonTitle = TermiusApplication.getTermiusAppContext().getString(R.string.change_password_btn)

        view.updateChangePasswordButtonTitle(buttonTitle)
    }
}
