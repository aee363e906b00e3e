package com.server.auditor.ssh.client.navigation

import androidx.annotation.StringRes

/** A Pro feature as the premium features list shows it. */
data class Feature(@StringRes val title: Int, @StringRes val description: Int)
