/*
 * Sets up the view on first attach, then looks up the chosen group by id. When the group is found
 * it is shown with its checker image; otherwise the image is hidden. The name starts from the
 * constructor value and each text change replaces it. Continue passes the name trimmed, together
 * with the other constructor values unchanged, to the company details screen.
 */
package com.server.auditor.ssh.client.presenters.teamtrial

import android.view.View
import com.server.auditor.ssh.client.app.AppInstance
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.teamtrial.CreateTeamTrialChooseGroupView
import com.server.auditor.ssh.client.data.sharing.groups.SharedGroupInfo
import moxy.MvpPresenter

/** The group to share with the new team, and the name of the shared group. */
class CreateTeamTrialChooseGroupPresenter(
    private val sharingType: String,
    private val groupId: Long,
    groupName: String,
    private val forHost: Boolean
) : MvpPresenter<CreateTeamTrialChooseGroupView>() {

    private var groupName = groupName

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.formattingSubtitle()
        val appInstance = AppInstance.getInstance()
        val group = SharedGroupInfo(
            TermiusApplication.getTermiusAppContext(), appInstance.groupDBAdapter, appInstance.hostDBAdapter
        ).getGroupParameters(groupId)
        if (group != null) {
            viewState.setExistGroupView(group)
        }
        viewState.setGroupCheckerImageVisibility(if (group != null) View.VISIBLE else View.GONE)
        // An empty starting name leaves the field as initView set it up.
        if (groupName.isNotEmpty()) {
            viewState.setGroupName(groupName)
        }
    }

    fun onGroupNameChanged(name: String) {
        groupName = name
    }

    fun onContinueButtonClicked() {
        viewState.navigateToCompanyDetailsScreen(sharingType, groupId, groupName.trim(), forHost)
    }

    fun onBackPressed() {
        viewState.navigateUp()
    }
}
