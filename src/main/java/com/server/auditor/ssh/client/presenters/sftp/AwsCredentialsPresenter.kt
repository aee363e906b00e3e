/*
 * Fills the form from AwsCredentialsStorage, then on Connect checks the fields locally before
 * listing buckets on the IO dispatcher. A listing that succeeds may save the credentials, then
 * opens the bucket list or connects to the named bucket. A failure is mapped by its AWS error code
 * to a field error or the offline message. The clear menu is shown only while credentials are
 * saved.
 */
package com.server.auditor.ssh.client.presenters.sftp

import com.amazonaws.AmazonServiceException
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.Bucket
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.cloud.aws.AwsCredentials
import com.server.auditor.ssh.client.data.AwsCredentialsStorage
import com.server.auditor.ssh.client.models.HostBucketWrapper
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment
import com.server.auditor.ssh.client.views.AwsEnterCredentialsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * Checks the entered AWS credentials by listing their buckets: the list (or the named bucket)
 * goes on, a refused key is shown at its field, a failed connection as the offline error.
 */
class AwsCredentialsPresenter : MvpPresenter<AwsEnterCredentialsView>() {

    /**
     * Used only to resolve error strings.
     */
    private val context = TermiusApplication.getTermiusAppContext()
    private val storage = AwsCredentialsStorage(AppContainer.getInstance().keyValueStorage)

    override fun onFirstViewAttach() {
        viewState.initView()
        val saved = storage.credentials
        viewState.setAccessKeyValue(saved.accessKey)
        viewState.setSecretTokenValue(saved.secretKey)
        viewState.setRegionValue(saved.region)
        viewState.setSpecificBucketValue(saved.bucket)
        // The clear menu appears only when credentials are already saved.
        if (storage.hasCredentials()) viewState.showClearMenu() else viewState.hideClearMenu()
    }

    fun onConnectClicked(credentials: AwsCredentials, save: Boolean) {
        // The checks do not return early, so every bad field shows its error in one pass.
        var valid = true
        if (credentials.accessKey.isBlank()) {
            viewState.showAccessKeyFieldErrorMessage(context.getString(R.string.required_field))
            valid = false
        }
        if (credentials.secretKey.isBlank()) {
            viewState.showSecretTokenFieldErrorMessage(context.getString(R.string.required_field))
            valid = false
        }
        // A region name the SDK does not know gives null.
        val region = Region.getRegion(credentials.region)
        if (region == null) {
            viewState.showRegionFieldErrorMessage(context.getString(R.string.choose_region))
            valid = false
        }
        // Past this point the region is non-null and is used for the client.
        if (!valid) return

        viewState.showLoadingLayout()
        presenterScope.launch {
            // runCatching turns any exception from the SDK into a failed result instead of
            // throwing out of the coroutine.
            val result = withContext(Dispatchers.IO) { runCatching { listBuckets(credentials, region) } }
            viewState.hideLoadingLayout()
            result.onSuccess { buckets ->
                if (save) {
                    storage.saveCredentials(credentials)
                    viewState.showClearMenu()
                }
                onBucketsListed(credentials, buckets)
            }.onFailure { showError(it) }
        }
    }

    private fun listBuckets(credentials: AwsCredentials, region: Region): List<Bucket> {
        val s3 = AmazonS3Client(BasicAWSCredentials(credentials.accessKey, credentials.secretKey), region)
        // A configured endpoint replaces the region's default.
        AppContainer.getInstance().s3Endpoint?.let { s3.setEndpoint(it) }
        return s3.listBuckets()
    }

    private fun onBucketsListed(credentials: AwsCredentials, buckets: List<Bucket>) {
        // Each bucket gets the same keys and region name.
        val wrappers = buckets.map {
            HostBucketWrapper(SftpFragment.S3Connection(credentials.accessKey, credentials.secretKey, it, credentials.region))
        }
        if (credentials.bucket.isBlank()) {
            viewState.navigateToBucketsList(wrappers)
            return
        }
        // The name must match exactly: "logs" picks only a bucket named "logs"; no match shows the
        // not-found error at the region field.
        val chosen = wrappers.firstOrNull { it.connection.bucket.name == credentials.bucket }
        if (chosen != null) {
            viewState.connectToBucket(chosen)
        } else {
            viewState.showRegionFieldErrorMessage(context.getString(R.string.aws_bucket_not_found, credentials.bucket))
        }
    }

    private fun showError(error: Throwable) {
        // Two S3 error codes point at a key field, other service errors show at the region field,
        // and any non-service failure is treated as offline.
        when {
            error is AmazonServiceException && error.errorCode == "InvalidAccessKeyId" ->
                viewState.showAccessKeyFieldErrorMessage(context.getString(R.string.aws_invalid_access_key))
            error is AmazonServiceException && error.errorCode == "SignatureDoesNotMatch" ->
                viewState.showSecretTokenFieldErrorMessage(context.getString(R.string.aws_invalid_secret_key))
            error is AmazonServiceException -> viewState.showRegionFieldErrorMessage(error.errorMessage ?: error.toString())
            else -> viewState.showOfflineError()
        }
    }

    /** The flag is read again when Connect is clicked. */
    fun onSaveCheckedChanged(checked: Boolean) = Unit

    fun onRegionClicked() = viewState.showRegionDialog()

    fun onClearMenuClicked() = viewState.openClearPopupMenu()

    fun onForgetCredentialsClicked() {
        // Storage is cleared first, then the fields are emptied and the menu hidden to match.
        storage.clearCredentials()
        viewState.setAccessKeyValue("")
        viewState.setSecretTokenValue("")
        viewState.setRegionValue("")
        viewState.setSpecificBucketValue("")
        viewState.hideClearMenu()
    }

    fun onBackClicked() = viewState.navigateUp()
}
