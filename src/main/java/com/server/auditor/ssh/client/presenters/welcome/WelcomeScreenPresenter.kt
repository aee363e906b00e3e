package com.server.auditor.ssh.client.presenters.welcome

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.keys.generate.contracts.WelcomeScreenView
import moxy.MvpPresenter

/**
 * The welcome carousel. Its button reads "I'm new" and leads a new user on until the user browses
 * the slides; then it is "Next" and steps through them. The experiment may send new users to
 * sign-up instead of the setup choice.
 */
class WelcomeScreenPresenter(private val experiments: Map<String, String>?) : MvpPresenter<WelcomeScreenView>() {

    private var currentSlide = 0
    private var browsing = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
        viewState.initWelcomeSlider(SLIDES)
        viewState.preSelectedSlide(0)
        viewState.updateLoginButtonVisibility(true)
    }

    fun onSlideSelected(position: Int) {
        currentSlide = position
        viewState.playSlideAnimation(position)
    }

    fun onCarouselTouched() {
        if (!browsing) {
            browsing = true
            viewState.changeImNewButtonToNext()
        }
    }

    fun onNextButtonClicked() {
        if (browsing && currentSlide < SLIDES.size - 1) {
            viewState.selectSlide(currentSlide + 1)
        } else {
            onSkipButtonClicked()
        }
    }

    fun onSkipButtonClicked() {
        if (experiments?.get(WELCOME_EXPERIMENT) == SIGN_UP_VARIANT) {
            viewState.showSignUpScreen()
        } else {
            viewState.showPickYourSetupScreen()
        }
    }

    fun onLoginButtonClicked() {
        viewState.showLoginScreen()
    }

    fun onBackPressed() {
        if (browsing && currentSlide > 0) {
            viewState.selectSlide(currentSlide - 1)
        } else {
            viewState.finishNotInitiated()
        }
    }

    companion object {
        const val WELCOME_EXPERIMENT = "android_welcome_screen_V3"
        const val SIGN_UP_VARIANT = "sign_up"
        private val SLIDES = listOf(R.string.welcome_slide_hosts, R.string.welcome_slide_sync, R.string.welcome_slide_team)
    }
}
