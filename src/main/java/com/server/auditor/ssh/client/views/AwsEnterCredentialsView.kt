/*
 * Moxy view contract for the AWS credentials screen, in which each command's strategy annotation
 * decides how the view state replays it to a newly attached view.
 */
package com.server.auditor.ssh.client.views

import com.server.auditor.ssh.client.models.HostBucketWrapper
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The AWS credentials form: fields, loading state, errors and where Connect leads. */
interface AwsEnterCredentialsView : MvpView {
    /**
     * AddToEndSingle keeps only the latest call of each such command in the state and replays it
     * on reattach, so screen states survive recreation.
     */
    @AddToEndSingle fun initView()
    /**
     * OneExecution runs a command once, on the attached view or on the next one to attach if none
     * is attached, and then drops it.
     */
    @OneExecution fun showOfflineError()
    @AddToEndSingle fun showClearMenu()
    @AddToEndSingle fun hideClearMenu()
    @OneExecution fun openClearPopupMenu()
    @AddToEndSingle fun showLoadingLayout()
    @AddToEndSingle fun hideLoadingLayout()
    @OneExecution fun showAccessKeyFieldErrorMessage(errorMessage: String)
    @OneExecution fun showSecretTokenFieldErrorMessage(errorMessage: String)
    @OneExecution fun showRegionFieldErrorMessage(errorMessage: String)
    @OneExecution fun setAccessKeyValue(accessKeyValue: String)
    @OneExecution fun setSecretTokenValue(secretTokenValue: String)
    @OneExecution fun setSpecificBucketValue(specificBucket: String)
    @OneExecution fun setRegionValue(region: String)
    @OneExecution fun navigateToBucketsList(buckets: List<HostBucketWrapper>)
    @OneExecution fun navigateUp()
    @OneExecution fun connectToBucket(hostBucketWrapper: HostBucketWrapper)
    @OneExecution fun showRegionDialog()
}
