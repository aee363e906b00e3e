package com.server.auditor.ssh.client.fragments

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gives a list its layout manager and lets it go with the view. */
class RecyclerHelper {
    private var recycler: RecyclerView? = null

    fun setup(activity: Activity?, recycler: RecyclerView?) {
        this.recycler = recycler
        recycler?.layoutManager = LinearLayoutManager(activity)
    }

    fun release() {
        recycler?.adapter = null
        recycler = null
    }
}
