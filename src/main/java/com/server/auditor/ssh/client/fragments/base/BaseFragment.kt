package com.server.auditor.ssh.client.fragments.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** A screen of the main activity: a title, and its content set on the common background. */
abstract class BaseFragment : Fragment() {

    @StringRes
    open fun getTitleResId(): Int = 0

    /** Puts [content] into a new [wrapper] layout, the given top margin above it. */
    fun setupScrollableContent(content: View, @LayoutRes wrapper: Int, @DimenRes topMargin: Int): View {
        val root = LayoutInflater.from(content.context).inflate(wrapper, null, false) as ViewGroup
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.topMargin = resources.getDimensionPixelSize(topMargin)
        root.addView(content, params)
        return root
    }
}
