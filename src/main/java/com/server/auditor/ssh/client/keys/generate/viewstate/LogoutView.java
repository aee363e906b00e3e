/*
 * Lists logout screen commands: cancel and continue run once, while setup and the biometric key
 * count are kept for replay.
 */
package com.server.auditor.ssh.client.keys.generate.viewstate;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface LogoutView extends MvpView {

    @OneExecution
    void cancelLogout();

    @OneExecution
    void continueLogout();

    @AddToEndSingle
    void updateBiometricKeysCount(int count);

    @AddToEndSingle
    void initViews();
}
