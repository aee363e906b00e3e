package com.server.auditor.ssh.client.presenters;

import com.server.auditor.ssh.client.views.IMasterPasswordViewState;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Found by Moxy by the presenter's name: gives the presenter its view state. */
public class MasterPasswordPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new IMasterPasswordViewState();
    }
}
