package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R

/**
 * A sheet that tells that the item of the menu item is not synced yet. Both texts are kept in the
 * arguments, so a sheet that the system recreates shows them again.
 */
class UnsyncedBottomSheetDialog() : BottomSheetDialogFragment() {

    constructor(subTitle: String, item: MenuItem) : this() {
        arguments = bundleOf(TITLE to item.title, SUBTITLE to subTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.unsynced_bottom_sheet, container, false)
        view.findViewById<TextView>(R.id.title).text = requireArguments().getCharSequence(TITLE)
        view.findViewById<TextView>(R.id.subtitle).text = requireArguments().getString(SUBTITLE)
        return view
    }

    private companion object {
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
    }
}
