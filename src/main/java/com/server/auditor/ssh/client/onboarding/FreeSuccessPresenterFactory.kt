/*
 * Supplies the Moxy delegate in FreeSuccessScreen with a new FreeSuccessPresenter each time it is
 * invoked.
 */
package com.server.auditor.ssh.client.onboarding

import com.server.auditor.ssh.client.presenters.welcome.FreeSuccessPresenter

internal object FreeSuccessPresenterFactory :(() -> FreeSuccessPresenter) {
    override fun invoke(): FreeSuccessPresenter {
        return FreeSuccessPresenter()
    }
}
