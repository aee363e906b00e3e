package com.server.auditor.ssh.client.fragments

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays a list out in as many columns of the given width as fit the screen. */
class RecyclerHelper {

    private var recyclerView: RecyclerView? = null

    fun setupColumns(context: Context, recyclerView: RecyclerView, columnWidth: Int) {
        val width = context.resources.displayMetrics.widthPixels
        recyclerView.layoutManager = GridLayoutManager(context, (width / columnWidth).coerceAtLeast(1))
        this.recyclerView = recyclerView
    }

    fun clear() {
        recyclerView?.layoutManager = null
        recyclerView = null
    }
}
