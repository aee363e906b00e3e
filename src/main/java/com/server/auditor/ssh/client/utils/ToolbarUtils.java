/*
 * Recolours a Toolbar's title together with its navigation and overflow icons.
 */
package com.server.auditor.ssh.client.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarUtils {

    private ToolbarUtils() {
    }

    /** Gives the toolbar's title and icons the colour. */
    public static void applyToolbarColor(Toolbar toolbar, int color) {
        toolbar.setTitleTextColor(color);
        // mutate() gives the icon its own drawable state, so the filter does not tint other views
        // that share the same icon. SRC_ATOP keeps the icon's shape and replaces its colour, and a
        // toolbar without that icon is skipped.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            overflowIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
