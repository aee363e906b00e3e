package com.server.auditor.ssh.client.iaas.aws.fragments

import com.server.auditor.ssh.client.models.HostBucketWrapper

/** Lists the S3 buckets of an access key pair. */
interface BucketsInteractor {
    fun loadBuckets(accessKey: String, secretKey: String, regionName: String)
    fun cancel()

    interface BucketsCallback {
        fun onLoading()
        fun onBucketsResponse(buckets: List<HostBucketWrapper>)
        fun onOfflineError()
        fun onBucketsError()
    }
}
