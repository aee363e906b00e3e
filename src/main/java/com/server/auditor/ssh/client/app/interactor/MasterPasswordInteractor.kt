/*
 * Requests a security token and reports the outcome through one method of SecurityTokenCallback.
 * The route depends on the stored isMasterPasswordSet flag: when it is set, the raw password bytes
 * and email go to ObtainSecurityTokenInteractor; otherwise the password is hex-encoded and sent
 * straight to SecurityTokenApiRepository. Each branch translates its own result type into callback
 * calls, so the two paths report through the same interface even though their result sets differ.
 */
package com.server.auditor.ssh.client.app.interactor

import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository
import com.server.auditor.ssh.client.domain.securitytoken.ObtainSecurityTokenInteractor
import com.server.auditor.ssh.client.utils.HexCodec

class MasterPasswordInteractor(
    private val securityTokenApiRepository: SecurityTokenApiRepository,
    private val obtainSecurityTokenInteractor: ObtainSecurityTokenInteractor,
    private val termiusStorage: AppStorage,
    private val callback: SecurityTokenCallback
) {

    suspend fun requestSecurityToken(masterPassword: ByteArray, email: String) {
        // Only this branch passes the email and can report a minimal-version error; the repository
        // path below has no such result.
        if (termiusStorage.isMasterPasswordSet) {
            when (val result = obtainSecurityTokenInteractor.obtainSecurityToken(masterPassword, email)) {
                is ObtainSecurityTokenInteractor.Result.Success -> {
                    callback.onSecurityTokenSuccess()
                }
                // All generic failure kinds collapse into onSecurityTokenFailed, so the callback
                // cannot tell them apart.
                ObtainSecurityTokenInteractor.Result.Failed,
                is ObtainSecurityTokenInteractor.Result.FailedWithError,
                ObtainSecurityTokenInteractor.Result.RequestFailed,
                ObtainSecurityTokenInteractor.Result.ResponseFailed,
                ObtainSecurityTokenInteractor.Result.UnexpectedError,
                ObtainSecurityTokenInteractor.Result.InternalError
                -> callback.onSecurityTokenFailed()
                ObtainSecurityTokenInteractor.Result.InvalidPassword -> callback.onSecurityTokenInvalidPassword()
                ObtainSecurityTokenInteractor.Result.NetworkError -> callback.onSecurityTokenNetworkError()
                ObtainSecurityTokenInteractor.Result.MinimalVersionError -> callback.onSecurityTokenMinimalVersionError()
                // IsBlocked carries no unblock time, so null is passed; implementations of
                // onSecurityTokenIsBlocked must accept null.
                ObtainSecurityTokenInteractor.Result.IsBlocked -> callback.onSecurityTokenIsBlocked(null)
            }
        } else {
            // The repository receives the password only as the string produced by HexCodec.toHex,
            // not as raw bytes.
            val result: SecurityTokenApiRepository.Result =
                securityTokenApiRepository.fetchSecurityToken(HexCodec.toHex(masterPassword))
            // FailedWithResponse, like the other failure kinds, is reported as a plain failure.
            when (result) {
                com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.Failed,
                is com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.FailedWithError,
                is com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.FailedWithResponse,
                com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.UnexpectedError,
                com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.InternalError
                -> {
                    callback.onSecurityTokenFailed()
                }
                is com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.Success -> {
                    callback.onSecurityTokenSuccess()
                }
                is com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.InvalidPassword -> {
                    callback.onSecurityTokenInvalidPassword()
                }
                com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.NetworkError -> {
                    callback.onSecurityTokenNetworkError()
                }
                is com.server.auditor.ssh.client.data.securitytoken.SecurityTokenApiRepository.Result.Blocked -> {
                    // Unlike the interactor branch, this path forwards the server-supplied
                    // timeToUnblock.
                    callback.onSecurityTokenIsBlocked(result.timeToUnblock)
                }
            }
        }
    }

    /**
     * Receives the outcome of requestSecurityToken; the caller supplies it through the
     * constructor.
     */
    interface SecurityTokenCallback {
        fun onSecurityTokenSuccess()
        fun onSecurityTokenFailed()
        fun onSecurityTokenInvalidPassword()
        fun onSecurityTokenNetworkError()
        fun onSecurityTokenIsBlocked(timeToUnblock: Int?)
        fun onSecurityTokenMinimalVersionError()
    }
}
