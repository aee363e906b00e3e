/*
 * Declares the calls a presenter makes on a package scope screen: save progress and errors,
 * personal or team scope, scope loading and errors, name, description and keyboard hiding.
 */
package com.server.auditor.ssh.client.views;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface PackageScopeView extends MvpView {

    @OneExecution
    void hideSaveProgress();

    @OneExecution
    void showPersonalScope();

    @OneExecution
    void showPackageName(String packageName);

    @OneExecution
    void showTeamScope();

    @OneExecution
    void showScopeLoading();

    @OneExecution
    void hideScopeSelector();

    @OneExecution
    void showScopeError();

    @OneExecution
    void showDescription(String description);

    /**
     * initView is the only AddToEndSingle method here. Its command stays queued so initialisation
     * repeats on each reattach, while every other call runs once.
     */
    @AddToEndSingle
    void initView();

    @OneExecution
    void showSaveError();

    @OneExecution
    void hideScopeError();

    @OneExecution
    void hideKeyboard();

    @OneExecution
    void showSaveProgress();

    @OneExecution
    void hideScopeLoading();

    /**
     * A single boolean method covers both directions, so one call sets the scope control's enabled
     * state either way.
     */
    @OneExecution
    void setScopeEnabled(boolean enabled);

}
