package com.server.auditor.ssh.client.app

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the backend API client for the signed-in account, at the base URL the settings give. */
class RestApiClientFactory(
    private val appContainer: AppContainer,
    private val appVersion: String,
) {

    /** Null while no account is signed in. */
    val syncRestInterface: SyncRestInterface?
        get() {
            val apiKey = appContainer.apiKey ?: return null
            return create("ApiKey ${apiKey.username}:${apiKey.key}")
        }

    /** For the calls made before an account is signed in. */
    val authRestInterface: SyncRestInterface
        get() = create(null)

    private fun create(authorization: String?): SyncRestInterface {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("X-App-Version", appVersion)
            authorization?.let { request.header("Authorization", it) }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(appContainer.apiBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SyncRestInterface::class.java)
    }
}
