/*
 * Lists the S3 buckets visible to a pair of AWS keys and reports the outcome through a callback.
 * loadBuckets first asks BackgroundRunner about connectivity. When offline it goes straight to
 * onOfflineError. Otherwise it calls onLoading and launches a main-dispatcher coroutine that runs
 * the S3 calls on a single-thread executor, then hands either the bucket list or an error back to
 * the callback on the main thread. cancel stops the supervisor job and closes that executor, after
 * which this instance's scope cannot start new work.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.text.TextUtils
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.models.HostBucketWrapper
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment
import com.server.auditor.ssh.client.utils.BackgroundRunner
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AwsS3BucketsInteractorImpl(val callback: BucketsInteractor.BucketsCallback) : BucketsInteractor {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * One worker thread keeps the blocking S3 calls off the main thread and runs successive loads
     * one at a time; cancel closes it.
     */
    private val dispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

    override fun loadBuckets(accessKey: String, secretKey: String, regionName: String) {
        BackgroundRunner.runInBackground { hasConnectivity ->
            if (hasConnectivity) {
                callback.onLoading()
                scope.launch {

                    val buckets = withContext(dispatcher) {
                        val result = ArrayList<HostBucketWrapper>()

                        val credentials = BasicAWSCredentials(accessKey, secretKey)
                        // Any AWS failure ends the listing and gives null, not a partial list
                        try {
                            // An empty or unrecognised region name falls back to the SDK default,
                            // so "" or a misspelt name still lists buckets, while each connection
                            // below keeps the caller's original regionName.
                            val region: Region = if (!TextUtils.isEmpty(regionName) && Region.getRegion(regionName) != null) {
                                Region.getRegion(regionName)
                            } else {
                                Region.getRegion(Regions.DEFAULT_REGION)
                            }

                            val s3 = AmazonS3Client(credentials, region)
                            // An endpoint configured in AppContainer overrides the host derived
                            // from the region.
                            AppContainer.getInstance().s3Endpoint?.let { s3.setEndpoint(it) }
                            // Every bucket becomes its own connection sharing the same keys and
                            // region name.
                            s3.listBuckets().forEach { bucket ->
                                result.add(HostBucketWrapper(SftpFragment.S3Connection(accessKey, secretKey, bucket, regionName)))
                            }
                        } catch (e: RuntimeException) {
                            return@withContext null
                        }

                        result
                    }

                    // This runs back on the main dispatcher, so callbacks reach the UI thread.
                    if (buckets == null) callback.onBucketsError() else callback.onBucketsResponse(buckets)
                }
            } else {
                callback.onOfflineError()
            }
        }
    }

    override fun cancel() {
        // Cancelling the SupervisorJob also cancels any listing still in flight, so its result is
        // never delivered.
        job.cancel()
        dispatcher.close()
    }
}
