/*
 * Lists what the package-sharing screen can be told to do: show packages, update the count
 * subtitle, open sharing with the chosen ids, or leave.
 */
package com.server.auditor.ssh.client.views

import com.server.auditor.ssh.client.models.PackageItem
import moxy.MvpView

interface SharingContract {

    interface SharePackagesView : MvpView {
        fun initViews(packages: List<PackageItem>)
        fun updateSubtitles(packagesCount: Int)
        fun navigatePackageSharingProcessScreen(packagesIds: LongArray)
        fun navigateBack()
    }
}
