/*
 * Declares what a presenter can ask of a screen listing shared members: spinner, empty state,
 * content, message, retry button and header visibility, plus the member list itself. Methods
 * marked AddToEndSingle keep their latest call for views that attach later, while showHosts and
 * showEmptyState reach a view once and are then dropped.
 */
package com.server.auditor.ssh.client.keys.generate;

import com.server.auditor.ssh.client.models.SharedMember;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface HostListView extends MvpView {

    @AddToEndSingle
    void showSpinner();

    @AddToEndSingle
    void hideSpinner();

    @OneExecution
    void showHosts(List<? extends SharedMember> aSharedMemberList);

    @OneExecution
    void showEmptyState();

    @AddToEndSingle
    void hideEmptyState();

    @AddToEndSingle
    void showContent();

    @AddToEndSingle
    void hideContent();

    @AddToEndSingle
    void showMessage();

    @AddToEndSingle
    void hideMessage();

    @AddToEndSingle
    void showRetryButton();

    @AddToEndSingle
    void hideRetryButton();

    @AddToEndSingle
    void showHeader();

    @AddToEndSingle
    void hideHeader();
}
