/*
 * Queues and forwards every PackageEditView call a presenter makes. Each overriding method wraps
 * its arguments in a command object, hands it to the inherited Moxy command queue, calls the same
 * method on every attached view, and then lets the queue's strategy decide whether the command
 * stays for later replay. The nested command classes carry those arguments and re-invoke the view
 * method in apply when a view attaches. The tag string and strategy class passed to each
 * ViewCommand constructor control how the queue treats the command. Every command here runs once,
 * except initView, which is kept as the single latest entry for its tag.
 */
package com.server.auditor.ssh.client.views;

import android.text.Editable;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view; the
 * views set and the viewCommands queue come from MvpViewState.
 */
public class PackageEditViewState extends MvpViewState<PackageEditView> implements PackageEditView {

    @Override
    public void disableSaveButton() {
        DisableSaveButtonCommand disableSaveButtonCommand = new DisableSaveButtonCommand();
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached, and a view that attaches later still receives it.
        viewCommands.beforeApply(disableSaveButtonCommand);
        // Returning here skips afterApply, so the command stays queued. When a view is present,
        // afterApply lets OneExecutionStateStrategy drop the command once it has been delivered.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly; the queued command serves views that attach
        // afterwards.
        for (PackageEditView view : views) {
            view.disableSaveButton();
        }
        viewCommands.afterApply(disableSaveButtonCommand);
    }

    @Override
    public void showWithoutScopeSelector() {
        ShowWithoutScopeSelectorCommand showWithoutScopeSelectorCommand = new ShowWithoutScopeSelectorCommand();
        viewCommands.beforeApply(showWithoutScopeSelectorCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.showWithoutScopeSelector();
        }
        viewCommands.afterApply(showWithoutScopeSelectorCommand);
    }

    @Override
    public void showExistPackageNameAlert() {
        ShowExistPackageNameAlertCommand showExistPackageNameAlertCommand = new ShowExistPackageNameAlertCommand();
        viewCommands.beforeApply(showExistPackageNameAlertCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.showExistPackageNameAlert();
        }
        viewCommands.afterApply(showExistPackageNameAlertCommand);
    }

    @Override
    public void enableSaveButton() {
        EnableSaveButtonCommand enableSaveButtonCommand = new EnableSaveButtonCommand();
        viewCommands.beforeApply(enableSaveButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.enableSaveButton();
        }
        viewCommands.afterApply(enableSaveButtonCommand);
    }

    @Override
    public void updateTitle(String title) {
        // The title is captured in the command, so a delayed delivery passes the same string given
        // here.
        UpdateTitleCommand updateTitleCommand = new UpdateTitleCommand(title);
        viewCommands.beforeApply(updateTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.updateTitle(title);
        }
        viewCommands.afterApply(updateTitleCommand);
    }

