package com.server.auditor.ssh.client.utils;

import com.server.auditor.ssh.client.app.AppContainer;

/** The app's feature settings. */
public class SettingsHelper {

    /** The setting that turns snippet packages on or off; they are on unless it is set false. */
    public static final String PACKAGES_ENABLED_KEY = "packages_enabled";

    public boolean isPackagesEnabled() {
        return AppContainer.getInstance().getAppPreferences().getBoolean(PACKAGES_ENABLED_KEY, true);
    }
}
