package com.server.auditor.ssh.client.utils

import com.server.auditor.ssh.client.app.AppContainer

/** The user's settings. */
class SettingsHelper {

    /** Sync is on unless the user turned it off; it needs a signed-in account. */
    val isSyncEnabled: Boolean
        get() = AppContainer.getInstance().isSyncAvailable &&
            AppContainer.getInstance().insensitiveKeyValueRepository.getBoolean(SYNC_ENABLED_KEY, true)

    /** Snippet packages are on unless the setting is set false. */
    fun isPackagesEnabled(): Boolean =
        AppContainer.getInstance().appPreferences.getBoolean(PACKAGES_ENABLED_KEY, true)

    /** Whether paid features are offered (a setting, on unless turned off). */
    fun shouldShowPremiumFeatures(): Boolean =
        AppContainer.getInstance().insensitiveKeyValueRepository.getBoolean(SHOW_PREMIUM_FEATURES_KEY, true)

    companion object {
        const val SYNC_ENABLED_KEY = "settingsSyncEnabled"
        const val SHOW_PREMIUM_FEATURES_KEY = "settingsShowPremiumFeatures"
        const val PACKAGES_ENABLED_KEY = "packages_enabled"
    }
}
