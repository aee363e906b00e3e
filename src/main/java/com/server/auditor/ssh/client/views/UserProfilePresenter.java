/*
 * Names the calls an account screen makes into its presenter. create binds the screen and
 * getUserAccountData exposes the account data. The other methods carry button presses and requests
 * for logout, sync, reload, purchases, plan and password management, devices and two-factor state.
 * Because the interface extends SyncCallbackResultReceiver, the same object also receives sync
 * results.
 */
package com.server.auditor.ssh.client.views;

import androidx.lifecycle.LiveData;

import com.server.auditor.ssh.client.models.UserAccount;
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver;

/** What the account screen asks of its presenter. */
public interface UserProfilePresenter extends SyncCallbackResultReceiver {
    /**
     * Exposed as LiveData, so an observer bound to a lifecycle gets the latest account value
     * whenever it becomes active.
     */
    LiveData<UserAccount> getUserAccountData();
    void create(SettingsView userProfileScreenView);
    void refreshUserAccountData();
    void updateSyncStatusForTitle(boolean isSyncInProgress);
    void onThemeColorsRequested();
    void onChange2faState();
    void regainAccessButtonPressed();
    void initSyncServiceHelper();
    void onReloadProcessRun(boolean fromUser);
    void onUpdateViews();
    void onLogoutButtonClicked();
    void onPositiveLogoutConfirmation();
    void onReloadDataButtonClicked();
    void onSyncButtonClicked();
    void onMonthlyBuyButtonClicked();
    void onYearlyBuyButtonClicked();
    void onBuyButtonVisibilityRequest();
    void managePlanButtonPressed();
    void onRestoreSubscriptionsButtonClicked();
    void onChangePasswordButtonClicked();
    void onIsSyncStateInit();
    void accountLinkTitlePressed();
    void manageLinkTitlePressed();
    void onVerifyEmailButtonClicked();
    void onChangeUserButtonClicked();
    void onActiveDevicesButtonPressed();
    void onSyncKeysAndIdentitiesEnabled();
}
