package com.server.auditor.ssh.client.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.server.auditor.ssh.client.storage.keyvalue.KeyValueStorage;
import com.server.auditor.ssh.client.storage.keyvalue.PreferencesKeyValueStorage;

/** The app's shared objects, created once by TermiusApplication. */
public class AppContainer {

    /** The app ships one theme, of type 0. */
    private static final int THEME_TYPE = 0;

    private static AppContainer instance;

    private final AppPreferences appPreferences;
    private final KeyValueStorage keyValueStorage;

    private AppContainer(Context context) {
        appPreferences = new AppPreferences(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        SharedPreferences storage = context.getSharedPreferences(context.getPackageName() + "_storage", Context.MODE_PRIVATE);
        keyValueStorage = new PreferencesKeyValueStorage(storage);
    }

    static void init(Context context) {
        instance = new AppContainer(context);
    }

    public static AppContainer getInstance() {
        return instance;
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public KeyValueStorage getKeyValueStorage() {
        return keyValueStorage;
    }

    public int getThemeType() {
        return THEME_TYPE;
    }
}
