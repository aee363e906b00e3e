package com.server.auditor.ssh.client.presenters.welcome;

import com.server.auditor.ssh.client.contracts.auth.AuthViewState;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Found by Moxy by the presenter's name: gives the presenter its view state. */
public class FreeSuccessPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new AuthViewState();
    }
}
