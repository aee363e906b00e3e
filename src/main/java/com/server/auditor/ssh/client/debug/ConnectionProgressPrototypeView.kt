/*
 * Declares the calls a presenter makes on the connection progress prototype screen. The Moxy
 * strategy annotation on each one decides how ConnectionProgressPrototypeViewState keeps the call
 * while no view is attached.
 */
package com.server.auditor.ssh.client.debug

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ConnectionProgressPrototypeView : MvpView {
    @AddToEndSingle
    fun showInitialState()

    @OneExecution
    fun addIdentityStep()

    @OneExecution
    fun addKeyStep()

    @OneExecution
    fun addPasswordStep()

    @OneExecution
    fun addInteractiveStep()

    @OneExecution
    fun addFingerprintStep()

    @OneExecution
    fun markSuccess()

    @OneExecution
    fun markFailed()

    @OneExecution
    fun showProgress()

    @OneExecution
    fun hideProgress()
}
