package com.server.auditor.ssh.client.utils

import androidx.appcompat.widget.Toolbar

object ViewTintUtils {

    /** Tints the toolbar's title and its navigation and overflow icons. */
    @JvmStatic
    fun setTint(toolbar: Toolbar, color: Int) = ToolbarUtils.applyToolbarColor(toolbar, color)
}
