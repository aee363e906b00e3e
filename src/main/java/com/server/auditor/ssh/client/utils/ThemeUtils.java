package com.server.auditor.ssh.client.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.AttrRes;

public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The colour that the context's theme gives the attribute. */
    public static int getColorFromAttr(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** The resource (e.g. a drawable) that the context's theme gives the attribute; 0 if none. */
    public static int getResourceIdFromAttribute(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }
}
