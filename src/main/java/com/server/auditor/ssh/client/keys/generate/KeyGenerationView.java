/*
 * Declares the commands a key-generation presenter can send to its screen. Moxy strategy
 * annotations decide which calls are replayed after the view reattaches (AddToEndSingle) and which
 * are delivered once (OneExecution).
 */
package com.server.auditor.ssh.client.keys.generate;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface KeyGenerationView extends MvpView {

    @OneExecution
    void showProgress();

    @OneExecution
    void dismissProgress();

    @AddToEndSingle
    void initViews();

    @AddToEndSingle
    void updateGenerateKeyButtonEnabled(boolean enable);

    @OneExecution
    void showKeyGenerated();

    @OneExecution
    void showErrorMessage(String errorMessage);

    @OneExecution
    void showBiometricKeysCount(int count);

    @OneExecution
    void showAlias(String alias);
}
