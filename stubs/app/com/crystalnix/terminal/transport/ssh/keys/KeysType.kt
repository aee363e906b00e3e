package com.crystalnix.terminal.transport.ssh.keys

/** Stand-in for the SSH library's key types: the kinds of key pair the key generator makes. */
enum class KeysType {
    RSA, DSA, ECDSA, ED25519
}
