package com.server.auditor.ssh.client.utils

import android.view.View
import kotlin.math.abs

object PageUtils {

    /**
     * The pager's page transform: a page shrinks as it moves away from the centre and is shifted
     * towards it by [offset] percent of its width per page of distance.
     */
    fun createPageTransform(offset: Int): (View, Float) -> Unit = { page, position ->
        val scale = 1f - 0.1f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
        page.translationX = -position * page.width * offset / 100f
    }
}
