/*
 * Commands a presenter sends through Moxy's view state to a port-forwarding form screen.
 * AddToEndSingle methods keep only their latest call and replay it to a view that attaches again,
 * so visibility toggles, the step shown, cleared errors and finishing survive recreation.
 * OneExecution methods, such as field errors, progress and back navigation, run once and are not
 * replayed.
 */
package com.server.auditor.ssh.client.portforwardingwizard;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface PortForwardingFormView extends MvpView {

    @AddToEndSingle
    void setAdvancedVisible(boolean visible);

    @AddToEndSingle
    void setNextButtonEnabled(boolean enabled);

    @AddToEndSingle
    void setSwitchChecked(boolean checked);

    @AddToEndSingle
    void setLoadingVisible(boolean visible);

    @AddToEndSingle
    void showStepIndex(int step);

    @AddToEndSingle
    void showStepNumber(int number);

    @AddToEndSingle
    void clearFormErrors();

    @AddToEndSingle
    void finishWizard();

    @AddToEndSingle
    void showEmptyState();

    @OneExecution
    void navigateBack();

    @OneExecution
    void showHostName(String hostName);

    @OneExecution
    void showPortValidationError(String message);

    @OneExecution
    void showNameError(String message);

    @OneExecution
    void showRemotePortError(String message);

    @OneExecution
    void showLocalPortError(String message);

    /**
     * showProgress and hideProgress are one-shot, so a view attached after them sees neither;
     * setLoadingVisible is the loading state that gets replayed.
     */
    @OneExecution
    void showProgress();

    @OneExecution
    void hideProgress();

    @OneExecution
    void showErrorMessage(String message);
}
