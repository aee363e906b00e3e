/*
 * Keeps the notifications screen's state in a StateFlow and drives its View. onResume and the
 * swipe gesture both reload: the state goes to Loading, the list is fetched on the IO dispatcher,
 * and the state becomes Success with the new list, or with the last good one if the request
 * failed. Granting access shows progress on the item's button, then reloads on success or marks
 * the item with an error.
 */
package com.server.auditor.ssh.client.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.models.notifications.Notification
import com.server.auditor.ssh.client.models.notifications.NotificationsState
import com.server.auditor.ssh.client.widget.ProgressButton
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the account's notifications from the backend and carries out their actions. */
class NotificationsFragmentViewModel : ViewModel(), NotificationsPresenter {

    /**
     * Starts as an empty Success, not Loading, so before the first load the screen shows an empty
     * list.
     */
    private val state = MutableStateFlow<NotificationsState>(NotificationsState.Success(emptyList()))
    override val notifications: StateFlow<NotificationsState> = state

    private var view: NotificationsPresenter.View? = null
    /**
     * The last list the backend answered with; kept across failed loads and used to turn a
     * notification into its row position.
     */
    private var current: List<Notification> = emptyList()

    override fun onViewCreated(view: NotificationsPresenter.View) {
        this.view = view
        view.initViews()
        view.resetFloatingActionButtons()
    }

    override fun onResume() = load()

    override fun onSwipeToRefreshGesture() = load()

    override fun onCleared() {
        view = null
    }

    private fun load() {
        state.value = NotificationsState.Loading
        viewModelScope.launch {
            val api = AppContainer.getInstance().restApiClientFactory.syncRestInterface
            val response = try {
                // With no REST interface the let gives null, and the load ends like a failed
                // request, leaving the list as it was.
                api?.let { withContext(Dispatchers.IO) { it.requestNotifications() } }
            } catch (e: IOException) {
                view?.showNetworkErrorMessage()
                null
            }
            if (response != null && response.isSuccessful) {
                current = response.body().orEmpty()
            }
            state.value = NotificationsState.Success(current)
        }
    }

    override fun onActionButtonClicked(item: Notification, action: Notification.Action) {
        when (action) {
            Notification.Action.TAKE_SURVEY ->
                view?.openTeamSurveyScreen(item.teamId, item.surveyId, item.title, item.description)
            Notification.Action.MIGRATE_TO_NEW_CRYPTO -> view?.openNewCryptoMigration(item.id)
            Notification.Action.GRANT_ACCESS -> grantAccess(item)
        }
    }

    private fun grantAccess(item: Notification) {
        // The row position is the item's index in the last loaded list; an item not in it gives
        // -1.
        val position = current.indexOf(item)
        view?.hideErrorMessageForNotification(position)
        view?.updateNotificationButtonStateById(position, ProgressButton.ButtonState.INDETERMINATE)
        viewModelScope.launch {
            val granted = try {
                val api = AppContainer.getInstance().restApiClientFactory.syncRestInterface
                // A missing REST interface and an unsuccessful response both count as not granted,
                // which restores the button and shows the item's error.
                api != null && withContext(Dispatchers.IO) { api.grantAccessToTeamData(item.id) }.isSuccessful
            } catch (e: IOException) {
                view?.updateNotificationButtonStateById(position, ProgressButton.ButtonState.DEFAULT)
                view?.showNetworkErrorMessage()
                return@launch
            }
            if (granted) {
                view?.updateNotificationButtonStateById(position, ProgressButton.ButtonState.COMPLETE)
                load()
            } else {
                view?.updateNotificationButtonStateById(position, ProgressButton.ButtonState.DEFAULT)
                view?.showErrorMessageForNotification(position)
            }
        }
    }
}
