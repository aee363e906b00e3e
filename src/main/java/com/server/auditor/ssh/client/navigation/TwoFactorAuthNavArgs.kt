package com.server.auditor.ssh.client.navigation

import android.os.Bundle

/** The start arguments of the two-factor flow: the action (enable or disable) it runs. */
class TwoFactorAuthNavArgs private constructor(val action: String) {

    fun toBundle() = Bundle().apply { putString("action", action) }

    class Builder(private val action: String) {
        fun build() = TwoFactorAuthNavArgs(action)
    }
}
