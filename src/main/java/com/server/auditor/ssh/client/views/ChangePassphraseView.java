/*
 * Declares the calls a presenter makes on the passphrase-change screen and names a Moxy strategy
 * for each. ChangePassphraseViewState repeats each strategy by hand in its commands. One-execution
 * calls are delivered once, while the add-to-end-single call is kept and replayed to a view that
 * attaches later.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * initView, navigateUp and finishWithSuccess are overridden in ChangePassphraseViewState without
 * being declared here, so they come from BaseView.
 */
public interface ChangePassphraseView extends BaseView {
    @OneExecution
    public void showChangePassphraseError();

    /**
     * Kept in the view state, so a recreated view is prepared for SSO again. The matching command
     * in ChangePassphraseViewState must use the same strategy as this annotation.
     */
    @AddToEndSingle
    public void prepareViewForSso();

    @OneExecution
    public void showIncorrectOldPassphraseError();

    @OneExecution
    public void clearSensitiveData();

    @OneExecution
    public void showChangePasswordBlocked();

    @OneExecution
    public void showNetworkError();

    @OneExecution
    public void showUnexpectedError();

    @OneExecution
    public void showProgressDialog();

    @OneExecution
    public void showTwoFactorVerifyCodeScreen(String userName, String sessionToken);

    @OneExecution
    public void hideProgressDialog();

    @OneExecution
    public void showIncorrectOldPasswordError();

    @OneExecution
    public void showErrorSnackBar(String message);

    @OneExecution
    public void showThrottlingError(int throttleValue);

    @OneExecution
    public void showChangePasswordError();
}
