package com.server.auditor.ssh.client.presenters.auth;

import com.server.auditor.ssh.client.contracts.auth.LoginViewState;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Found by Moxy by the presenter's name: gives the presenter its view state. */
public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new LoginViewState();
    }
}
