package com.server.auditor.ssh.client.crypto

import com.server.auditor.ssh.client.sync.Encryptor
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData

/**
 * Decrypts a group as the sync backend returns it; the argument is left untouched.
 */
class GroupFullDataDecryptor(private val encryptor: Encryptor) {
    suspend fun decrypt(data: GroupFullData): GroupFullData =
        encryptor.decrypt(data, GroupFullData::class.java)
}
