package com.server.auditor.ssh.client.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Menu;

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

    /** Tints the menu's icons white, the colour of the toolbar's elements. */
    public static void tintMenuIcons(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(Color.WHITE);
            }
        }
    }

    /** The resource (e.g. a drawable) that the context's theme gives the attribute; 0 if none. */
    public static int getResourceIdFromAttribute(Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }
}
