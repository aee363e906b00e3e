/*
 * Implements AwsEnterCredentialsView as a Moxy view state. Each call wraps its arguments in a
 * ViewCommand, lets the command's strategy record it in viewCommands, forwards it to every
 * attached view, and then lets the strategy settle. AddToEndSingleStrategy commands replace an
 * earlier command of the same kind and stay queued, so a view that attaches later is restored to
 * the latest state. OneExecutionStateStrategy commands are removed once they have run. With no
 * view attached, a method returns before afterApply, so the command stays queued and is applied
 * when a view attaches.
 */
package com.server.auditor.ssh.client.views;

import com.server.auditor.ssh.client.models.HostBucketWrapper;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** Moxy view state for AwsEnterCredentialsView. */
public class AwsEnterCredentialsViewState extends MvpViewState<AwsEnterCredentialsView> implements AwsEnterCredentialsView {
    /**
     * Recorded under AddToEndSingle, so a view that attaches after recreation runs initView again
     * from the queue.
     */
    @Override
    public void initView() {
        ViewCommand<AwsEnterCredentialsView> command = new InitViewCommand();
        // beforeApply comes before the view check so that the command is recorded even when no
        // view can take it yet.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, and the queued command then reaches the next view to
        // attach.
        if (hasNotView()) {
            return;
        }

        // views holds every attached view, and each one gets the call directly.
        for (AwsEnterCredentialsView view : views) {
            view.initView();
        }

        // afterApply lets the strategy act on a command that has run; the AddToEndSingle strategy
        // leaves it in the queue.
        viewCommands.afterApply(command);
    }

