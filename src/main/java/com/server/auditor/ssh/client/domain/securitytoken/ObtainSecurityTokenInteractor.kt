/*
 * Derives a PBKDF2 key from an account's master password, salted with the e-mail, and sends the
 * key's hex form to SecurityTokenApiRepository. It then maps each repository result to its own
 * Result. A failure during derivation and the outdated-app response code get dedicated results,
 * and the other repository results map one to one.
 */
package com.server.auditor.ssh.client.domain.securitytoken

import com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository
import com.server.auditor.ssh.client.utils.HexCodec
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Obtains a security token for an account with a master password: the password never leaves the
 * device, only a key derived from it and the account's e-mail.
 */
class ObtainSecurityTokenInteractor(private val securityTokenApiRepository: SecurityTokenApiRepository) {

    /**
     * Callers branch on these. Only Success carries a token, and only FailedWithError carries an
     * error text.
     */
    sealed class Result {
        class Success(val token: String) : Result()
        object Failed : Result()
        class FailedWithError(val error: String) : Result()
        object RequestFailed : Result()
        object ResponseFailed : Result()
        object UnexpectedError : Result()
        object InternalError : Result()
        object InvalidPassword : Result()
        object NetworkError : Result()
        object MinimalVersionError : Result()
        object IsBlocked : Result()
    }

    suspend fun obtainSecurityToken(masterPassword: ByteArray, email: String): Result {
        val key = try {
            deriveKey(masterPassword, email)
        } catch (e: Exception) {
            // Any exception while deriving, such as the algorithm being unavailable, becomes
            // RequestFailed, and no request is sent.
            return Result.RequestFailed
        }
        // The when has no else branch, so it must cover every repository result. A new repository
        // result type stops this from compiling until it is mapped.
        return when (val result = securityTokenApiRepository.fetchSecurityToken(HexCodec.toHex(key))) {
            is SecurityTokenApiRepository.Result.Success -> Result.Success(result.token)
            SecurityTokenApiRepository.Result.Failed -> Result.Failed
            is SecurityTokenApiRepository.Result.FailedWithError -> Result.FailedWithError(result.error)
            is SecurityTokenApiRepository.Result.FailedWithResponse ->
                if (result.code == APP_OUTDATED_ERROR_CODE) Result.MinimalVersionError else Result.ResponseFailed
            SecurityTokenApiRepository.Result.UnexpectedError -> Result.UnexpectedError
            SecurityTokenApiRepository.Result.InternalError -> Result.InternalError
            is SecurityTokenApiRepository.Result.InvalidPassword -> Result.InvalidPassword
            SecurityTokenApiRepository.Result.NetworkError -> Result.NetworkError
            is SecurityTokenApiRepository.Result.Blocked -> Result.IsBlocked
        }
    }

    companion object {
        /**
         * A FailedWithResponse with this code maps to MinimalVersionError; any other code, such as
         * 500, maps to ResponseFailed.
         */
        private const val APP_OUTDATED_ERROR_CODE = 490
        /**
         * The number of PBKDF2 rounds. Changing it changes every derived key, so the same password
         * and e-mail would send a different value.
         */
        private const val ITERATIONS = 10000

        /** PBKDF2-HMAC-SHA256 of the master password, salted with the e-mail: 32 bytes. */
        fun deriveKey(masterPassword: ByteArray, email: String): ByteArray {
            // The bytes are decoded as UTF-8, and invalid sequences become replacement characters,
            // so two different invalid byte arrays can give the same key.
            val chars = String(masterPassword, Charsets.UTF_8).toCharArray()
            // The key length is in bits, so 256 gives the 32-byte result.
            val spec = PBEKeySpec(chars, email.toByteArray(Charsets.UTF_8), ITERATIONS, 256)
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        }
    }
}
