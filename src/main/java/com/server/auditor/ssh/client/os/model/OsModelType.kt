package com.server.auditor.ssh.client.os.model

/** The operating system a host runs, as far as the app knows it. */
enum class OsModelType {
    Unknown
}
