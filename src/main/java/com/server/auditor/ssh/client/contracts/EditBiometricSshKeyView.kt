package com.server.auditor.ssh.client.contracts

/** A screen that edits one record and names itself by a title resource (its own getTitleResId). */
interface EditBiometricSshKeyView
