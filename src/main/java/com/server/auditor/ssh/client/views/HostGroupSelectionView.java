package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;
import com.server.auditor.ssh.client.models.HostBucketWrapper;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/** A screen that picks a host or group and finishes with the chosen bucket connection. */
public interface HostGroupSelectionView extends MvpView {

    @OneExecution
    void navigateUp();

    @AddToEndSingle
    void showHostGroups(List<? extends ListItem> hostGroups);

    @OneExecution
    void finishSelection(HostBucketWrapper wrapper);
}
