package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

/** The backend's answer to an app older than it accepts. */
data class MinimalVersionErrorModel(val error: List<String>)
