/*
 * Static helpers for reading the app's version name and for wrapping a string as an Editable.
 */
package com.server.auditor.ssh.client.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;

public final class AppUtils {

    private AppUtils() {
    }

    /** The app's version name as the package manager reports it. */
    public static String getCurrentAppVersion(Context context) {
        // If the package manager cannot find the app's own package, the method returns an empty
        // string and does not throw.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Builds a new Editable holding the text through the shared factory.
     */
    public static Editable toEditable(String text) {
        return Editable.Factory.getInstance().newEditable(text);
    }
}
