package com.server.auditor.ssh.client.billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The activity's purchase state: true once a subscription was bought. */
class BillingStateViewModel : ViewModel() {
    val subscriptionPurchased = MutableLiveData<Boolean>()
}
