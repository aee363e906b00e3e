/*
 * Gives EditBiometricSshKeyPresenter its Moxy view state, an ExportKeyViewState matching the
 * presenter's ExportKeyView.
 */
package com.server.auditor.ssh.client.presenters.biometrickeys;

import com.server.auditor.ssh.client.keys.generate.viewstate.ExportKeyViewState;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EditBiometricSshKeyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<?> getViewState() {
        return new ExportKeyViewState();
    }
}
