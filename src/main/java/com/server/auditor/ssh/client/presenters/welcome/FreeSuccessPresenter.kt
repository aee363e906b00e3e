package com.server.auditor.ssh.client.presenters.welcome

import android.app.Activity
import com.server.auditor.ssh.client.contracts.auth.AuthView
import moxy.MvpPresenter

/** The free plan's welcome: confetti once, then on to the app or to the Pro overview. */
class FreeSuccessPresenter : MvpPresenter<AuthView>() {

    private var confettiPlayed = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.playConfettiAnimation()
        confettiPlayed = true
    }

    /** A view made again (after rotation) shows the confetti's end instead of playing it again. */
    override fun attachView(view: AuthView) {
        val again = confettiPlayed
        super.attachView(view)
        if (again) viewState.markAnimationFinished()
    }

    fun onActionButtonClicked() {
        viewState.finishWithResult(Activity.RESULT_OK)
    }

    fun onLearnMoreClicked() {
        viewState.showTermiusOverviewToSignUp()
    }

    fun onBackPressed() {
        viewState.finishWithResult(Activity.RESULT_OK)
    }
}
