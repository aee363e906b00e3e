package com.server.auditor.ssh.client.presenters.premium.trial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.app.repo.UserProfileApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Pro-trial-expired screen's account fetch: its status is "processing", then "success",
 * "failed" or "offline". Once the account is known the promo counts as shown; a failed fetch lets
 * it show again.
 */
class ProTrialExpiredViewModel : ViewModel() {

    private val status = MutableLiveData("processing")
    val bulkAccountLiveData: LiveData<String> get() = status

    init {
        viewModelScope.launch {
            val container = AppContainer.getInstance()
            val result = UserProfileApiRepository(container.restApiClientFactory, Dispatchers.IO, Gson())
                .requestUserProfile()
            status.value = when (result) {
                is UserProfileApiRepository.Result.Success -> "success"
                UserProfileApiRepository.Result.Idle -> "offline"
                else -> "failed"
            }
        }
    }

    fun onFetchAccountDetailsSuccess() = markPromoShown(true)

    fun onFetchAccountDetailsFailed() = markPromoShown(false)

    private fun markPromoShown(shown: Boolean) {
        AppContainer.getInstance().insensitiveKeyValueRepository.edit().putBoolean(PROMO_SHOWN_KEY, shown).apply()
    }

    companion object {
        const val PROMO_SHOWN_KEY = "IS_TRIAL_PROMO_SHOWED"
    }
}
