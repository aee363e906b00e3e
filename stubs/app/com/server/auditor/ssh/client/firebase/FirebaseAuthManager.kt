package com.server.auditor.ssh.client.firebase

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * Stand-in for the Firebase sign-in (Google and Apple accounts): that service is not available to
 * this app, so every attempt answers "unavailable" to the callback.
 */
class FirebaseAuthManager(private val activity: Activity, private val callback: Callback) {

    interface Callback {
        fun onSignInUnavailable()
    }

    fun getGoogleSignInClient(): GoogleSignInClient? = null

    fun startGoogleSignOn(intent: Intent?) = callback.onSignInUnavailable()

    fun authenticateWithApple() = callback.onSignInUnavailable()

    fun signOut() {
    }
}
