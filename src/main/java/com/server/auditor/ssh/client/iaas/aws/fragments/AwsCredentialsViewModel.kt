/*
 * Holds the access key, secret key and region as three separate LiveData values. The bucket
 * screens read them, and clearing also wipes the stored copy.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.app.AppContainer
import com.server.auditor.ssh.client.data.AwsCredentialsStorage

/** The AWS credentials the bucket screens of one activity use. */
class AwsCredentialsViewModel : ViewModel() {
    /**
     * The mutable holders are private; readers get them only through the read-only LiveData
     * getters.
     */
    private val accessKey = MutableLiveData<String>()
    private val secretKey = MutableLiveData<String>()
    private val region = MutableLiveData<String>()

    val accessKeyLiveData: LiveData<String> get() = accessKey
    val secretKeyLiveData: LiveData<String> get() = secretKey
    val regionLiveData: LiveData<String> get() = region

    /**
     * The three values are set one after another, so an observer of one field can run before the
     * other two are updated.
     */
    fun setCredentials(accessKey: String, secretKey: String, region: String) {
        this.accessKey.value = accessKey
        this.secretKey.value = secretKey
        this.region.value = region
    }

    /** Forgets them here and in the saved credentials. */
    fun clearAwsCredentials() {
        // Null is posted to each field, so observers also see the cleared state.
        accessKey.value = null
        secretKey.value = null
        region.value = null
        // A new storage wrapper is built on each call, over the app container's key-value storage.
        AwsCredentialsStorage(AppContainer.getInstance().keyValueStorage).clearCredentials()
    }
}
