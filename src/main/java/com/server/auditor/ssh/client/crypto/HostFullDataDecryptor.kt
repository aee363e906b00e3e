package com.server.auditor.ssh.client.crypto

import com.server.auditor.ssh.client.sync.Encryptor
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData

/**
 * Decrypts a host as the sync backend returns it; the argument is left untouched.
 */
class HostFullDataDecryptor(private val encryptor: Encryptor) {
    suspend fun decrypt(data: HostFullData): HostFullData =
        encryptor.decrypt(data, HostFullData::class.java)
}
