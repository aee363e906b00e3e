/*
 * Builds a SnippetListAdapter over a header, a package and two snippets, lays it out in a real
 * RecyclerView, and checks each row's text and the position a tap reports. Tag and tip rows are
 * checked by binding their holders straight onto inflated rows.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostListItem
import com.server.auditor.ssh.client.fragments.snippets.items.TagContainer
import com.server.auditor.ssh.client.fragments.snippets.items.TagViewHolder
import com.server.auditor.ssh.client.fragments.snippets.items.TipContainer
import com.server.auditor.ssh.client.fragments.snippets.items.TipViewHolder
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.PlaceholderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.view.LayoutInflater
import android.view.View

@RunWith(RobolectricTestRunner::class)
class SnippetListAdapterTest {

    @Test
    fun listShowsHeadersPackagesSnippetsTagsAndTipsAndReportsTaps() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val taps = mutableListOf<Int>()
        // The listener only records tapped positions, so the taps list shows exactly what the
        // adapter reports.
        val listener = object : HostGroupInteractListener {
            override fun onClick(position: Int, item: HostListItem) { taps += position }
        }
        val items = listOf(
            SnippetListAdapter.ListItem("Packages"),
            SnippetListAdapter.ListItem(PackageItem(1, "Deploy", false, 2)),
            SnippetListAdapter.ListItem(SnippetItem(5, "Disk", "df -h", false)),
            SnippetListAdapter.ListItem(SnippetItem(6, "ls", "ls", false)),
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = SnippetListAdapter(items, listener, null)
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        // The explicit measure and layout make the RecyclerView bind its holders, so rows can be
        // looked up by position.
        list.measure(0, 0); list.layout(0, 0, 480, 1600)

        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun text(position: Int, id: Int) = row(position).findViewById<TextView>(id)
        // The header item is rendered as a bare TextView.
        assertEquals("Packages", (row(0) as TextView).text)
        // The package's last argument, 2, shows up as "2 snippets".
        assertEquals("Deploy" to "2 snippets", text(1, R.id.header_text).text to text(1, R.id.footer_text).text)
        // Disk shows its script df -h as its footer, while the snippet whose title and script are
        // both ls has its footer gone.
        assertEquals("df -h", text(2, R.id.footer_text).text)
        assertEquals(View.GONE, text(3, R.id.footer_text).visibility)
        // A tap on the first snippet reports its adapter position, 2.
        row(2).performClick()
        assertEquals(listOf(2), taps)

        val inflater = LayoutInflater.from(activity)
        // Both holders are bound onto new_hosts_recycler_item rows, outside any adapter, with
        // false as the second bind argument.
        val tagRow = inflater.inflate(R.layout.new_hosts_recycler_item, null)
        TagViewHolder(tagRow, listener).bind(TagContainer("prod"), false)
        val tipRow = inflater.inflate(R.layout.new_hosts_recycler_item, null)
        TipViewHolder(tipRow, listener).bind(TipContainer(), false)
        assertEquals("prod", tagRow.findViewById<TextView>(R.id.header_text).text)
        assertEquals("Create a new package by typing the name", tipRow.findViewById<TextView>(R.id.header_text).text)
    }
}