    /**
     * A one-shot error: once shown, afterApply drops it, so a recreated view does not show it
     * again.
     */
    @Override
    public void showOfflineError() {
        ViewCommand<AwsEnterCredentialsView> command = new ShowOfflineErrorCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the error waits in the queue and is shown once when a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.showOfflineError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showClearMenu and hideClearMenu are separate commands, so both stay queued, and replay runs
     * them in the order of their latest calls. For example, show, hide, show leaves hide then show
     * in the queue, and the menu ends up shown.
     */
    @Override
    public void showClearMenu() {
        ViewCommand<AwsEnterCredentialsView> command = new ShowClearMenuCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.showClearMenu();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each hide call removes the earlier hide from the queue and goes to the end, after any
     * earlier show.
     */
    @Override
    public void hideClearMenu() {
        ViewCommand<AwsEnterCredentialsView> command = new HideClearMenuCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.hideClearMenu();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Opening the popup is a one-shot action rather than state, so it is not replayed after
     * recreation.
     */
    @Override
    public void openClearPopupMenu() {
        ViewCommand<AwsEnterCredentialsView> command = new OpenClearPopupMenuCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.openClearPopupMenu();
        }

        viewCommands.afterApply(command);
    }

    /**
     * As with the clear menu, show and hide loading are separate commands; whichever was called
     * last sits last in the queue and wins on replay.
     */
    @Override
    public void showLoadingLayout() {
        ViewCommand<AwsEnterCredentialsView> command = new ShowLoadingLayoutCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.showLoadingLayout();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces any earlier hideLoadingLayout in the queue and moves to its end.
     */
    @Override
    public void hideLoadingLayout() {
        ViewCommand<AwsEnterCredentialsView> command = new HideLoadingLayoutCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.hideLoadingLayout();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Field errors are one-shot: each message reaches a view once and is then dropped, so a
     * recreated form is not shown it again.
     */
    @Override
    public void showAccessKeyFieldErrorMessage(String errorMessage) {
        // The message travels inside the command, so a deferred delivery shows the text from this
        // call.
        ViewCommand<AwsEnterCredentialsView> command = new ShowAccessKeyFieldErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.showAccessKeyFieldErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same one-shot rule as the access key error, for the secret token field.
     */
    @Override
    public void showSecretTokenFieldErrorMessage(String errorMessage) {
        ViewCommand<AwsEnterCredentialsView> command = new ShowSecretTokenFieldErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.showSecretTokenFieldErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same one-shot rule, for the region field.
     */
    @Override
    public void showRegionFieldErrorMessage(String errorMessage) {
        ViewCommand<AwsEnterCredentialsView> command = new ShowRegionFieldErrorMessageCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.showRegionFieldErrorMessage(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Field values are one-shot, so a recreated view is not refilled from this queue.
     */
    @Override
    public void setAccessKeyValue(String accessKeyValue) {
        ViewCommand<AwsEnterCredentialsView> command = new SetAccessKeyValueCommand(accessKeyValue);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.setAccessKeyValue(accessKeyValue);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Not replayed after delivery, like the access key value.
     */
    @Override
    public void setSecretTokenValue(String secretTokenValue) {
        ViewCommand<AwsEnterCredentialsView> command = new SetSecretTokenValueCommand(secretTokenValue);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.setSecretTokenValue(secretTokenValue);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Fills the specific bucket field once, even if that delivery waits for a view to attach.
     */
    @Override
    public void setSpecificBucketValue(String specificBucket) {
        ViewCommand<AwsEnterCredentialsView> command = new SetSpecificBucketValueCommand(specificBucket);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.setSpecificBucketValue(specificBucket);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Fills the region field once; a call made while no view is attached is delivered on attach.
     */
    @Override
    public void setRegionValue(String region) {
        ViewCommand<AwsEnterCredentialsView> command = new SetRegionValueCommand(region);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.setRegionValue(region);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Navigation is one-shot, so coming back to this screen does not open the buckets list again.
     */
    @Override
    public void navigateToBucketsList(List<? extends HostBucketWrapper> buckets) {
        // The command keeps the buckets from this call for a deferred delivery.
        ViewCommand<AwsEnterCredentialsView> command = new NavigateToBucketsListCommand(buckets);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.navigateToBucketsList(buckets);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so a restored view is not sent back up a second time.
     */
    @Override
    public void navigateUp() {
        ViewCommand<AwsEnterCredentialsView> command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot, with the chosen bucket carried inside the command.
     */
    @Override
    public void connectToBucket(HostBucketWrapper hostBucketWrapper) {
        ViewCommand<AwsEnterCredentialsView> command = new ConnectToBucketCommand(hostBucketWrapper);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.connectToBucket(hostBucketWrapper);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Opening the region dialog is one-shot and is not replayed.
     */
    @Override
    public void showRegionDialog() {
        ViewCommand<AwsEnterCredentialsView> command = new ShowRegionDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AwsEnterCredentialsView view : views) {
            view.showRegionDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Named "initView" and run under AddToEndSingleStrategy, so it stays queued for replay.
     */
    public class InitViewCommand extends ViewCommand<AwsEnterCredentialsView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        /**
         * Runs for a queued command when a view attaches, replaying initView on it.
         */
        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.initView();
        }
    }

    /**
     * Carries no arguments, and OneExecutionStateStrategy removes it after its single apply.
     */
    public class ShowOfflineErrorCommand extends ViewCommand<AwsEnterCredentialsView> {

        ShowOfflineErrorCommand() {
            super("showOfflineError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.showOfflineError();
        }
    }

    /**
     * Kept for replay, and separate from the hide command, so neither replaces the other.
     */
    public class ShowClearMenuCommand extends ViewCommand<AwsEnterCredentialsView> {

        ShowClearMenuCommand() {
            super("showClearMenu", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.showClearMenu();
        }
    }

    /**
     * The hide counterpart, kept for replay alongside the show command.
     */
    public class HideClearMenuCommand extends ViewCommand<AwsEnterCredentialsView> {

        HideClearMenuCommand() {
            super("hideClearMenu", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.hideClearMenu();
        }
    }

    /**
     * One-shot popup command with no arguments.
     */
    public class OpenClearPopupMenuCommand extends ViewCommand<AwsEnterCredentialsView> {

        OpenClearPopupMenuCommand() {
            super("openClearPopupMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.openClearPopupMenu();
        }
    }

    /**
     * Kept in the queue under AddToEndSingleStrategy for replay.
     */
    public class ShowLoadingLayoutCommand extends ViewCommand<AwsEnterCredentialsView> {

        ShowLoadingLayoutCommand() {
            super("showLoadingLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.showLoadingLayout();
        }
    }

    /**
     * Kept for replay alongside the show command, ordered by the latest call.
     */
    public class HideLoadingLayoutCommand extends ViewCommand<AwsEnterCredentialsView> {

        HideLoadingLayoutCommand() {
            super("hideLoadingLayout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.hideLoadingLayout();
        }
    }

    /**
     * Holds the error message, so apply can pass it to whichever view receives the command later.
     */
    public class ShowAccessKeyFieldErrorMessageCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final String errorMessage;

        ShowAccessKeyFieldErrorMessageCommand(String errorMessage) {
            super("showAccessKeyFieldErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.showAccessKeyFieldErrorMessage(errorMessage);
        }
    }

    /**
     * Holds the secret token field's error message for its single delivery.
     */
    public class ShowSecretTokenFieldErrorMessageCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final String errorMessage;

        ShowSecretTokenFieldErrorMessageCommand(String errorMessage) {
            super("showSecretTokenFieldErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.showSecretTokenFieldErrorMessage(errorMessage);
        }
    }

    /**
     * Holds the region field's error message for its single delivery.
     */
    public class ShowRegionFieldErrorMessageCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final String errorMessage;

        ShowRegionFieldErrorMessageCommand(String errorMessage) {
            super("showRegionFieldErrorMessage", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.showRegionFieldErrorMessage(errorMessage);
        }
    }

    /**
     * Holds the access key value to set on delivery.
     */
    public class SetAccessKeyValueCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final String accessKeyValue;

        SetAccessKeyValueCommand(String accessKeyValue) {
            super("setAccessKeyValue", OneExecutionStateStrategy.class);
            this.accessKeyValue = accessKeyValue;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.setAccessKeyValue(accessKeyValue);
        }
    }

    /**
     * Holds the secret token value to set on delivery.
     */
    public class SetSecretTokenValueCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final String secretTokenValue;

        SetSecretTokenValueCommand(String secretTokenValue) {
            super("setSecretTokenValue", OneExecutionStateStrategy.class);
            this.secretTokenValue = secretTokenValue;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.setSecretTokenValue(secretTokenValue);
        }
    }

    /**
     * Holds the specific bucket value to set on delivery.
     */
    public class SetSpecificBucketValueCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final String specificBucket;

        SetSpecificBucketValueCommand(String specificBucket) {
            super("setSpecificBucketValue", OneExecutionStateStrategy.class);
            this.specificBucket = specificBucket;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.setSpecificBucketValue(specificBucket);
        }
    }

    /**
     * Holds the region value to set on delivery.
     */
    public class SetRegionValueCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final String region;

        SetRegionValueCommand(String region) {
            super("setRegionValue", OneExecutionStateStrategy.class);
            this.region = region;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.setRegionValue(region);
        }
    }

    /**
     * Holds the bucket list, and the wildcard type accepts a list of any HostBucketWrapper
     * subtype.
     */
    public class NavigateToBucketsListCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final List<? extends HostBucketWrapper> buckets;

        NavigateToBucketsListCommand(List<? extends HostBucketWrapper> buckets) {
            super("navigateToBucketsList", OneExecutionStateStrategy.class);
            this.buckets = buckets;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.navigateToBucketsList(buckets);
        }
    }

    /**
     * One-shot navigation up, with no arguments.
     */
    public class NavigateUpCommand extends ViewCommand<AwsEnterCredentialsView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.navigateUp();
        }
    }

    /**
     * Holds the bucket to connect to for its single delivery.
     */
    public class ConnectToBucketCommand extends ViewCommand<AwsEnterCredentialsView> {
        public final HostBucketWrapper hostBucketWrapper;

        ConnectToBucketCommand(HostBucketWrapper hostBucketWrapper) {
            super("connectToBucket", OneExecutionStateStrategy.class);
            this.hostBucketWrapper = hostBucketWrapper;
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.connectToBucket(hostBucketWrapper);
        }
    }

    /**
     * One-shot command that opens the region dialog.
     */
    public class ShowRegionDialogCommand extends ViewCommand<AwsEnterCredentialsView> {

        ShowRegionDialogCommand() {
            super("showRegionDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AwsEnterCredentialsView mvpView) {
            mvpView.showRegionDialog();
        }
    }
}
