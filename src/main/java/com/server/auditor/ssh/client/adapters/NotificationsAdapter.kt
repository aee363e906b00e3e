/*
 * Shows notifications in a RecyclerView and keeps each row's error text and button progress state
 * in two maps keyed by adapter position. setItems replaces the list and empties both maps, so
 * per-position state never outlives the list it was set for. setErrorMessage and setButtonState
 * change one entry and rebind only that row. A tap on a row's action button passes the row's
 * current position and the item's action to the constructor's callback.
 */
package com.server.auditor.ssh.client.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.notifications.Notification
import com.server.auditor.ssh.client.widget.ProgressButton

/** The notifications list: title, description, an action button and an error line a row. */
class NotificationsAdapter(
    private val actionButtonClick: (position: Int, action: Notification.Action) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private val items = mutableListOf<Notification>()
    /**
     * Keyed by position, not by notification, so an entry belongs to its row only until the next
     * setItems.
     */
    private val errorMessages = mutableMapOf<Int, String>()
    private val buttonStates = mutableMapOf<Int, ProgressButton.ButtonState>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.notification_title)
        val description: TextView = view.findViewById(R.id.notification_description)
        val actionButton: ProgressButton = view.findViewById(R.id.action_button)
        val errorText: TextView = view.findViewById(R.id.error_text)
    }

    fun getItem(position: Int): Notification? = items.getOrNull(position)

    fun setItems(notifications: List<Notification>) {
        items.clear()
        items.addAll(notifications)
        errorMessages.clear()
        buttonStates.clear()
        notifyDataSetChanged()
    }

    /** Null clears the row's error line. */
    fun setErrorMessage(position: Int, message: String?) {
        if (message == null) errorMessages.remove(position) else errorMessages[position] = message
        notifyItemChanged(position)
    }

    fun setButtonState(position: Int, state: ProgressButton.ButtonState) {
        buttonStates[position] = state
        notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.description.text = item.description
        val action = item.action
        holder.actionButton.visibility = if (action == null) View.GONE else View.VISIBLE
        // Any action besides the two named ones gets the grant-access label, and so does null,
        // whose button is hidden anyway.
        holder.actionButton.setText(
            when (action) {
                Notification.Action.TAKE_SURVEY -> R.string.notification_action_take_survey
                Notification.Action.MIGRATE_TO_NEW_CRYPTO -> R.string.notification_action_migrate
                else -> R.string.notification_action_grant_access
            }
        )
        // A row with no stored state shows DEFAULT, which also resets a recycled holder that
        // showed another row's state.
        holder.actionButton.setButtonState(buttonStates[position] ?: ProgressButton.ButtonState.DEFAULT)
        holder.actionButton.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound. For a null
            // action the listener does nothing.
            action?.let { actionButtonClick(holder.bindingAdapterPosition, it) }
        }
        val error = errorMessages[position]
        holder.errorText.text = error
        holder.errorText.visibility = if (error == null) View.GONE else View.VISIBLE
    }
}
