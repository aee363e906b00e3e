/*
 * As a navigation destination, it reads its buckets from the arguments and hosts the bucket list
 * as a child fragment. A chosen bucket comes back to it through the BucketSelectionListener
 * callback. The credentials reach the list through the view model that belongs to the activity,
 * not through arguments.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.selection.listeners.BucketSelectionListener
import com.server.auditor.ssh.client.models.HostBucketWrapper

/**
 * The bucket list destination: gives the buckets' credentials to the activity's
 * AwsCredentialsViewModel, shows AwsS3BucketsFragment, and passes the chosen bucket to its
 * listener, or without one back to the caller under "selected_aws_host" with result code 1002.
 */
class BucketSelectionFragment : Fragment(), BucketSelectionListener {

    /**
     * Only newInstance sets this. An instance created by navigation has no listener and ends the
     * activity with a result instead.
     */
    private var listener: BucketSelectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bucket_selection_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each element is cast to HostBucketWrapper. A missing array gives an empty list.
        val buckets = arguments?.getParcelableArray(ARG_BUCKETS)?.map { it as HostBucketWrapper }.orEmpty()
        // Credentials come from the first bucket only. With no buckets, the view model is left
        // unchanged.
        buckets.firstOrNull()?.connection?.let {
            // The provider is scoped to the activity, so every screen in that activity shares the
            // same credentials.
            ViewModelProvider(requireActivity()).get(AwsCredentialsViewModel::class.java)
                .setCredentials(it.accessKey, it.secretKey, it.region)
        }
        // The child list is replaced each time the view is created, and this fragment passes
        // itself as the list's selection listener.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, AwsS3BucketsFragment.newInstance(this))
            .commit()
    }

    override fun onBucketSelected(bucket: HostBucketWrapper) {
        // The elvis runs the fallback only when the listener is null, since a call through a
        // listener returns a non-null Unit.
        listener?.onBucketSelected(bucket) ?: run {
            requireActivity().setResult(1002, Intent().putExtra("selected_aws_host", bucket))
            requireActivity().finish()
        }
    }

    companion object {
        const val ARG_BUCKETS = "buckets"

        /**
         * The listener is stored on the instance and is not part of the arguments.
         */
        fun newInstance(listener: BucketSelectionListener?): Fragment =
            BucketSelectionFragment().also { it.listener = listener }
    }
}
