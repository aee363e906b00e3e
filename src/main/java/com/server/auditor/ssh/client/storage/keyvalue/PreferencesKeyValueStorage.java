/*
 * Stores byte arrays in SharedPreferences by encoding them as single-line Base64 text and decoding
 * them on read. A key that holds no string gives back the caller's default.
 */
package com.server.auditor.ssh.client.storage.keyvalue;

import android.content.SharedPreferences;
import android.util.Base64;

/** Keeps the byte values in SharedPreferences, as Base64 text. */
public class PreferencesKeyValueStorage implements KeyValueStorage {

    private final SharedPreferences preferences;

    public PreferencesKeyValueStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public byte[] getBytes(String key, byte[] defaultValue) {
        String value = preferences.getString(key, null);
        return value == null ? defaultValue : Base64.decode(value, Base64.NO_WRAP);
    }

    @Override
    public void putBytes(String key, byte[] value) {
        // apply updates the in-memory preferences at once, so a following getBytes sees the value,
        // and it writes to disk in the background.
        preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
