/*
 * Implements the sharing screens' view states on CommandViewState, wrapping each view call as a
 * tagged command. Setup, list, button and progress calls use state, so a view that attaches again
 * gets the latest call of each tag replayed. Navigation, start and finish calls use once, so each
 * reaches a view at most once and is not replayed afterwards. The providers at the end tie each
 * presenter to its view state; DoNotShareCredentialsPresenter gets CredentialsSharingViewState.
 */
package com.server.auditor.ssh.client.presenters.sharing

import android.util.LongSparseArray
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem2
import com.server.auditor.ssh.client.keys.generate.sharing.MultipleGroupSharingProcessView
import com.server.auditor.ssh.client.keys.generate.views.MultipleGroupPickerView
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.teams.TeamMemberItemList
import com.server.auditor.ssh.client.views.SharingContract
import com.server.auditor.ssh.client.views.sharing.CredentialsSharingView
import com.server.auditor.ssh.client.views.sharing.ShareSnippetsView
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class SharePackagesViewState : CommandViewState<SharingContract.SharePackagesView>(), SharingContract.SharePackagesView {
    /**
     * initViews and updateSubtitles each keep only their latest call, so a view made again gets
     * its list and subtitle back.
     */
    override fun initViews(packages: List<PackageItem>) = state("initViews") { it.initViews(packages) }
    override fun updateSubtitles(packagesCount: Int) = state("updateSubtitles") { it.updateSubtitles(packagesCount) }
    override fun navigatePackageSharingProcessScreen(packagesIds: LongArray) =
        once("navigatePackageSharingProcessScreen") { it.navigatePackageSharingProcessScreen(packagesIds) }
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
}

class ShareSnippetsViewState : CommandViewState<ShareSnippetsView>(), ShareSnippetsView {
    override fun initViews(snippets: List<SnippetItem>) = state("initViews") { it.initViews(snippets) }
    override fun updateSubtitles(count: Int) = state("updateSubtitles") { it.updateSubtitles(count) }
    override fun navigateSnippetSharingProcessScreen(snippetIds: LongArray) =
        once("navigateSnippetSharingProcessScreen") { it.navigateSnippetSharingProcessScreen(snippetIds) }
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
}

class MultipleGroupPickerViewState : CommandViewState<MultipleGroupPickerView>(), MultipleGroupPickerView {
    /**
     * The lambda captures the map reference, so a replay passes the presenter's current picks, not
     * the picks at the time of the call.
     */
    override fun initViews(selectedGroupIdArray: LongSparseArray<Boolean>) = state("initViews") { it.initViews(selectedGroupIdArray) }
    override fun updateList(items: List<GroupItem2>) = state("updateList") { it.updateList(items) }
    override fun navigateShare(groupIdArray: LongArray) = once("navigateShare") { it.navigateShare(groupIdArray) }
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
    /**
     * Disable and enable share the tag shareButton, so each replaces the other and a new view gets
     * only the latest button state.
     */
    override fun disableShareButton() = state("shareButton") { it.disableShareButton() }
    override fun enableShareButton() = state("shareButton") { it.enableShareButton() }
}

class MultipleGroupSharingProcessViewState : CommandViewState<MultipleGroupSharingProcessView>(), MultipleGroupSharingProcessView {
    /**
     * Kept as a state, so a view made again while sharing is running shows the progress again.
     */
    override fun showInfiniteProgress() = state("showInfiniteProgress") { it.showInfiniteProgress() }
    override fun navigateToPaidTeamGroupSharedScreen(type: Int, groupIdArray: LongArray) =
        once("navigateToPaidTeamGroupSharedScreen") { it.navigateToPaidTeamGroupSharedScreen(type, groupIdArray) }
    override fun navigateGroupsAreSharedScreen(groupIdArray: LongArray, members: TeamMemberItemList) =
        once("navigateGroupsAreSharedScreen") { it.navigateGroupsAreSharedScreen(groupIdArray, members) }
    override fun navigateToTeamTrialGroupSharedScreen(sharedGroupsIds: LongArray) =
        once("navigateToTeamTrialGroupSharedScreen") { it.navigateToTeamTrialGroupSharedScreen(sharedGroupsIds) }
    /**
     * One-shot like the navigations, so a recreated view is not closed a second time.
     */
    override fun finishFlow() = once("finishFlow") { it.finishFlow() }
}

class CredentialsSharingViewState : CommandViewState<CredentialsSharingView>(), CredentialsSharingView {
    override fun initView() = state("initView") { it.initView() }
    /**
     * Starting the sharing is one-shot, while initView is kept and replayed to each new view.
     */
    override fun startSharingProcess() = once("startSharingProcess") { it.startSharingProcess() }
}

// Moxy resolves each provider by the presenter's class name plus "$$ViewStateProvider".
class `SharePackagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on each call; the provider itself holds nothing.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SharePackagesViewState()
}

class `ShareSnippetsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ShareSnippetsViewState()
}

class `MultipleGroupPickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MultipleGroupPickerViewState()
}

class `MultipleGroupSharingProcessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MultipleGroupSharingProcessViewState()
}

class `DoNotShareCredentialsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * The view state's name differs from the presenter's, but it implements
     * CredentialsSharingView, the presenter's view type.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CredentialsSharingViewState()
}
