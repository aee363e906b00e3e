package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: the backend stand-in, started, with the app's API address pointed at it. */
fun connectedBackend(): BackendServer = BackendServer().also {
    AppContainer.getInstance().appPreferences.edit().putString(AppContainer.API_BASE_URL_KEY, it.url).commit()
}

/** Test helper: the app signs in with the account's key; the account. */
fun signIn(account: BackendServer.Account): BackendServer.Account = account.also {
    AppContainer.getInstance().apiKey = ApiKey(it.email, it.apiKey)
}

/** Test helper: runs the main looper until the condition holds; fails when it does not within five seconds. */
fun awaitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    throw AssertionError("condition not met")
}

/** Test helper: the intent that the launcher's drawer item starts. */
fun flowFromDrawer(itemId: Int): Intent {
    val router = Robolectric.buildActivity(NavigationRouterActivity::class.java).setup().get()
    router.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
    return shadowOf(router).nextStartedActivity
}
