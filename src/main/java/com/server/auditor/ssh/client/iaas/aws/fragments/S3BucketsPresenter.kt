/*
 * The contract between the S3 bucket list view and its presenter: the view calls create, then
 * onResume with credentials, and later onRefresh.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import com.server.auditor.ssh.client.models.HostBucketWrapper

interface S3BucketsPresenter {
    fun create(view: S3BucketsView)
    fun onRefresh()
    fun onResume(accessKey: String, secretKey: String, region: String)

    interface S3BucketsView {
        fun showNetworkUnreachable()
        fun showLoadingState()
        fun showEmptyBuckets()
        fun showBuckets(buckets: List<HostBucketWrapper>)
        fun showBucketsError()
    }
}
