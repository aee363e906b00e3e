/*
 * Keeps which of two setup choices the user picked and routes Continue by it. Continue starts
 * disabled and is enabled by the first pick. Option 1 leads to sign-up and option 2 to the free
 * success screen, while the secondary button leads to login whatever was picked.
 */
package com.server.auditor.ssh.client.presenters.welcome

import com.server.auditor.ssh.client.contracts.auth.AuthContractView
import moxy.MvpPresenter

/**
 * Pick your setup: several devices (option 1) need an account to sync, so they go to sign-up; one
 * device (option 2) goes on free.
 */
class WelcomePickYourSetupPresenter : MvpPresenter<AuthContractView>() {

    /**
     * 0 means nothing is picked yet. Continue stays disabled until a pick, and with 0 the when in
     * onContinueButtonClicked matches no branch and does nothing.
     */
    private var selectedOption = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.updateContinueButtonEnabled(false)
    }

    fun onMultipleOptionClicked() = select(MULTIPLE)

    fun onSingleOptionClicked() = select(SINGLE)

    /**
     * A repeated or changed pick just overwrites the choice, so the last option tapped wins.
     */
    private fun select(option: Int) {
        selectedOption = option
        viewState.selectOption(option)
        viewState.updateContinueButtonEnabled(true)
    }

    fun onContinueButtonClicked() {
        when (selectedOption) {
            MULTIPLE -> viewState.navigateSignUp()
            SINGLE -> viewState.navigateSuccessFree()
        }
    }

    fun onSecondaryButtonClicked() {
        viewState.navigateLogin()
    }

    fun onBackPressed() {
        viewState.navigateBack()
    }

    private companion object {
        const val MULTIPLE = 1
        const val SINGLE = 2
    }
}
