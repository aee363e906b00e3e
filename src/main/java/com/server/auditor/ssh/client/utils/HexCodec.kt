package com.server.auditor.ssh.client.utils

object HexCodec {

    private val DIGITS = "0123456789abcdef".toCharArray()

    /** Two lowercase hex digits a byte. */
    fun toHex(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        bytes.forEachIndexed { i, b ->
            chars[2 * i] = DIGITS[(b.toInt() shr 4) and 0xf]
            chars[2 * i + 1] = DIGITS[b.toInt() and 0xf]
        }
        return String(chars)
    }
}
