/*
 * Passes reads and edits straight through to one SharedPreferences object. Each getter returns the
 * given default when the key is absent. Changes made through edit take effect only after the
 * caller applies or commits the editor.
 */
package com.server.auditor.ssh.client.app;

import android.content.SharedPreferences;

/** The app's key-value settings, kept in SharedPreferences. */
public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
