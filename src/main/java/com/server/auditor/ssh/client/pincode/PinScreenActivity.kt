package com.server.auditor.ssh.client.pincode

import com.server.auditor.ssh.client.navigation.PlaceholderActivity

/** The PIN screen is not in this part of the app: it opens the placeholder (README). */
typealias PinScreenActivity = PlaceholderActivity
