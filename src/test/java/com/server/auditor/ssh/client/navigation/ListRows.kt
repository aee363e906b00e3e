/*
 * Lays out a RecyclerView at a fixed 1080×4000 size so its adapter creates and binds rows. It then
 * reads the rows' header_text titles or taps the row with a given title.
 */
package com.server.auditor.ssh.client.navigation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Test helper: the titles of a list's rows, and a tap on the row with a title. */
object ListRows {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(list: RecyclerView): List<View> {
        idle()
        // A RecyclerView creates child views only during layout. Rows that fit in the exact
        // 4000-pixel height are laid out; rows below that stay unbound and are missing from the
        // result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun titles(list: RecyclerView): List<String> =
        rows(list).mapNotNull { it.findViewById<TextView>(R.id.header_text)?.text?.toString() }

    fun click(list: RecyclerView, title: String) {
        val row = rows(list).first { it.findViewById<TextView>(R.id.header_text)?.text?.toString() == title }
        (row.findViewById<View>(R.id.clickable_layout) ?: row).performClick()
        idle()
    }
}
