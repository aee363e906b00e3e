/*
 * Calls the invite-colleagues presenter makes on its screen. Each is marked with a Moxy strategy
 * that decides whether a screen attaching later gets it again.
 */
package com.server.auditor.ssh.client.keys.generate;

import com.server.auditor.ssh.client.navigation.teamtrialviasharing.InvitingMember;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** The invite-colleagues screen: invitations by e-mail, the invitation link, the forced-2FA policy. */
public interface InviteColleaguesView extends MvpView {

    /**
     * AddToEndSingle keeps only the last call of each method and replays it to a newly attached
     * view, so these methods describe lasting screen state.
     */
    @AddToEndSingle
    void initView();

    @AddToEndSingle
    void initDefaultRole(int position);

    @AddToEndSingle
    void updateInviteButtonState(boolean enabled);

    @AddToEndSingle
    void updateInvitingMembersList(List<InvitingMember> invitingMembers);

    /**
     * OneExecution calls run once and are not replayed, which suits one-off actions such as
     * copying a link or showing an error.
     */
    @OneExecution
    void clearInviteField();

    @OneExecution
    void copyInvitationLink(String linkUrl);

    @OneExecution
    void resetInvitationLinkButton();

    @OneExecution
    void showTeamInvitationLinkUnknownError();

    @OneExecution
    void showNetworkError();

    @OneExecution
    void showErrorSnackBar(String errorMessage);

    @OneExecution
    void showThrottlingError(int seconds);

    /**
     * Start and stop are separate methods, so both may be kept; replay follows the order of their
     * last calls.
     */
    @AddToEndSingle
    void start2faWheelSpinning();

    @AddToEndSingle
    void stop2faWheelSpinning();

    @AddToEndSingle
    void show2faErrorSection();

    @AddToEndSingle
    void hide2faErrorSection();

    @OneExecution
    void set2faSwitcherAsChecked();

    @OneExecution
    void set2faSwitcherAsUnchecked();

    @OneExecution
    void enable2faSwitcher();

    @OneExecution
    void disable2faSwitcher();
}
