/*
 * Declares the calls a presenter makes on a view that shows hosts: position, size, index, offset,
 * count and enabled state, clearing the selection, and showing a host or a prompt. The setters
 * keep their latest value for reattaching views, while showHost and the prompt calls are delivered
 * once.
 */
package com.server.auditor.ssh.client.keys.generate;

import com.server.auditor.ssh.client.models.Host;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface HostView extends MvpView {

    @AddToEndSingle
    void setPosition(int aPosition);

    @AddToEndSingle
    void setSize(int aSize);

    @AddToEndSingle
    void clearSelection();

    @AddToEndSingle
    void setIndex(int anIndex);

    @OneExecution
    void showPrompt();

    @OneExecution
    void showHost(Host aHost);

    @AddToEndSingle
    void setOffset(int anOffset);

    @OneExecution
    void hidePrompt();

    @AddToEndSingle
    void setCount(int aCount);

    @AddToEndSingle
    void setEnabled(boolean isEnabled);

}
