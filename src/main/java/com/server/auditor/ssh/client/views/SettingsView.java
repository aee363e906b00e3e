/*
 * Declares the operations a settings screen offers: account and email state, two-factor and
 * password controls, subscription display, sync and logout flows, and theme colors. It is a plain
 * interface with no Moxy base type or strategy annotations, so nothing here queues or replays its
 * calls.
 */
package com.server.auditor.ssh.client.views;

/**
 * No method has a default body, so an implementation must supply all of them.
 */
public interface SettingsView {
    void updateReloadAllButtonState(boolean enabled);
    void showLogoutConfirmationDialog();
    void showTwoFactorEnablingScreen();
    void performLogout();
    void showBuySubscriptionLayout();
    void showSubscriptionAlreadyPurchasedSnackBar();
    void showAccountManagementPage();
    void markEmailAsVerified();
    void hideChangePasswordButton();
    void openTrialExpiredScreen();
    void showSyncStatus(String title);
    void showChangePasswordScreen();
    void disableEmailVerificationTemporarily();
    void showChangeEmailScreen();
    void updateChangePasswordButtonTitle(String title);
    void showTwoFactorDisablingScreen();
    void navigateToActiveDevicesScreen();
    void showSubscriptionPrices(String monthlyPrice, String yearlyPrice, String saveTitle);
    void logout(boolean keepBiometricKeys);
    void setThemeColors(int colorAccent, int textColorSecondary);
    void updateSyncButtonState(boolean isEnabled);
    void setSyncEnabled(boolean isEnabled);
    void markEmailAsNotVerified();
    void mark2faAsEnabled();
    void showNoSubscriptionFoundSnackBar();
    void showUnsyncedLogoutScreen();
    void updateLogoutButtonState(boolean isEnabled);
    void showReloadDialog();
    void showFeaturePromoScreen(int feature);
    void showVerifyEmailDialog();
    void mark2faAsDisabled();
    void showChangePasswordButton();
    void hideBuySubscriptionLayout();
    void showKeepBiometricKeysScreen();
}
