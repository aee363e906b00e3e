package com.server.auditor.ssh.client.fragments.containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh layout that starts a refresh only while its swipeable children are at their top. */
class MultiSwipeRefreshLayout(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    private var swipeableChildren: IntArray = IntArray(0)

    fun setSwipeableChildren(vararg ids: Int) {
        swipeableChildren = ids
    }

    override fun canChildScrollUp(): Boolean {
        if (swipeableChildren.isEmpty()) return super.canChildScrollUp()
        return swipeableChildren.any { id -> findViewById<View>(id)?.let { it.isShown && it.canScrollVertically(-1) } ?: false }
    }
}
