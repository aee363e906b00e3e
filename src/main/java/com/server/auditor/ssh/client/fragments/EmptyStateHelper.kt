/*
 * Keeps one empty-state view. Because of the safe calls, nothing happens until setEmptyView has
 * been called. setEmptyHint sets the text of its empty_hint TextView. setEmptyState shows that
 * same child when the list is empty and sets it to GONE otherwise.
 */
package com.server.auditor.ssh.client.fragments

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.server.auditor.ssh.client.R

/** Shows a list's empty view only while the list is empty. */
class EmptyStateHelper {
    private var emptyView: View? = null

    fun setEmptyView(view: View) {
        emptyView = view
    }

    fun setEmptyHint(@StringRes hint: Int) {
        emptyView?.findViewById<TextView>(R.id.empty_hint)?.setText(hint)
    }

    fun setEmptyState(isEmpty: Boolean, animate: Boolean?) {
        emptyView?.findViewById<View>(R.id.empty_hint)?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
