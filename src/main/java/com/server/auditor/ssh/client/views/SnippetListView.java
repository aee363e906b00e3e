/*
 * Declares the calls a presenter makes on a snippet list screen: delivering Container items, the
 * search query, the empty list, ending refresh, and selection or removal of a snippet by id.
 */
package com.server.auditor.ssh.client.views;

import java.util.ArrayList;

import com.server.auditor.ssh.client.fragments.snippets.items.Container;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SnippetListView extends MvpView {

    @OneExecution
    void showSnippetRemoved(long id);

    @OneExecution
    void showSnippets(ArrayList<Container> snippets);

    @OneExecution
    void showSearchQuery(String query);

    /**
     * Only initView is replayed on each reattach. A delivered showSnippets is not, so a recreated
     * view needs the list sent again.
     */
    @AddToEndSingle
    void initView();

    @OneExecution
    void showEmptyList();

    @OneExecution
    void hideRefresh();

    @OneExecution
    void showSnippetSelected(long id);

}
