/*
 * Keeps the last credentials given to onResume and forwards load requests to the interactor, which
 * reports back through this object's callbacks. Each callback posts to the main looper before
 * touching the view. Because it is a ViewModel, it can outlive a view; onCleared cancels loading
 * and lets go of the view.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.models.HostBucketWrapper

/** Loads the buckets of the credentials it was last given and hands them to the view, on the main thread. */
class S3BucketsPresenterImpl : ViewModel(), S3BucketsPresenter, BucketsInteractor.BucketsCallback {

    private var view: S3BucketsPresenter.S3BucketsView? = null
    /**
     * The interactor gets this object as its callback at construction, so every result comes back
     * through the methods below.
     */
    private val interactor: BucketsInteractor = AwsS3BucketsInteractorImpl(this)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This is null until the first onResume, and onRefresh does nothing while it is null.
     */
    private var credentials: Triple<String, String, String>? = null

    override fun create(view: S3BucketsPresenter.S3BucketsView) {
        this.view = view
    }

    /**
     * Each resume saves the new credentials and starts a load.
     */
    override fun onResume(accessKey: String, secretKey: String, region: String) {
        credentials = Triple(accessKey, secretKey, region)
        interactor.loadBuckets(accessKey, secretKey, region)
    }

    override fun onRefresh() {
        credentials?.let { (accessKey, secretKey, region) -> interactor.loadBuckets(accessKey, secretKey, region) }
    }

    override fun onLoading() {
        // Callbacks may arrive on any thread; posting moves all view work onto the main thread.
        mainHandler.post { view?.showLoadingState() }
    }

    override fun onBucketsResponse(buckets: List<HostBucketWrapper>) {
        // An empty list shows the empty state instead of an empty list of buckets.
        mainHandler.post { if (buckets.isEmpty()) view?.showEmptyBuckets() else view?.showBuckets(buckets) }
    }

    override fun onOfflineError() {
        mainHandler.post { view?.showNetworkUnreachable() }
    }

    override fun onBucketsError() {
        mainHandler.post { view?.showBucketsError() }
    }

    override fun onCleared() {
        // The view is set to null, so posts that are still pending after clearing find no view and
        // do nothing.
        interactor.cancel()
        view = null
    }
}
