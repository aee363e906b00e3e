package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * A button that shows the state of the work it starts: idle (default), busy (indeterminate: not
 * clickable until the work ends) or done (complete).
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    enum class ButtonState { DEFAULT, INDETERMINATE, COMPLETE }

    var buttonState: ButtonState = ButtonState.DEFAULT
        private set

    fun setButtonState(state: ButtonState) {
        buttonState = state
        isEnabled = state != ButtonState.INDETERMINATE
    }

    fun setDefaultButtonState() = setButtonState(ButtonState.DEFAULT)

    fun setIndeterminateButtonState() = setButtonState(ButtonState.INDETERMINATE)

    fun setCompleteButtonState() = setButtonState(ButtonState.COMPLETE)
}
