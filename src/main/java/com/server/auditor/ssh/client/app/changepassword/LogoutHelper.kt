/*
 * Signs the account out by clearing the API key on the shared AppContainer, then restarts the app
 * at NavigationRouterActivity in a fresh task; a null context does nothing.
 */
package com.server.auditor.ssh.client.app.changepassword

import android.content.Context
import android.content.Intent
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity

object LogoutHelper {

    /** Signs the account out of this device and starts the app anew. */
    @JvmStatic
    fun logout(context: Context?) {
        context ?: return
        AppContainer.getInstance().apiKey = null
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes the
        // activities already in that task.
        context.startActivity(
            Intent(context, NavigationRouterActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
