/*
 * Each request method reads one piece of state, from the app container, the key-value preferences
 * or the SSH key list. It answers right away with exactly one of a pair of callbacks. The
 * exception is checkSyncState, which posts its check to the main looper. Sync-key preference
 * writes go through syncKeysAndIdentities, and reloadDataFromSync reads them back.
 */
package com.server.auditor.ssh.client.interactors.profile

import android.os.Handler
import android.os.Looper
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppPreferences
import com.server.auditor.ssh.client.app.interactors.UserAccountInteractorImpl
import com.server.auditor.ssh.client.data.sso.SsoRepository
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/** Reads the account's settings and state for the account screen and answers through [Callbacks]. */
class UserProfileInteractor(
    private val appContainer: AppContainer,
    private val insensitiveKeyValueRepository: AppPreferences,
    private val sshKeyDBAdapter: SshKeyDBAdapter,
    private val callbacks: Callbacks
) {

    /**
     * Most answers come as paired methods, and each request calls one method of its pair.
     */
    interface Callbacks {
        fun onIsSyncInProgressStatusReceived(syncInProgress: Boolean)
        fun onCurrentThemeIdReceived(currentThemeId: Int)
        fun onSyncingIsNotRunningNow()
        fun onLastSyncDateTimeReceived(isSyncInProgress: Boolean, lastTime: String)
        fun onHasBiometricKeys()
        fun onNoBiometricKeys()
        fun onReloadDataFeatureIsUnavailable()
        fun onReloadDataFeatureIsAvailable()
        fun onSSOConnected()
        fun onSSONotConnected()
        fun onSubscriptionIsExpired()
        fun onSubscriptionIsNotExpired()
        fun onChangePasswordButtonUnlocked()
        fun onChangePasswordButtonLocked()
        fun on2faStatusEnabled()
        fun on2faStatusDisabled()
        fun onEmailUnverified()
        fun onEmailVerified()
        fun onKeysAndPasswordsSyncEnabled()
        fun onKeysAndPasswordsSyncDisabled()
    }

    /**
     * A null LiveData value counts as not syncing.
     */
    private val isSyncing get() = appContainer.isSyncingLiveData.value == true

    /**
     * The value is an empty string when nothing has been stored under the last-sync key.
     */
    private val lastSyncTime get() = insensitiveKeyValueRepository.getString(SyncServiceHelper.LAST_SYNC_KEY, "")

    /**
     * The caller's progress flag is passed on together with the stored time.
     */
    fun updateSyncStatusTitle(isSyncInProgress: Boolean) =
        callbacks.onLastSyncDateTimeReceived(isSyncInProgress, lastSyncTime)

    fun requestThemeColors() = callbacks.onCurrentThemeIdReceived(appContainer.themeType)

    /**
     * Always reports that sync is not in progress, with the stored time.
     */
    suspend fun onSyncingStopped() = callbacks.onLastSyncDateTimeReceived(false, lastSyncTime)

    fun initSyncState() = callbacks.onIsSyncInProgressStatusReceived(isSyncing)

    /** Asks the sync service; as a service's reply, the answer comes once the main thread's current work is done. */
    fun checkSyncState() {
        // A fresh handler posts the check, so isSyncing is read only when the runnable runs. If
        // sync is running by then, no callback is made.
        Handler(Looper.getMainLooper()).post {
            if (!isSyncing) callbacks.onSyncingIsNotRunningNow()
        }
    }

    /** The password wording: SSO accounts have a passphrase. */
    fun loadAccountInfo() {
        // A new repository is built on each call over the same app container.
        if (SsoRepository(appContainer).isSsoConnected()) callbacks.onSSOConnected() else callbacks.onSSONotConnected()
    }

    /** The password can be changed while an account is signed in. */
    fun loadSubscriptionState() {
        // A null apiKey locks the change-password button.
        if (appContainer.apiKey != null) callbacks.onChangePasswordButtonUnlocked() else callbacks.onChangePasswordButtonLocked()
    }

    fun loadDeviceState() {
        // If the preference is missing, it reads as false and is reported as disabled.
        if (insensitiveKeyValueRepository.getBoolean(UserAccountInteractorImpl.TWO_FACTOR_KEY, false)) {
            callbacks.on2faStatusEnabled()
        } else {
            callbacks.on2faStatusDisabled()
        }
    }

    fun loadEmailState() {
        // If the preference is missing, the email is reported as unverified.
        if (insensitiveKeyValueRepository.getBoolean(UserAccountInteractorImpl.EMAIL_VERIFIED_KEY, false)) {
            callbacks.onEmailVerified()
        } else {
            callbacks.onEmailUnverified()
        }
    }

    /** With an ended plan nothing syncs any more, so the unsynced-data logout screen opens. */
    fun logout() {
        // If the preference is missing, the subscription is reported as not expired.
        if (insensitiveKeyValueRepository.getBoolean(UserAccountInteractorImpl.PLAN_EXPIRED_KEY, false)) {
            callbacks.onSubscriptionIsExpired()
        } else {
            callbacks.onSubscriptionIsNotExpired()
        }
    }

    /** Keys with a biometric alias live in this device's keystore: with some, the user picks whether to keep them. */
    fun confirmLogout() {
        // Only non-deleted keys count. One key with a non-null biometricAlias is enough to report
        // biometric keys.
        if (sshKeyDBAdapter.itemListWhichNotDeleted.count { it.biometricAlias != null } > 0) {
            callbacks.onHasBiometricKeys()
        } else {
            callbacks.onNoBiometricKeys()
        }
    }

    fun reloadData() {
        // The answer follows the app container's sync-availability flag.
        if (appContainer.isSyncAvailable) callbacks.onReloadDataFeatureIsAvailable() else callbacks.onReloadDataFeatureIsUnavailable()
    }

    suspend fun reloadDataFromSync() {
        // The answer reflects the preference that syncKeysAndIdentities sets; before that, it
        // reads false.
        if (insensitiveKeyValueRepository.getBoolean(SYNC_KEYS_KEY, false)) {
            callbacks.onKeysAndPasswordsSyncEnabled()
        } else {
            callbacks.onKeysAndPasswordsSyncDisabled()
        }
    }

    fun syncKeysAndIdentities() {
        // Only ever writes true; nothing shown here clears it.
        insensitiveKeyValueRepository.edit().putBoolean(SYNC_KEYS_KEY, true).apply()
    }

    companion object {
        /**
         * The preference key that both syncKeysAndIdentities and reloadDataFromSync use.
         */
        const val SYNC_KEYS_KEY = "settingsSyncKeysAndPasswords"
    }
}
