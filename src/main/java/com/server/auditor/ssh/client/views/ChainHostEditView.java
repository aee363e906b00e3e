/*
 * Declares the commands a presenter sends to the chain-editing screen, each marked with how Moxy
 * keeps it. AddToEndSingle state is replayed to each newly attached view, keeping only the latest
 * call of each kind, while OneExecution calls reach a view once.
 */
package com.server.auditor.ssh.client.views;

import android.text.SpannableStringBuilder;

import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.os.model.OsModelType;

import java.util.ArrayList;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** The chain editor: the hosts of the chain, the final host, and the way out. */
public interface ChainHostEditView extends MvpView {
    /**
     * initView is kept like the update methods, so a view that attaches again is set up again.
     */
    @AddToEndSingle
    void initView();

    @OneExecution
    void navigateUp();

    @OneExecution
    void openHostSelectionScreen(long[] filteredHostId);

    @OneExecution
    void clearChainList();

    @AddToEndSingle
    void updateChainHostsList(ArrayList<Host> hosts);

    @OneExecution
    void saveChainHost(ChainingHost chainHost);

    @AddToEndSingle
    void updateTitle(SpannableStringBuilder title);

    @AddToEndSingle
    void updateFinalHostName(String finalHostName);

    @AddToEndSingle
    void updateFinalHostIcon(OsModelType osModelType);
}
