package com.server.auditor.ssh.client.navigation.teamtrialviasharing

/** A colleague invited to the team, with the role offered. */
data class InvitingMember(val email: String, val role: String)
