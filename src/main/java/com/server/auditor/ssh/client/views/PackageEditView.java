/*
 * Declares the calls a presenter makes on a package edit screen; @AddToEndSingle calls are
 * replayed to a view that attaches later, and @OneExecution calls reach a view only once.
 */
package com.server.auditor.ssh.client.views;

import android.text.Editable;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface PackageEditView extends MvpView {

    @AddToEndSingle
    void initView();

    @OneExecution
    void disableSaveButton();

    @OneExecution
    void enableSaveButton();

    @OneExecution
    void showWithoutScopeSelector();

    @OneExecution
    void showScopeSelector();

    @OneExecution
    void showExistPackageNameAlert();

    @OneExecution
    void showNotEnoughPermissionAlert();

    @OneExecution
    void updateTitle(String title);

    @OneExecution
    void setName(Editable name);

    @OneExecution
    void showPersonalStateOfPackage();

    @OneExecution
    void showTeamStateOfPackage();

    /**
     * Receives the id of the saved result; it is one-time, so a reattached view never closes the
     * screen a second time.
     */
    @OneExecution
    void closeScreenAfterSaving(long resultId);

    @OneExecution
    void navigateUp();
}
