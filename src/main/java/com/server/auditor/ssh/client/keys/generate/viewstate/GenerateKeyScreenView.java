/*
 * Lists the commands a key-generation presenter sends to its screen: progress display, generate
 * button state, exit, documentation, biometric unlock error visibility and several error messages.
 * Only initViews and updateGenerateKeyButtonEnabled are kept for replay after reattachment; the
 * others are delivered once.
 */
package com.server.auditor.ssh.client.keys.generate.viewstate;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface GenerateKeyScreenView extends MvpView {

    @OneExecution
    void showProgress();

    @OneExecution
    void dismissProgress();

    @AddToEndSingle
    void initViews();

    @AddToEndSingle
    void updateGenerateKeyButtonEnabled(boolean enabled);

    @OneExecution
    void exitScreen();

    @OneExecution
    void showErrorNotSupported();

    @OneExecution
    void showErrorAlreadyHasAlias();

    @OneExecution
    void showErrorEmptyAlias();

    @OneExecution
    void showDocumentation();

    @OneExecution
    void updateBiometricUnlockErrorVisibility(boolean visible);
}
