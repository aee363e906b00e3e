package com.server.auditor.ssh.client.app.interactors

import androidx.lifecycle.LiveData
import com.server.auditor.ssh.client.models.UserAccount

/** Fetches the signed-in account from the backend and tells what plan it holds. */
interface UserAccountInteractor {

    val userAccountLiveData: LiveData<UserAccount>

    fun refreshAccount()

    interface Callbacks {
        /** The account's plan has ended. */
        fun onTrialExpired()
    }
}
