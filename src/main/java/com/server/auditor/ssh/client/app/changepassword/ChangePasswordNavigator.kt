package com.server.auditor.ssh.client.app.changepassword

import android.app.Activity

object ChangePasswordNavigator {

    /** After the logout request: signs the account out and starts the app anew (the welcome flow). */
    @JvmStatic
    fun navigateAfterLogout(activity: Activity, keepBiometricKeys: Boolean) {
        LogoutHelper.logout(activity)
    }
}
