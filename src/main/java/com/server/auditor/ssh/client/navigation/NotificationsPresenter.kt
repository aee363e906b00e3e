/*
 * Splits the notifications screen into a presenter, which exposes the state flow and takes
 * lifecycle and user events, and a View that it drives back. onViewCreated hands the View to the
 * presenter; the positions passed to the View are indexes into the presenter's current list.
 */
package com.server.auditor.ssh.client.navigation

import com.server.auditor.ssh.client.models.notifications.Notification
import com.server.auditor.ssh.client.models.notifications.NotificationsState
import com.server.auditor.ssh.client.widget.ProgressButton
import kotlinx.coroutines.flow.Flow

interface NotificationsPresenter {

    val notifications: Flow<NotificationsState>

    fun onViewCreated(view: View)

    fun onResume()

    fun onSwipeToRefreshGesture()

    fun onActionButtonClicked(item: Notification, action: Notification.Action)

    interface View {
        fun initViews()

        fun openTeamSurveyScreen(teamId: Int, surveyId: Int, title: String, description: String)

        fun showNetworkErrorMessage()

        fun showErrorMessageForNotification(position: Int)

        fun hideErrorMessageForNotification(position: Int)

        fun resetFloatingActionButtons()

        fun updateNotificationButtonStateById(position: Int, buttonState: ProgressButton.ButtonState)

        fun openNewCryptoMigration(actionId: Int)
    }
}
