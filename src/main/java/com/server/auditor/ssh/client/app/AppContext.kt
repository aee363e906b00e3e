/*
 * Each of the three values is built on first access and then reused. featureFlags gets its
 * experiments client from AppHolder's component at that moment.
 */
package com.server.auditor.ssh.client.app

import com.server.auditor.ssh.client.data.team.TeamMembersRepository
import com.server.auditor.ssh.client.navigation.NotificationsInteractor

/** The app's shared repositories that the drawer reads. */
object AppContext {
    val teamMembersRepository by lazy { TeamMembersRepository() }
    val notificationsInteractor by lazy { NotificationsInteractor() }
    val featureFlags by lazy { FeatureFlags(AppHolder.appComponent.getExperimentsClient()) }
}
