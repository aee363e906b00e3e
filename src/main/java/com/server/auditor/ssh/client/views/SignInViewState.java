/*
 * Moxy view state for SignInView, covering its own methods and the three inherited from BaseView.
 * Every method follows one sequence: build the command, call viewCommands.beforeApply, forward to
 * each attached view, then call afterApply; without views it returns after beforeApply, leaving
 * the queue for Moxy to replay on attach. Three commands are AddToEndSingle (initView,
 * prepareViewForSSO, setEmailFieldText) and persist as screen state; the rest are OneExecution
 * events such as errors, progress dialog toggles, two-factor navigation, navigateUp and
 * finishWithSuccess.
 */
package com.server.auditor.ssh.client.views;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SignInViewState extends MvpViewState<SignInView> implements SignInView {

    @Override
    public void prepareViewForSSO() {
        PrepareViewForSsoCommand command = new PrepareViewForSsoCommand();
        // beforeApply runs before the view check so the SSO layout is recorded even while the
        // screen is detached and replayed later.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here also skips afterApply.
        if (hasNotView()) return;

        for (SignInView view : views) {
            view.prepareViewForSSO();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPasswordErrorMessage(String errorMessage) {
        // One-shot: if detached, the message waits in the queue and shows once on the next attach,
        // then is dropped.
        ShowPasswordErrorCommand command = new ShowPasswordErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.showPasswordErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        // Show and hide are separate one-shot commands; if both are called while detached, both
        // replay in call order, show then hide, so the dialog ends hidden.
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTwoFactorVerifyCodeScreen(String email, String code) {
        // Both email and code ride in the command so a delayed replay opens the two-factor screen
        // with the same values.
        ShowTwoFactorVerifyCodeCommand command = new ShowTwoFactorVerifyCodeCommand(email, code);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.showTwoFactorVerifyCodeScreen(email, code);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setEmailFieldText(String email) {
        // Example: setEmailFieldText("a") then setEmailFieldText("b") while detached keeps only
        // the "b" command, so the field shows the latest email.
        SetEmailFieldTextCommand command = new SetEmailFieldTextCommand(email);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.setEmailFieldText(email);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmailErrorMessage(String errorMessage) {
        ShowEmailErrorCommand command = new ShowEmailErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.showEmailErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishWithSuccess() {
        // A one-shot finish; after it runs once it is not replayed, so a recreated screen does not
        // finish again.
        FinishWithSuccessCommand command = new FinishWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignInView view : views) {
            view.finishWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class passes a method-name tag and a strategy class to ViewCommand; apply
     * replays the matching SignInView call on a given view.
     */
    public class FinishWithSuccessCommand extends ViewCommand<SignInView> {

        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

    /**
     * navigateUp comes from BaseView and runs once.
     */
    public class NavigateUpCommand extends ViewCommand<SignInView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.navigateUp();
        }
    }

    /**
     * initView is sticky, so every attaching view is initialised from the latest queued command.
     */
    public class InitViewCommand extends ViewCommand<SignInView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.initView();
        }
    }

    /**
     * AddToEndSingle keeps the SSO preparation in the restored state instead of firing once.
     */
    public class PrepareViewForSsoCommand extends ViewCommand<SignInView> {

        PrepareViewForSsoCommand() {
            super("prepareViewForSSO", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.prepareViewForSSO();
        }
    }

    /**
     * Password and email errors use separate classes, so each error kind is queued independently.
     */
    public class ShowPasswordErrorCommand extends ViewCommand<SignInView> {
        public final String errorMessage;

        ShowPasswordErrorCommand(String errorMessage) {
            super("showPasswordErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showPasswordErrorMessage(errorMessage);
        }
    }

    public class ShowEmailErrorCommand extends ViewCommand<SignInView> {
        public final String errorMessage;

        ShowEmailErrorCommand(String errorMessage) {
            super("showEmailErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showEmailErrorMessage(errorMessage);
        }
    }

    /**
     * Fields are public final so they stay fixed between queuing and replay.
     */
    public class ShowTwoFactorVerifyCodeCommand extends ViewCommand<SignInView> {
        public final String email;
        public final String code;

        ShowTwoFactorVerifyCodeCommand(String email, String code) {
            super("showTwoFactorVerifyCodeScreen", OneExecutionStateStrategy.class);
            this.email = email;
            this.code = code;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showTwoFactorVerifyCodeScreen(email, code);
        }
    }

    /**
     * The stored email is what a re-attached view receives.
     */
    public class SetEmailFieldTextCommand extends ViewCommand<SignInView> {
        public final String email;

        SetEmailFieldTextCommand(String email) {
            super("setEmailFieldText", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.setEmailFieldText(email);
        }
    }

    /**
     * Replays hideProgressDialog; it sits behind any earlier show command queued while the view
     * was absent.
     */
    public class HideProgressDialogCommand extends ViewCommand<SignInView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<SignInView> {

        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showProgressDialog();
        }
    }
}