    @Override
    public void initView() {
        // This command uses AddToEndSingleStrategy, so it stays in the queue after delivery and a
        // view that reattaches is initialised again. Repeated calls replace the earlier entry
        // rather than piling up.
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.initView();
        }
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void closeScreenAfterSaving(long resultId) {
        // The command class is named CloseScreenCommand but its tag is closeScreenAfterSaving;
        // resultId travels with it so a late delivery closes with the same id.
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand(resultId);
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.closeScreenAfterSaving(resultId);
        }
        viewCommands.afterApply(closeScreenCommand);
    }

    @Override
    public void navigateUp() {
        // If no view is attached, this navigation is delivered once, to the first view that
        // attaches, and is then removed from the queue.
        NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
        viewCommands.beforeApply(navigateUpCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.navigateUp();
        }
        viewCommands.afterApply(navigateUpCommand);
    }

    @Override
    public void showNotEnoughPermissionAlert() {
        // The alert follows the same once-only rule: an alert raised while detached appears on the
        // next attached view and is not shown again after that.
        ShowNotEnoughPermissionAlertCommand showNotEnoughPermissionAlertCommand = new ShowNotEnoughPermissionAlertCommand();
        viewCommands.beforeApply(showNotEnoughPermissionAlertCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.showNotEnoughPermissionAlert();
        }
        viewCommands.afterApply(showNotEnoughPermissionAlertCommand);
    }

    @Override
    public void showScopeSelector() {
        ShowScopeSelectorCommand showScopeSelectorCommand = new ShowScopeSelectorCommand();
        viewCommands.beforeApply(showScopeSelectorCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.showScopeSelector();
        }
        viewCommands.afterApply(showScopeSelectorCommand);
    }

    @Override
    public void showPersonalStateOfPackage() {
        ShowPersonalStateOfPackageCommand showPersonalStateOfPackageCommand = new ShowPersonalStateOfPackageCommand();
        viewCommands.beforeApply(showPersonalStateOfPackageCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.showPersonalStateOfPackage();
        }
        viewCommands.afterApply(showPersonalStateOfPackageCommand);
    }

    @Override
    public void setName(Editable name) {
        // The command stores the Editable reference as given, not a snapshot of its text, so a
        // delayed delivery shows whatever that object holds at that moment.
        SetNameCommand setNameCommand = new SetNameCommand(name);
        viewCommands.beforeApply(setNameCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.setName(name);
        }
        viewCommands.afterApply(setNameCommand);
    }

    @Override
    public void showTeamStateOfPackage() {
        ShowTeamStateOfPackageCommand showTeamStateOfPackageCommand = new ShowTeamStateOfPackageCommand();
        viewCommands.beforeApply(showTeamStateOfPackageCommand);

        if (hasNotView()) {
            return;
        }

        for (PackageEditView view : views) {
            view.showTeamStateOfPackage();
        }
        viewCommands.afterApply(showTeamStateOfPackageCommand);
    }

    /**
     * Each nested command pairs a tag with a strategy class and re-invokes one view method in
     * apply. As inner classes, they also hold a reference to this view state.
     */
    public class DisableSaveButtonCommand extends ViewCommand<PackageEditView> {

        DisableSaveButtonCommand() {
            // The tag is the view method name; strategies that match commands by tag compare
            // against this string.
            super("disableSaveButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.disableSaveButton();
        }
    }

    public class EnableSaveButtonCommand extends ViewCommand<PackageEditView> {

        EnableSaveButtonCommand() {
            super("enableSaveButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.enableSaveButton();
        }
    }

    public class UpdateTitleCommand extends ViewCommand<PackageEditView> {

        /**
         * Fixed at construction; apply hands it to the view unchanged.
         */
        public final String title;

        UpdateTitleCommand(String title) {
            super("updateTitle", OneExecutionStateStrategy.class);

            this.title = title;
        }

        @Override
        public void apply(PackageEditView view) {
            view.updateTitle(this.title);
        }
    }

    public class InitViewCommand extends ViewCommand<PackageEditView> {

        InitViewCommand() {
            // With AddToEndSingleStrategy, queuing a new InitViewCommand removes any earlier
            // command tagged initView. The queue therefore holds at most one, and it is replayed
            // on each reattach.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.initView();
        }
    }

    public class CloseScreenCommand extends ViewCommand<PackageEditView> {

        /**
         * Kept as a primitive long, so the id delivered later is exactly the value passed at the
         * call.
         */
        public final long resultId;

        CloseScreenCommand(long resultId) {
            // The tag differs from the class name; anything matching this command by tag must use
            // closeScreenAfterSaving.
            super("closeScreenAfterSaving", OneExecutionStateStrategy.class);

            this.resultId = resultId;
        }

        @Override
        public void apply(PackageEditView view) {
            view.closeScreenAfterSaving(resultId);
        }
    }

    public class NavigateUpCommand extends ViewCommand<PackageEditView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.navigateUp();
        }
    }

    public class ShowNotEnoughPermissionAlertCommand extends ViewCommand<PackageEditView> {

        ShowNotEnoughPermissionAlertCommand() {
            super("showNotEnoughPermissionAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.showNotEnoughPermissionAlert();
        }
    }

    public class ShowScopeSelectorCommand extends ViewCommand<PackageEditView> {

        ShowScopeSelectorCommand() {
            super("showScopeSelector", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.showScopeSelector();
        }
    }

    public class ShowPersonalStateOfPackageCommand extends ViewCommand<PackageEditView> {

        ShowPersonalStateOfPackageCommand() {
            super("showPersonalStateOfPackage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.showPersonalStateOfPackage();
        }
    }

    public class SetNameCommand extends ViewCommand<PackageEditView> {

        /**
         * This is the same Editable object that was passed to setName; later edits to it change
         * what apply delivers.
         */
        public final Editable name;

        SetNameCommand(Editable name) {
            super("setName", OneExecutionStateStrategy.class);

            this.name = name;
        }

        @Override
        public void apply(PackageEditView view) {
            view.setName(name);
        }
    }

    public class ShowTeamStateOfPackageCommand extends ViewCommand<PackageEditView> {

        ShowTeamStateOfPackageCommand() {
            // Team and personal state are separate one-execution commands with different tags, so
            // if both are queued while detached, both are delivered in call order.
            super("showTeamStateOfPackage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.showTeamStateOfPackage();
        }
    }

    public class ShowWithoutScopeSelectorCommand extends ViewCommand<PackageEditView> {

        ShowWithoutScopeSelectorCommand() {
            // Like the scope selector command, it is delivered once, either immediately or to the
            // first view that attaches.
            super("showWithoutScopeSelector", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.showWithoutScopeSelector();
        }
    }

    public class ShowExistPackageNameAlertCommand extends ViewCommand<PackageEditView> {

        ShowExistPackageNameAlertCommand() {
            super("showExistPackageNameAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PackageEditView view) {
            view.showExistPackageNameAlert();
        }
    }
}
