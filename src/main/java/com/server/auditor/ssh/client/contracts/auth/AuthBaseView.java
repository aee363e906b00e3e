/*
 * Moxy view contract: closeView runs once without replay; initView is kept, latest only, and
 * replayed.
 */
package com.server.auditor.ssh.client.contracts.auth;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface AuthBaseView extends MvpView {

    @OneExecution
    void closeView();

    @AddToEndSingle
    void initView();

}
