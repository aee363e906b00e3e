/*
 * Gives the local storage picker presenter its view state: each getViewState call returns a new
 * LocalStoragePickerViewState.
 */
package com.server.auditor.ssh.client.presenters.sftp;

import com.server.auditor.ssh.client.views.sftp.LocalStoragePickerViewState;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LocalStoragePickerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        return new LocalStoragePickerViewState();
    }
}
