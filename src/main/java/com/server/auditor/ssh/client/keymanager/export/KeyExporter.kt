/*
 * exportKey launches on the main dispatcher and switches to the injected dispatcher for the write.
 * It then calls the callback with the result, back on the main thread.
 */
package com.server.auditor.ssh.client.keymanager.export

import android.content.ContentResolver
import android.net.Uri
import com.crystalnix.terminal.utils.logging.ErrorLogger
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Writes a key's public part to a document; the callback hears the outcome on the main thread. */
class KeyExporter(
    private val dispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    private val errorLogger: ErrorLogger.Companion
) {
    interface ExportCallback {
        fun onExportError()
        fun onSuccess()
    }

    fun exportKey(key: SshKeyDBModel, uri: Uri, callback: ExportCallback) {
        // A new scope is made for each call and kept nowhere, so nothing cancels an export once it
        // has started.
        CoroutineScope(Dispatchers.Main).launch {
            val written = withContext(dispatcher) {
                try {
                    // A null stream is thrown so it joins the same failure path.
                    val output = contentResolver.openOutputStream(uri) ?: throw IllegalStateException("No output for $uri")
                    // use closes the stream even on failure. A null public key writes zero bytes
                    // and still counts as success.
                    output.use { it.write(key.publicKey.orEmpty().toByteArray()) }
                    true
                } catch (e: Exception) {
                    errorLogger.logException(e)
                    false
                }
            }
            if (written) callback.onSuccess() else callback.onExportError()
        }
    }
}
