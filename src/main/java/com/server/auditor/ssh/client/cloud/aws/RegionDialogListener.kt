/*
 * Callback that receives the region name chosen in RegionDialog.
 */
package com.server.auditor.ssh.client.cloud.aws

interface RegionDialogListener {
    fun onRegionSelected(regionName: String)
}
