package com.server.auditor.ssh.client.keymanager.export

import android.content.Context
import android.content.Intent
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.PlaceholderActivity

object KeyFileUtils {

    /** Offers the public key to the mail apps, with the key's title as the subject. */
    @JvmStatic
    fun shareViaEmail(context: Context, key: SshKeyDBModel) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, key.label)
            .putExtra(Intent.EXTRA_TEXT, key.publicKey)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.export_via_email)))
    }

    /** Exporting to a host opens the host picker, a screen this part of the app does not hold. */
    @JvmStatic
    fun shareToHost(context: Context, key: SshKeyDBModel, keyId: Long) {
        context.startActivity(
            PlaceholderActivity.intent(context, "exportKeyToHost")
                .putExtra("ssh_key_id", keyId)
        )
    }
}
