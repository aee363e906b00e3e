package com.server.auditor.ssh.client.models.notifications

import com.google.gson.annotations.SerializedName

/** A notification of the account, as the backend lists it. */
class Notification(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("team_id") val teamId: Int = 0,
    @SerializedName("survey_id") val surveyId: Int = 0,
) {
    enum class Action { TAKE_SURVEY, MIGRATE_TO_NEW_CRYPTO, GRANT_ACCESS }

    /** What the item's button does; null for a notification that only informs. */
    val action: Action?
        get() = when (type) {
            TYPE_TEAM_SURVEY -> Action.TAKE_SURVEY
            TYPE_NEW_CRYPTO -> Action.MIGRATE_TO_NEW_CRYPTO
            TYPE_GRANT_ACCESS -> Action.GRANT_ACCESS
            else -> null
        }

    companion object {
        const val TYPE_TEAM_SURVEY = "team_survey"
        const val TYPE_NEW_CRYPTO = "new_crypto"
        const val TYPE_GRANT_ACCESS = "grant_access"
    }
}
