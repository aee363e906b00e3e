package com.server.auditor.ssh.client.interfaces

/** The same view under the package name other screens import it from. */
typealias EditBiometricSshKeyView = com.server.auditor.ssh.client.contracts.EditBiometricSshKeyView
