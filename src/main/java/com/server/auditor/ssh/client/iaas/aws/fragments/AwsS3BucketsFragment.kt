/*
 * Lists the S3 buckets that stored AWS credentials can reach, as a grid, and passes a tapped
 * bucket to a selection listener. The fragment is the view for a presenter taken from
 * ViewModelProvider. onResume reads the access key, secret key and region from an activity-scoped
 * credentials view model and hands them to the presenter, which answers through showLoadingState,
 * showBuckets, showEmptyBuckets, showBucketsError or showNetworkUnreachable. Swipe-to-refresh
 * calls presenter.onRefresh. Order matters: onCreate sets presenter and credentialsViewModel,
 * onViewCreated creates the adapter, and only then may onResume and the show methods run.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ViewIds
import com.server.auditor.ssh.client.fragments.EmptyStateHelper
import com.server.auditor.ssh.client.fragments.RecyclerHelper
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupInteractListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostListItem
import com.server.auditor.ssh.client.fragments.hostngroups.SpacingItemDecoration
import com.server.auditor.ssh.client.fragments.hostngroups.selection.listeners.BucketSelectionListener
import com.server.auditor.ssh.client.models.HostBucketWrapper
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper

class AwsS3BucketsFragment : Fragment(), S3BucketsPresenter.S3BucketsView, HostGroupInteractListener {
    /**
     * Assigned in onCreate, so it must not be read before that.
     */
    private lateinit var presenter: S3BucketsPresenter
    /**
     * Scoped to the activity, so it shares credentials with other fragments of that activity. It
     * is set only when activity is non-null in onCreate; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var credentialsViewModel: AwsCredentialsViewModel
    private lateinit var adapter: BucketsAdapter
    private val emptyStateHelper = EmptyStateHelper()
    private val recyclerHelper = RecyclerHelper()
    /**
     * Kept as a field so the same listener object is registered on the swipe layout.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { refreshBuckets() }
    /**
     * Set only through newInstance; while it is null, onItemChecked does nothing.
     */
    private var bucketListener: BucketSelectionListener? = null
    /**
     * A fixed non-zero layout id, so the check in onCreateView depends only on whether the empty
     * container exists.
     */
    private val emptyLayoutRes: Int
        get() = R.layout.buckets_empty_layout

    /**
     * Needs the fragment's view, so it is called from onViewCreated. It creates the adapter that
     * showBuckets and showEmptyBuckets fill later.
     */
    private fun setupRecyclerView() {
        val horizontalSpace = resources.getDimensionPixelSize(R.dimen.horizontal_space_grid)
        val verticalSpace = resources.getDimensionPixelSize(R.dimen.vertical_space_grid)
        view!!.findViewById<RecyclerView>(ViewIds.recycler_view).addItemDecoration(SpacingItemDecoration(horizontalSpace, verticalSpace))
        val padding = resources.getDimension(R.dimen.recycler_padding_right_left).toInt()
        view!!.findViewById<RecyclerView>(ViewIds.recycler_view).setPadding(padding, padding, padding, padding)
        adapter = BucketsAdapter(this)

        // recyclerHelper is released again in onDestroyView.
        recyclerHelper.setup(activity, view?.findViewById(ViewIds.recycler_view))

        view!!.findViewById<RecyclerView>(ViewIds.recycler_view).itemAnimator = DefaultItemAnimator()
        view!!.findViewById<RecyclerView>(ViewIds.recycler_view).adapter = adapter
    }

    /**
     * Swaps this fragment in R.id.container for the credentials-selection screen and forwards the
     * same listener.
     */
    private fun showContentFragment() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, BucketSelectionFragment.newInstance(bucketListener))
            .commit()
    }

    /**
     * Dismisses the dialog first, then clears the shared credentials, then leaves this screen,
     * which was built from those credentials.
     */
    private fun onForgetCredentialsConfirmed(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        credentialsViewModel.clearAwsCredentials()
        showContentFragment()
    }

    private fun refreshBuckets() = presenter.onRefresh()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        SwipeRefreshHelper.setup(swipeRefresh)
        view.findViewById<MultiSwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setSwipeableChildren(R.id.recycler_view)
        view.findViewById<MultiSwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener(refreshListener)
        setupRecyclerView()
    }

    override fun showNetworkUnreachable() {
        Toast.makeText(context, R.string.network_is_unreachable, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the empty view so it does not show together with the spinner.
     */
    override fun showLoadingState() {
        emptyStateHelper.setEmptyState(false, null)
        view!!.findViewById<MultiSwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // ViewModelProvider(this) returns the same presenter instance across configuration
        // changes, and create hands it this fragment as its view.
        presenter = ViewModelProvider(this).get(S3BucketsPresenterImpl::class.java)
        presenter.create(this)
        activity?.let {
            credentialsViewModel = ViewModelProvider(it).get(AwsCredentialsViewModel::class.java)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.aws_import_menu, menu)
    }

    /**
     * Inflates grid_view_layout, then inflates the recycler layout into its content_frame; passing
     * a root attaches the child there.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parentLayout = inflater.inflate(R.layout.grid_view_layout, container, false)
        val contentFrameLayout = parentLayout.findViewById<FrameLayout>(R.id.content_frame)
        val childLayout = inflater.inflate(R.layout.known_hosts_recycler_fragment, contentFrameLayout)
        val emptyContainer = childLayout.findViewById<ViewGroup>(R.id.empty_view_container)
        // The empty view and its S3 hint are set up only when the recycler layout has an
        // empty_view_container.
        if (emptyLayoutRes != 0 && emptyContainer != null) {
            val emptyView = inflater.inflate(emptyLayoutRes, emptyContainer)
            emptyStateHelper.setEmptyView(emptyView)
            emptyStateHelper.setEmptyHint(R.string.empty_hint_s3_buckets)
        }
        return parentLayout
    }


    /**
     * Releases the recycler helper before the base class tears down the view.
     */
    override fun onDestroyView() {
        recyclerHelper.release()
        super.onDestroyView()
    }

    /**
     * Consumes only the forget-credentials item; returning false for any other item lets other
     * handlers receive it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.forget_aws_credentials) {
            DialogHelper.showConfirmDialog(activity, { dialogInterface, which -> onForgetCredentialsConfirmed(dialogInterface, which) })
            return true
        }

        return false
    }

    override fun onResume() {
        super.onResume()

        // Reads the current LiveData values once rather than observing them; a value that has
        // never been set is null.
        val accessKeyId = credentialsViewModel.accessKeyLiveData.value
        val secretAccessKey = credentialsViewModel.secretKeyLiveData.value
        val region = credentialsViewModel.regionLiveData.value
        // Buckets are loaded only when all credentials are present.
        if (accessKeyId == null || secretAccessKey == null || region == null) {
            return
        }

        presenter.onResume(
            accessKeyId,
            secretAccessKey,
            region
        )
        // The spinner stays on until showBuckets, showEmptyBuckets or showBucketsError turns it off.
        view!!.findViewById<MultiSwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = true
    }

    override fun showBucketsError() {
        Toast.makeText(context, R.string.aws_network_error, Toast.LENGTH_SHORT).show()
        view!!.findViewById<MultiSwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
    }

    override fun showEmptyBuckets() {
        // Empties the existing list in place so the adapter keeps its reference to it.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        emptyStateHelper.setEmptyState(true, null)
        view!!.findViewById<MultiSwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Rebuilds the whole list on each call. Three wrappers become three BucketItems, followed by
     * one notifyDataSetChanged.
     */
    override fun showBuckets(buckets: List<HostBucketWrapper>) {
        adapter.items.clear()
        for (bucket in buckets) {
            adapter.items.add(BucketsAdapter.BucketItem(bucket))
        }
        adapter.notifyDataSetChanged()
        emptyStateHelper.setEmptyState(false, null)
        view!!.findViewById<MultiSwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Touches are not consumed and no item can be checked, so these callbacks add no selection
     * behaviour of their own.
     */
    override fun onItemTouched(position: Int, touchPoint: Point, checkedChangeListener: HostListItem) = false

    override fun isItemCheckable(position: Int, checkedChangeListener: HostListItem) = false

    override fun onItemChecked(position: Int, checkedChangeListener: HostListItem) {
        // The cast holds because showBuckets adds only BucketItems. A tap at position 2 reports
        // the third bucket in the order the presenter supplied.
        bucketListener?.onBucketSelected((adapter.items[position] as BucketsAdapter.BucketItem).bucket)
    }

    companion object {
        /**
         * Creates the fragment with the listener that receives the chosen bucket.
         */
        fun newInstance(listener: BucketSelectionListener?): AwsS3BucketsFragment {
            return AwsS3BucketsFragment().also { it.bucketListener = listener }
        }
    }
}
