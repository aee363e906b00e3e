/*
 * Object usable as a no-argument function that builds a new
 * ProTrialAccountSuccessfullyRegisteredPresenter for the screen's Moxy delegate on each call.
 */
package com.server.auditor.ssh.client.onboarding

import com.server.auditor.ssh.client.presenters.welcome.ProTrialAccountSuccessfullyRegisteredPresenter

internal object ProTrialPresenterFactory : (() -> ProTrialAccountSuccessfullyRegisteredPresenter) {
    override fun invoke(): ProTrialAccountSuccessfullyRegisteredPresenter {
        return ProTrialAccountSuccessfullyRegisteredPresenter()
    }
}
