package com.server.auditor.ssh.client.app;

import android.content.Context;

/** The app's shared objects, created once by TermiusApplication. */
public class AppContainer {

    /** The app ships one theme, of type 0. */
    private static final int THEME_TYPE = 0;

    private static AppContainer instance;

    private final AppPreferences appPreferences;

    private AppContainer(Context context) {
        appPreferences = new AppPreferences(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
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

    public int getThemeType() {
        return THEME_TYPE;
    }
}
