package com.server.auditor.ssh.client.adapters

import android.content.Context
import android.view.MotionEvent
import android.view.View

/** A touch listener that tells when the user touches the view it listens to; the touch goes on. */
open class TouchAwareView(context: Context) : View(context), View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            onTouchDetected()
        }
        return false
    }

    open fun onTouchDetected() {
    }
}
