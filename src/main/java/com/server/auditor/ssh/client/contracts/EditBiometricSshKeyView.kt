package com.server.auditor.ssh.client.contracts

import moxy.MvpView

/** A screen that edits a biometric SSH key; its title is the string resource it shows. */
interface EditBiometricSshKeyView : MvpView {
    val titleResId: Int
}
