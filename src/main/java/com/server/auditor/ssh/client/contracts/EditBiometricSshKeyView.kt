package com.server.auditor.ssh.client.contracts

/** A screen shown in the main activity's content area (biometric key editor, profile, snippet...). */
interface EditBiometricSshKeyView
