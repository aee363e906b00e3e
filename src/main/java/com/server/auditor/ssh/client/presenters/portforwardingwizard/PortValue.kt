package com.server.auditor.ssh.client.presenters.portforwardingwizard

/** The port a field holds: a whole number from 1 to 65535, else null. */
internal fun portValue(text: CharSequence?): Int? = text?.toString()?.trim()?.toIntOrNull()?.takeIf { it in 1..65535 }
