/*
 * Gives every row fixed pixel offsets on each side.
 */
package com.server.auditor.ssh.client.fragments.hostngroups

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Keeps the given space, in pixels, around each row. */
class SpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With (8, 4), two adjacent rows end up 8 pixels apart vertically, 4 from each row.
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
