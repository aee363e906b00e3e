/*
 * Drives the screen shown once a Pro trial account is registered. On the first attach it sets up
 * the view and plays the confetti, and either way of leaving ends the screen the same way.
 */
package com.server.auditor.ssh.client.presenters.welcome

import android.app.Activity
import com.server.auditor.ssh.client.contracts.auth.ProTrialAccountContract
import moxy.MvpPresenter

/** The Pro trial's welcome after registering: confetti, then on to the app. */
class ProTrialAccountSuccessfullyRegisteredPresenter : MvpPresenter<ProTrialAccountContract>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.playConfettiAnimation()
    }

    fun onActionButtonClicked() {
        viewState.finishWithResult(Activity.RESULT_OK)
    }

    /**
     * Back is not a cancel here: it gives the same RESULT_OK as the action button, so the caller
     * cannot tell the two apart.
     */
    fun onBackPressed() {
        viewState.finishWithResult(Activity.RESULT_OK)
    }
}
