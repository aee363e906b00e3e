/*
 * Makes an SSH key pair with Bouncy Castle and saves it to the local key table. generate runs the
 * whole path on the calling thread: generateKeyPair builds the pair, toOpenSshPublicKey turns the
 * public half into one OpenSSH line, and pem wraps the private half, after encrypt when a
 * passphrase is set. store then writes the model, reusing the row that holds the same title. One
 * SecureRandom feeds key generation, salt and IV.
 */
package com.server.auditor.ssh.client.keymanager

import com.crystalnix.terminal.transport.ssh.keys.KeysType
import com.crystalnix.terminal.utils.logging.ErrorLogger
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import java.math.BigInteger
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo
import org.bouncycastle.asn1.pkcs.EncryptionScheme
import org.bouncycastle.asn1.pkcs.KeyDerivationFunc
import org.bouncycastle.asn1.pkcs.PBES2Parameters
import org.bouncycastle.asn1.pkcs.PBKDF2Params
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.crypto.PBEParametersGenerator
import org.bouncycastle.asn1.sec.SECObjectIdentifiers
import org.bouncycastle.asn1.x9.ECNamedCurveTable
import org.bouncycastle.crypto.AsymmetricCipherKeyPair
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.DSAKeyPairGenerator
import org.bouncycastle.crypto.generators.DSAParametersGenerator
import org.bouncycastle.crypto.generators.ECKeyPairGenerator
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.crypto.params.DSAKeyGenerationParameters
import org.bouncycastle.crypto.params.DSAParameterGenerationParameters
import org.bouncycastle.crypto.params.ECKeyGenerationParameters
import org.bouncycastle.crypto.params.ECNamedDomainParameters
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters
import org.bouncycastle.crypto.util.OpenSSHPrivateKeyUtil
import org.bouncycastle.crypto.util.OpenSSHPublicKeyUtil
import org.bouncycastle.crypto.util.PrivateKeyInfoFactory
import org.bouncycastle.util.encoders.Base64

/**
 * Makes an SSH key pair of the type and size and stores it under the title, replacing a key of
 * that title. The public key is kept in OpenSSH form, the private key as PEM: encrypted PKCS#8 when
 * a passphrase is given (with [rounds] key derivation rounds for ED25519), else OpenSSH's own form.
 */
