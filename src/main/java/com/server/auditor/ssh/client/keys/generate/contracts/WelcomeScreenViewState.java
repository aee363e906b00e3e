/*
 * Moxy view state for WelcomeScreenView: each method records a command before passing the call on,
 * so a view attached later can be brought up to date. Each interface method follows the same
 * steps. It builds the command, lets its strategy record it with beforeApply, and stops if no view
 * is attached. Otherwise it calls each attached view and lets the strategy clean up with
 * afterApply. The nested command classes carry the arguments and a tag equal to the method name,
 * which is what AddToEndSingleStrategy matches on.
 */
package com.server.auditor.ssh.client.keys.generate.contracts;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the WelcomeScreenView calls for views that attach later, each by its strategy.
 */
public class WelcomeScreenViewState extends MvpViewState<WelcomeScreenView> implements WelcomeScreenView {

    @Override
    public void initViews() {
        InitViewsCommand command = new InitViewsCommand();
        // The command is recorded before the view check, so a call made while no view is attached
        // is still stored and applied when a view attaches.
        viewCommands.beforeApply(command);

        // No view method runs now; the stored command stands in for this call.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call.
        for (WelcomeScreenView view : views) {
            view.initViews();
        }

        // For AddToEndSingleStrategy afterApply does nothing, so the command stays for later
        // views.
        viewCommands.afterApply(command);
    }

    @Override
    public void initWelcomeSlider(List<Integer> slides) {
        // The command keeps the same list object, not a copy, so later changes to that list show
        // when it is replayed.
        InitWelcomeSliderCommand command = new InitWelcomeSliderCommand(slides);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.initWelcomeSlider(slides);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void preSelectedSlide(int position) {
        // Pre-selection is kept and replayed, unlike selectSlide, so a recreated view starts on
        // the last pre-selected position.
        PreSelectedSlideCommand command = new PreSelectedSlideCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.preSelectedSlide(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void playSlideAnimation(int position) {
        PlaySlideAnimationCommand command = new PlaySlideAnimationCommand(position);
        viewCommands.beforeApply(command);

        // Skipping afterApply here leaves this one-execution command in the queue, so the
        // animation plays once when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.playSlideAnimation(position);
        }

        // OneExecutionStateStrategy drops the command here, so the animation is not replayed to a
        // later view.
        viewCommands.afterApply(command);
    }

    @Override
    public void selectSlide(int position) {
        SelectSlideCommand command = new SelectSlideCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.selectSlide(position);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateLoginButtonVisibility(boolean state) {
        // Only the last visibility value is kept; a call with true and then one with false replay
        // as just false.
        UpdateLoginButtonVisibilityCommand command = new UpdateLoginButtonVisibilityCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.updateLoginButtonVisibility(state);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void changeImNewButtonToNext() {
        // There is no argument to replace, so repeat calls collapse to a single stored command.
        ChangeImNewButtonToNextCommand command = new ChangeImNewButtonToNextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.changeImNewButtonToNext();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoginScreen() {
        // Navigation runs once; an attaching view never reopens the login screen from stored
        // state.
        ShowLoginScreenCommand command = new ShowLoginScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showLoginScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSignUpScreen() {
        ShowSignUpScreenCommand command = new ShowSignUpScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showSignUpScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPickYourSetupScreen() {
        ShowPickYourSetupScreenCommand command = new ShowPickYourSetupScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.showPickYourSetupScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishNotInitiated() {
        // Like the navigation calls, finishing is delivered once and then dropped.
        FinishNotInitiatedCommand command = new FinishNotInitiatedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WelcomeScreenView view : views) {
            view.finishNotInitiated();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class stores the arguments of one call and replays them through apply.
     */
    public class InitViewsCommand extends ViewCommand<WelcomeScreenView> {
        InitViewsCommand() {
            // The tag is the method name, so a new InitViewsCommand replaces the previous one
            // under AddToEndSingleStrategy.
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.initViews();
        }
    }

    public class InitWelcomeSliderCommand extends ViewCommand<WelcomeScreenView> {
        public final List<Integer> slides;

        InitWelcomeSliderCommand(List<Integer> slides) {
            // Two calls with lists A and then B leave only the command with B in the queue.
            super("initWelcomeSlider", AddToEndSingleStrategy.class);
            this.slides = slides;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.initWelcomeSlider(slides);
        }
    }

    public class PreSelectedSlideCommand extends ViewCommand<WelcomeScreenView> {
        public final int position;

        PreSelectedSlideCommand(int position) {
            super("preSelectedSlide", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.preSelectedSlide(position);
        }
    }

    public class PlaySlideAnimationCommand extends ViewCommand<WelcomeScreenView> {
        public final int position;

        PlaySlideAnimationCommand(int position) {
            // Each call adds its own command; the strategy removes it after it has been applied.
            super("playSlideAnimation", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.playSlideAnimation(position);
        }
    }

    public class SelectSlideCommand extends ViewCommand<WelcomeScreenView> {
        public final int position;

        SelectSlideCommand(int position) {
            // Same strategy as playSlideAnimation: a selection that has been applied to a view is
            // gone from the queue.
            super("selectSlide", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.selectSlide(position);
        }
    }

    public class UpdateLoginButtonVisibilityCommand extends ViewCommand<WelcomeScreenView> {
        public final boolean state;

        UpdateLoginButtonVisibilityCommand(boolean state) {
            // The stored state value is what a reattaching view receives, not any earlier one.
            super("updateLoginButtonVisibility", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.updateLoginButtonVisibility(state);
        }
    }

    public class ChangeImNewButtonToNextCommand extends ViewCommand<WelcomeScreenView> {
        ChangeImNewButtonToNextCommand() {
            super("changeImNewButtonToNext", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.changeImNewButtonToNext();
        }
    }

    public class ShowLoginScreenCommand extends ViewCommand<WelcomeScreenView> {
        ShowLoginScreenCommand() {
            super("showLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showLoginScreen();
        }
    }

    public class ShowSignUpScreenCommand extends ViewCommand<WelcomeScreenView> {
        ShowSignUpScreenCommand() {
            super("showSignUpScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showSignUpScreen();
        }
    }

    public class ShowPickYourSetupScreenCommand extends ViewCommand<WelcomeScreenView> {
        ShowPickYourSetupScreenCommand() {
            super("showPickYourSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            view.showPickYourSetupScreen();
        }
    }

    public class FinishNotInitiatedCommand extends ViewCommand<WelcomeScreenView> {
        FinishNotInitiatedCommand() {
            // One-shot as well, so a finish request made with no view attached waits for the next
            // view.
            super("finishNotInitiated", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WelcomeScreenView view) {
            // apply calls the view directly; it is used when stored commands are replayed to an
            // attaching view.
            view.finishNotInitiated();
        }
    }
}
