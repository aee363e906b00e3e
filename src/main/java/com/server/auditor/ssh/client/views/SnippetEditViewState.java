/*
 * Lets a presenter drive SnippetEditView whether or not a view is attached, using Moxy's
 * queued-command pattern. Each method builds a command and queues it with beforeApply. It returns
 * early if no view is attached; otherwise it calls the same method on each attached view, then
 * calls afterApply. Many command classes and tags are named differently from the method they
 * serve, so the apply body says which view method a queued command calls. Only initView is
 * add-to-end-single and replayed on every attach; all other commands are one-execution.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SnippetEditViewState extends MvpViewState<SnippetEditView> implements SnippetEditView {
    @Override
    public void hideProgress() {
        // hideProgress is carried by ShowEmptyTokenErrorCommand, whose apply calls hideProgress on
        // a view that attaches later.
        ViewCommand<SnippetEditView> command = new ShowEmptyTokenErrorCommand();
        viewCommands.beforeApply(command);

        // Returning before afterApply keeps this one-execution command queued; it is applied once
        // on the next attach.
        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }


    @Override
    public void initView() {
        // InitViewCommand is add-to-end-single, so it stays queued and initializes each view that
        // attaches; repeated calls keep only one copy.
        ViewCommand<SnippetEditView> command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSnippetSaved() {
        // Queued as ShowChangePasswordBlockedCommand, whose apply calls showSnippetSaved.
        ViewCommand<SnippetEditView> command = new ShowChangePasswordBlockedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.showSnippetSaved();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        ViewCommand<SnippetEditView> command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard travels as ShowNetworkErrorCommand; its apply calls hideKeyboard.
        ViewCommand<SnippetEditView> command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState is queued as ShowUnexpectedErrorCommand, which applies showEmptyState.
        ViewCommand<SnippetEditView> command = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // Loading show and hide are both one-execution. If both are called while detached, the
        // next view gets showLoading then hideLoading in call order. If a view was attached for
        // showLoading and is then recreated, the new view does not get showLoading again.
        ViewCommand<SnippetEditView> command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        ViewCommand<SnippetEditView> command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        // The title travels in ShowErrorSnackBarCommand's message field. It is one-execution, so a
        // view attaching after delivery does not get the title again.
        ViewCommand<SnippetEditView> command = new ShowErrorSnackBarCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCount(int count) {
        // count is stored in ShowThrottlingErrorCommand's throttleCode field and passed back to
        // showCount unchanged.
        ViewCommand<SnippetEditView> command = new ShowThrottlingErrorCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.showCount(count);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        // closeScreen uses ShowChangePasswordErrorCommand, whose apply calls closeScreen.
        ViewCommand<SnippetEditView> command = new ShowChangePasswordErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSaveButton() {
        // showSaveButton uses ShowBadRequestErrorCommand, which applies showSaveButton. Being
        // one-execution, this command does not show the button again on reattach.
        ViewCommand<SnippetEditView> command = new ShowBadRequestErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.showSaveButton();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void setEditable(boolean enabled) {
        // enabled is held in UpdateConfirmButtonEnablingCommand and passed to setEditable. It is
        // one-execution, so the editable state is not replayed to a recreated view.
        ViewCommand<SnippetEditView> command = new UpdateConfirmButtonEnablingCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.setEditable(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Here the command name matches the method; errorMessage is passed on unchanged.
        ViewCommand<SnippetEditView> command = new ShowErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.showErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishWithSuccess() {
        // Delivered once, either now or on the next attach, and then dropped.
        ViewCommand<SnippetEditView> command = new FinishWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(SnippetEditView view : views) {
            view.finishWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * These inner classes share simple names with those in ChangePassphraseViewState but are
     * nested in a different class, so they do not clash. Their constructors are package-private.
     */
    public class ShowChangePasswordErrorCommand extends ViewCommand<SnippetEditView> {
        ShowChangePasswordErrorCommand() {
            super("showChangePasswordError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.closeScreen();
        }
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<SnippetEditView> {
        public final String message;

        ShowErrorSnackBarCommand(String message) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SnippetEditView view) {
            view.showTitle(message);
        }
    }

    public class ShowBadRequestErrorCommand extends ViewCommand<SnippetEditView> {

        ShowBadRequestErrorCommand() {
            super("showBadRequestError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.showSaveButton();
        }
    }

    public class NavigateUpCommand extends ViewCommand<SnippetEditView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.navigateUp();
        }
    }

    public class ShowChangePasswordBlockedCommand extends ViewCommand<SnippetEditView> {

        ShowChangePasswordBlockedCommand() {
            super("showChangePasswordBlocked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.showSnippetSaved();
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<SnippetEditView> {

        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.showEmptyState();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<SnippetEditView> {
        public final String errorMessage;

        ShowErrorMessageCommand(String errorMessage) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SnippetEditView view) {
            view.showErrorMessage(errorMessage);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SnippetEditView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.hideKeyboard();
        }
    }

    public class ShowThrottlingErrorCommand extends ViewCommand<SnippetEditView> {
        /**
         * Holds whatever int the caller passed, here the count that apply hands to showCount.
         */
        public final int throttleCode;

        ShowThrottlingErrorCommand(int throttleCode) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.throttleCode = throttleCode;
        }

        @Override
        public void apply(SnippetEditView view) {
            view.showCount(throttleCode);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<SnippetEditView> {

        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.showLoading();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<SnippetEditView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.hideLoading();
        }
    }

    public class UpdateConfirmButtonEnablingCommand extends ViewCommand<SnippetEditView> {
        public final boolean enabled;

        UpdateConfirmButtonEnablingCommand(boolean enabled) {
            super("updateConfirmButtonEnabling", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SnippetEditView view) {
            view.setEditable(enabled);
        }
    }

    public class ShowEmptyTokenErrorCommand extends ViewCommand<SnippetEditView> {

        ShowEmptyTokenErrorCommand() {
            super("showEmptyTokenError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.hideProgress();
        }
    }

    public class InitViewCommand extends ViewCommand<SnippetEditView> {

        InitViewCommand() {
            // The only add-to-end-single strategy in this class.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.initView();
        }
    }

    public class FinishWithSuccessCommand extends ViewCommand<SnippetEditView> {

        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetEditView view) {
            view.finishWithSuccess();
        }
    }
}