class KeyGenerator(
    private val title: String,
    private val passphrase: String?,
    private val size: Int,
    private val type: KeysType?,
    private val rounds: Int,
    private val savePassphrase: Boolean
) {
    private val random = SecureRandom()

    /** Blocks until the key is made and stored; false when it could not be made. */
    fun generate(): Boolean = try {
        // A null type is thrown so it takes the same catch path and returns false.
        val keyType = type ?: throw IllegalArgumentException("No key type")
        val keyPair = generateKeyPair(keyType)
        val publicKey = toOpenSshPublicKey(keyPair.public)
        // Null and empty passphrases are treated alike: both give an unencrypted key and no stored
        // passphrase.
        val privateKey = if (passphrase.isNullOrEmpty()) {
            // getValue throws for a type with no label entry, which the catch turns into false.
            pem(PEM_LABELS.getValue(keyType), OpenSSHPrivateKeyUtil.encodePrivateKey(keyPair.private))
        } else {
            // For ED25519 the caller's rounds count sets the PBKDF2 iterations; RSA, DSA and ECDSA
            // always use 2048.
            val iterations = if (keyType == KeysType.ED25519) rounds else DEFAULT_ITERATIONS
            pem("ENCRYPTED PRIVATE KEY", encrypt(keyPair.private, passphrase, iterations))
        }
        // The passphrase is stored only when saving was asked for and it is not empty.
        store(SshKeyDBModel(title, if (savePassphrase && !passphrase.isNullOrEmpty()) passphrase else null,
            privateKey, publicKey))
        true
    } catch (e: Exception) {
        ErrorLogger.logException(e)
        false
    }

    private fun generateKeyPair(keyType: KeysType): AsymmetricCipherKeyPair = when (keyType) {
        KeysType.RSA -> RSAKeyPairGenerator().run {
            // Public exponent 65537, modulus of size bits, and 100 as the prime certainty.
            init(RSAKeyGenerationParameters(BigInteger.valueOf(65537), random, size, 100))
            generateKeyPair()
        }
        KeysType.DSA -> {
            val parametersGenerator = DSAParametersGenerator(SHA256Digest())
            // Subgroup bits follow the modulus: size 1024 gives L=1024, N=160, and size 2048 gives
            // N=256. New domain parameters are made on every call.
            parametersGenerator.init(DSAParameterGenerationParameters(size, if (size <= 1024) 160 else 256, 80, random))
            DSAKeyPairGenerator().run {
                init(DSAKeyGenerationParameters(random, parametersGenerator.generateParameters()))
                generateKeyPair()
            }
        }
        KeysType.ECDSA -> {
            // size picks the named curve, 256, 384 or 521; any other value, such as 512, throws
            // and generate returns false.
            val oid = EC_CURVES[size] ?: throw IllegalArgumentException("No curve of $size bits")
            ECKeyPairGenerator().run {
                init(ECKeyGenerationParameters(ECNamedDomainParameters(oid, ECNamedCurveTable.getByOID(oid)), random))
                generateKeyPair()
            }
        }
        KeysType.ED25519 -> Ed25519KeyPairGenerator().run {
            init(Ed25519KeyGenerationParameters(random))
            generateKeyPair()
        }
    }

    /** "<type name> <base64 key blob> <title>"; the blob starts with the type name. */
    private fun toOpenSshPublicKey(publicKey: AsymmetricKeyParameter): String {
        // The blob uses SSH wire format: a 4-byte big-endian length, then the key type name, then
        // the key fields.
        val blob = OpenSSHPublicKeyUtil.encodePublicKey(publicKey)
        // Read as unsigned; for an ed25519 blob the prefix 00 00 00 0B gives 11, the length of
        // ssh-ed25519.
        val nameLength = BigInteger(1, blob.copyOfRange(0, 4)).toInt()
        val name = String(blob, 4, nameLength, Charsets.US_ASCII)
        return "$name ${Base64.toBase64String(blob)} $title"
    }

    /** PKCS#8 EncryptedPrivateKeyInfo: PBES2 with PBKDF2 (HMAC-SHA256) and AES-256-CBC. */
    private fun encrypt(privateKey: AsymmetricKeyParameter, passphrase: String, iterations: Int): ByteArray {
        // A fresh 16-byte salt and IV are made on each call. Both are written into the PBES2
        // parameters below, so a reader can derive the same key.
        val salt = ByteArray(16).also { random.nextBytes(it) }
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val kdf = PKCS5S2ParametersGenerator(SHA256Digest())
        kdf.init(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(passphrase.toCharArray()), salt, iterations)
        // 256 bits gives a 32-byte key, the length AES-256 needs and id_aes256_CBC declares.
        val aesKey = (kdf.generateDerivedParameters(256) as KeyParameter).key
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(aesKey, "AES"), IvParameterSpec(iv))
        // The plaintext is the DER of the unencrypted PKCS#8 PrivateKeyInfo; PKCS5 padding rounds
        // it up to a multiple of 16 bytes.
        val encrypted = cipher.doFinal(PrivateKeyInfoFactory.createPrivateKeyInfo(privateKey).encoded)
        val pbes2 = PBES2Parameters(
            KeyDerivationFunc(PKCSObjectIdentifiers.id_PBKDF2,
                PBKDF2Params(salt, iterations, AlgorithmIdentifier(PKCSObjectIdentifiers.id_hmacWithSHA256, DERNull.INSTANCE))),
            EncryptionScheme(NISTObjectIdentifiers.id_aes256_CBC, DEROctetString(iv))
        )
        return EncryptedPrivateKeyInfo(AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBES2, pbes2), encrypted).encoded
    }

    private fun pem(label: String, der: ByteArray): String {
        // Base64 is split into 64-character lines; 100 characters become one line of 64 and one of
        // 36.
        val body = Base64.toBase64String(der).chunked(64).joinToString("\n")
        return "-----BEGIN $label-----\n$body\n-----END $label-----\n"
    }

    private fun store(key: SshKeyDBModel) {
        val adapter = AppInstance.getInstance().sshKeyDBAdapter
        key.status = ApiAdapterAbstract.STATUS_TO_SYNC
        // The lookup is by title, so generating again under a used title replaces that key instead
        // of adding a second one.
        val existing = adapter.getItemByLabel(title)
        if (existing != null) {
            // Copying both ids makes the edit overwrite the same local row and keeps the link to
            // the server copy.
            key.idInDatabase = existing.idInDatabase
            key.idOnServer = existing.idOnServer
            adapter.editByLocalId(existing.idInDatabase, key)
        } else {
            adapter.add(key)
        }
    }

    private companion object {
        const val DEFAULT_ITERATIONS = 2048

        val EC_CURVES: Map<Int, ASN1ObjectIdentifier> = mapOf(
            256 to SECObjectIdentifiers.secp256r1,
            384 to SECObjectIdentifiers.secp384r1,
            521 to SECObjectIdentifiers.secp521r1
        )

        /**
         * PEM armor label for the unencrypted output of each type.
         */
        val PEM_LABELS = mapOf(
            KeysType.RSA to "RSA PRIVATE KEY",
            KeysType.DSA to "DSA PRIVATE KEY",
            KeysType.ECDSA to "EC PRIVATE KEY",
            KeysType.ED25519 to "OPENSSH PRIVATE KEY"
        )
    }
}
