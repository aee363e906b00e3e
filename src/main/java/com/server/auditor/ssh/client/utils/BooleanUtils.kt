/*
 * Turns a nullable Boolean into a plain one, where null counts as false.
 */
package com.server.auditor.ssh.client.utils

object BooleanUtils {
    @JvmStatic
    fun asBoolean(value: Boolean?): Boolean = value == true
}
