/*
 * Drives a debug screen that previews connection progress. Each button handler launches a
 * coroutine in presenterScope and forwards exactly one command to viewState, which passes it on to
 * the view. The initial state is shown once, on the first view attach. No state is kept here, so
 * steps and results appear in whatever order the buttons are pressed.
 */
package com.server.auditor.ssh.client.debug

import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

internal class ConnectionProgressPrototypePresenter : MvpPresenter<ConnectionProgressPrototypeView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInitialState()
    }

    fun onAddIdentityStepPressed() {
        // presenterScope is cancelled when the presenter is destroyed, so a press arriving after
        // that sends no command.
        presenterScope.launch {
            viewState.addIdentityStep()
        }
    }

    fun onAddKeyStepPressed() {
        presenterScope.launch {
            viewState.addKeyStep()
        }
    }

    fun onAddPasswordStepPressed() {
        presenterScope.launch {
            viewState.addPasswordStep()
        }
    }

    fun onAddInteractiveStepPressed() {
        presenterScope.launch {
            viewState.addInteractiveStep()
        }
    }

    fun onAddFingerprintStepPressed() {
        presenterScope.launch {
            viewState.addFingerprintStep()
        }
    }

    fun onMarkSuccessPressed() {
        presenterScope.launch {
            viewState.markSuccess()
        }
    }

    fun onMarkFailedPressed() {
        presenterScope.launch {
            viewState.markFailed()
        }
    }

    fun onShowProgressPressed() {
        presenterScope.launch {
            viewState.showProgress()
        }
    }

    fun onHideProgressPressed() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }
}
