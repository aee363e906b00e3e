/*
 * Declares the calls a presenter makes on the host list screen, each tagged with a Moxy strategy.
 * Connect, navigation and screen-opening calls run once. List content, the recycler-view switch
 * and initialization are kept and replayed to a view that attaches later.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.fragments.hostngroups.ListItem;
import com.server.auditor.ssh.client.models.Host;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface HostsView extends MvpView {
    @OneExecution
    public void connectToSelectedHost(Host host);

    /**
     * Only the latest list and selected id are kept for replay.
     */
    @AddToEndSingle
    public void updateList(List<? extends ListItem> hostAndGroup, Long selectedHostGroupId);

    @OneExecution
    public void openCloudScreen();

    @OneExecution
    public void openLocalDirectorySelectorScreen();

    @AddToEndSingle
    public void showRecyclerViewScreen();

    @AddToEndSingle
    public void initView();

    @OneExecution
    public void navigateUp();

    @OneExecution
    public void openEditHostScreen(Host host);

    @OneExecution
    public void openNewHostScreen();
}
