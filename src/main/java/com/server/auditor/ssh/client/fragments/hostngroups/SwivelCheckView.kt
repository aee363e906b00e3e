package com.server.auditor.ssh.client.fragments.hostngroups

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/** A row's icon that turns into a check mark when the row is picked. */
class SwivelCheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val iconView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var isChecked = false
        private set

    fun getIconView(): ImageView = iconView

    /** Shows the check mark (the icon turned over) or the icon; animate turns it over visibly. */
    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        val rotation = if (checked) 180f else 0f
        if (animate) iconView.animate().rotationY(rotation).start() else iconView.rotationY = rotation
        isActivated = checked
    }

    fun toggle() = setChecked(!isChecked, true)
}
