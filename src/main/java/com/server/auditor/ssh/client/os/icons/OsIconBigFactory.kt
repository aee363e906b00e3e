/*
 * Maps an operating system type to its large icon drawable, loaded through the given context.
 */
package com.server.auditor.ssh.client.os.icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.os.model.OsModelType

/** The large icon shown for a host's operating system. */
object OsIconBigFactory {

    @JvmStatic
    fun getOsIcon(osModelType: OsModelType, context: Context): Drawable? = when (osModelType) {
        // Unknown is the enum's only constant, so every host gets the unknown-OS icon.
        OsModelType.Unknown -> ContextCompat.getDrawable(context, R.drawable.ic_os_unknown)
    }
}
