/*
 * Calls the welcome screen takes from its presenter: slider setup, slide selection and animation,
 * button state, and moves to the login, sign-up or setup-choice screens.
 */
package com.server.auditor.ssh.client.keys.generate.contracts;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface WelcomeScreenView extends MvpView {
    @AddToEndSingle
    void initViews();

    @AddToEndSingle
    void initWelcomeSlider(List<Integer> slides);

    @AddToEndSingle
    void preSelectedSlide(int position);

    /**
     * Animations and screen moves run once; slider and button setup are replayed to a reattached
     * view.
     */
    @OneExecution
    void playSlideAnimation(int position);

    @OneExecution
    void selectSlide(int position);

    @AddToEndSingle
    void updateLoginButtonVisibility(boolean state);

    @AddToEndSingle
    void changeImNewButtonToNext();

    @OneExecution
    void showLoginScreen();

    @OneExecution
    void showSignUpScreen();

    @OneExecution
    void showPickYourSetupScreen();

    @OneExecution
    void finishNotInitiated();
}
