package com.server.auditor.ssh.client.presenters.sharing

import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.data.repositories.ShareGroupsRepository
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupParams
import com.server.auditor.ssh.client.keys.generate.sharing.MultipleGroupSharingProcessView
import com.server.auditor.ssh.client.models.teams.TeamMemberItemList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Shares the groups with the team: the backend takes them, then they, their subgroups and all
 * their hosts are marked shared here for the sync. A team trial goes to the trial's result
 * screen, a team with members to the members screen, a team without to the invitations screen; a
 * refused share ends the flow.
 */
class MultipleGroupSharingProcessPresenter(private val groupIds: LongArray) : MvpPresenter<MultipleGroupSharingProcessView>() {

    override fun onFirstViewAttach() {
        viewState.showInfiniteProgress()
        presenterScope.launch {
            val adapter = AppInstance.getInstance().groupDBAdapter
            val groups = groupIds.asList().mapNotNull { adapter.getItemByLocalId(it) }
            val repository = ShareGroupsRepository(AppContainer.getInstance().restApiClientFactory, Dispatchers.IO)
            val result = repository.shareGroups(groups)
            if (result !is ShareGroupsRepository.Result.Shared || !groups.flatMap { tree(it) }.all { shareLocally(it) }) {
                viewState.finishFlow()
                return@launch
            }
            when {
                result.isTeamTrial -> viewState.navigateToTeamTrialGroupSharedScreen(groupIds)
                result.members.isNotEmpty() -> viewState.navigateGroupsAreSharedScreen(groupIds, TeamMemberItemList(result.members))
                else -> viewState.navigateToPaidTeamGroupSharedScreen(
                    if (groupIds.size == 1) TYPE_ONE_GROUP else TYPE_MANY_GROUPS, groupIds
                )
            }
        }
    }

    /** The group and its subgroups, all levels down. */
    private fun tree(group: GroupDBModel): List<GroupDBModel> = listOf(group) +
        AppInstance.getInstance().groupDBAdapter.getItemsListByGroupId(group.idInDatabase).flatMap { tree(it) }

    private suspend fun shareLocally(group: GroupDBModel) = suspendCoroutine { continuation ->
        HostGroupParams().shareGroup(group, true, object : HostGroupParams.ShareCallback {
            override fun onSuccess(group: GroupDBModel) = continuation.resume(true)
            override fun onError(message: String) = continuation.resume(false)
        })
    }

    fun onBackPressed() = viewState.finishFlow()

    companion object {
        const val TYPE_ONE_GROUP = 0
        const val TYPE_MANY_GROUPS = 1
    }
}
