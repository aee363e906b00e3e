package com.server.auditor.ssh.client.fragments

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gives a list its layout manager (one column, or as many of a width as fit) and lets it go with the view. */
class RecyclerHelper {
    private var recycler: RecyclerView? = null

    fun setup(activity: Activity?, recycler: RecyclerView?) {
        this.recycler = recycler
        recycler?.layoutManager = LinearLayoutManager(activity)
    }

    fun setupColumns(context: Context, recyclerView: RecyclerView, columnWidth: Int) {
        val width = context.resources.displayMetrics.widthPixels
        recyclerView.layoutManager = GridLayoutManager(context, (width / columnWidth).coerceAtLeast(1))
        recycler = recyclerView
    }

    fun release() {
        recycler?.adapter = null
        recycler = null
    }

    fun clear() {
        recycler?.layoutManager = null
        recycler = null
    }
}
