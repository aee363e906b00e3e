package com.server.auditor.ssh.client.utils

/** Seconds as minutes and seconds, e.g. 75 -> "01:15". */
fun Int.formatAsMmSs(): String = String.format("%02d:%02d", this / 60, this % 60)
