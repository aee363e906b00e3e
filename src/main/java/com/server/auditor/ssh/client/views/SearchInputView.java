/*
 * Declares the contract for a search input screen: clearing and setting text, keyboard, content
 * and empty-state visibility, hints, item selection, back and dismissal. Every command except
 * initView is delivered once; initView is retained so a reattached view is set up again.
 */
package com.server.auditor.ssh.client.views;

import android.text.Editable;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface SearchInputView extends MvpView {
    @OneExecution
    void clearInput();

    @OneExecution
    void showKeyboard();

    @OneExecution
    void showContent();

    @OneExecution
    void hideContent();

    @OneExecution
    void showHint(String emptyResultsHint);

    @AddToEndSingle
    void initView();

    @OneExecution
    void selectItem(long id);

    @OneExecution
    void onBack();

    @OneExecution
    void showEmptyState();

    @OneExecution
    void hideEmptyState();

    @OneExecution
    void showEditor();

    @OneExecution
    void setText(Editable publicKeyText);

    @OneExecution
    void dismiss();
}
