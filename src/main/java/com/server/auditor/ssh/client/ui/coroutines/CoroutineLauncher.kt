/*
 * Starts coroutines on the main thread inside a LifecycleOwner's lifecycleScope, so the work is
 * cancelled when that owner is destroyed; the Fragment extensions only choose which owner that is.
 */
package com.server.auditor.ssh.client.ui.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs UI work on the main thread, in the scope of the fragment or activity that asks. */
object CoroutineLauncher {

    /**
     * Main.immediate runs the block at once, without re-posting, when the caller is already on the
     * main thread.
     */
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launch(Dispatchers.Main.immediate, block = block)
    }

    fun Fragment.launchUI(block: suspend CoroutineScope.() -> Unit) = launch(this, block)

    fun Fragment.launchActivity(block: suspend CoroutineScope.() -> Unit) = launch(this, block)

    /**
     * Uses the fragment's view lifecycle, so the work ends when the view is destroyed, which can
     * happen before the fragment itself; calling it while the fragment has no view throws.
     */
    fun Fragment.withViewContext(block: suspend CoroutineScope.() -> Unit) = launch(viewLifecycleOwner, block)

    fun Fragment.launchOnUiThread(block: suspend CoroutineScope.() -> Unit) = launch(this, block)
}
