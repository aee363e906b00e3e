/*
 * Gives AwsCredentialsPresenter its Moxy view state, an AwsEnterCredentialsViewState that keeps
 * commands for views attaching later.
 */
package com.server.auditor.ssh.client.presenters.sftp;

import com.server.auditor.ssh.client.views.AwsEnterCredentialsViewState;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AwsCredentialsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        return new AwsEnterCredentialsViewState();
    }
}
