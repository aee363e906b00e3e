/*
 * A notifications screen's state: still loading, or the loaded notifications list.
 */
package com.server.auditor.ssh.client.models.notifications

sealed class NotificationsState {
    object Loading : NotificationsState()

    class Success(val notifications: List<Notification>) : NotificationsState()
}
