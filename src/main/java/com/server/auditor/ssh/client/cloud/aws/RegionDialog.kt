package com.server.auditor.ssh.client.cloud.aws

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.amazonaws.regions.Regions
import com.server.auditor.ssh.client.R

/** Lists the AWS regions by name; the chosen one goes to the listener. */
class RegionDialog(private val context: Context, private val listener: RegionDialogListener) {

    fun show() {
        val names = Regions.values().map { it.getName() }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(R.string.choose_region)
            .setItems(names) { dialog, which ->
                listener.onRegionSelected(names[which])
                dialog.dismiss()
            }
            .show()
    }
}
