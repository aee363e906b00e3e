package com.server.auditor.ssh.client.models

/** Which drawer header shows the account. */
sealed class MenuState

object HiddenMenuState : MenuState()

object PremiumMenuState : MenuState()

object TeamMenuState : MenuState()
