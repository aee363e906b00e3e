/*
 * Each constant holds a drawable resource id and turns it into a Drawable on request.
 */
package com.server.auditor.ssh.client.icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.server.auditor.ssh.client.R

/** The icons of the app's list items. */
enum class IconType(@DrawableRes private val drawableRes: Int) {
    GROUP(R.drawable.ic_group);

    /**
     * Returns whatever ContextCompat returns, which can be null.
     */
    fun getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
