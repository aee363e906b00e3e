package com.server.auditor.ssh.client.utils.analytics

object AnalyticsEvents {

    /** The screen a purchase was started from. */
    enum class Source { CHOOSE_PLAN_SCREEN }

    /** The screen a purchase was started from. */
    enum class AnalyticsScreen { ACCOUNT_DETAILS, FEATURES_LIST_SCREEN }

    /** Where the plan choice was opened from. */
    enum class ChoosePlanSource { PRO_TRIAL_EXPIRED }
}
