package com.server.auditor.ssh.client.views;

/**
 * Unlike the other views here, this interface neither extends MvpView nor carries strategy
 * annotations. Whether calls are queued or replayed depends entirely on whoever implements it.
 */
public interface SettingsView {
    void updateReloadAllButtonState(boolean enabled);
    void showSaveProgress();
    void showTwoFactorEnablingScreen();
    void performLogout();
    void showBuySubscriptionLayout();
    void showSubscriptionAlreadyPurchasedSnackBar();
    void showAccountManagementPage();
    void hideLoadingIndicator();
    void hideChangePasswordButton();
    void openTrialExpiredScreen();
    void showTitle(String title);
    void showChangePasswordScreen();
    void disableEmailVerificationTemporarily();
    void showChangeEmailScreen();
    void updateChangePasswordButtonTitle(String title);
    void showTwoFactorDisablingScreen();
    void navigateToActiveDevicesScreen();
    void showCredentials(String monthlyPrice, String yearlyPrice, String saveTitle);
    void logout(boolean keepBiometricKeys);
    void setThemeColors(int colorAccent, int textColorSecondary);
    void updateSyncButtonState(boolean isEnabled);
    void setSyncEnabled(boolean isEnabled);
    void showEditDialog();
    void mark2faAsEnabled();
    void openPickerScreen();
    void closeScreen();
    void updateLogoutButtonState(boolean isEnabled);
    void showSuccessMessage();
    void showFeaturePromoScreen(int feature);
    void showRetryButton();
    void mark2faAsDisabled();
    void showChangePasswordButton();
    void hideBuySubscriptionLayout();
    void showKeepBiometricKeysScreen();
}
