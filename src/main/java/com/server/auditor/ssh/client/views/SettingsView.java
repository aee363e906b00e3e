package com.server.auditor.ssh.client.views;

/**
 * Unlike the other views here, this interface neither extends MvpView nor carries strategy
 * annotations. Whether calls are queued or replayed depends entirely on whoever implements it.
 */
public interface SettingsView {
    void setAutoLockEnabled(boolean enabled);
    void showSaveProgress();
    void hideSaveProgress();
    void showDeleteConfirmation();
    void showEmptyState();
    void hideEmptyState();
    void showLoadingIndicator();
    void hideLoadingIndicator();
    void onSyncComplete();
    void resetForm();
    void showTitle(String title);
    void showCancelButton();
    void hideCancelButton();
    void enableSaveButton();
    void showMessageText(String message);
    void disableSaveButton();
    void showKeyboard();
    void showCredentials(String userName, String password, String keyName);
    void setPasswordVisible(boolean isVisible);
    void showPosition(int currentPosition, int limit);
    void setRememberEnabled(boolean isEnabled);
    void setSyncEnabled(boolean isEnabled);
    void showEditDialog();
    void hideKeyboard();
    void openPickerScreen();
    void closeScreen();
    void setExpanded(boolean isExpanded);
    void showSuccessMessage();
    void showCounter(int length);
    void showRetryButton();
    void hideRetryButton();
    void showHelpScreen();
    void clearInputs();
    void showWarning();
}
