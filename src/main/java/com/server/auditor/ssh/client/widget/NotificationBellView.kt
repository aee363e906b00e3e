package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The drawer header's notifications bell; its message tells how many notifications there are. */
class NotificationBellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setMessage(message: String) {
        text = context.getString(com.server.auditor.ssh.client.R.string.notification_bell_format, message)
    }
}
