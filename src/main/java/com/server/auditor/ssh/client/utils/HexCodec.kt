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

    /** The UTF-8 bytes of the characters. */
    fun charsToBytes(chars: CharArray): ByteArray {
        val buffer = Charsets.UTF_8.encode(java.nio.CharBuffer.wrap(chars))
        return ByteArray(buffer.remaining()).also { buffer.get(it) }
    }

    /** The bytes that the hex digits stand for. */
    fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    /** The bytes as hex digits. */
    fun bytesToChars(bytes: ByteArray): CharArray = toHex(bytes).toCharArray()
}
