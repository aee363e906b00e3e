package com.server.auditor.ssh.client.synchronization.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The backend's answer to a sign-in: the account's name and its API key. */
public class AuthResponseModel implements Serializable {

    @SerializedName("username")
    private String username;
    @SerializedName("api_key")
    private String apiKey;

    public String getUsername() {
        return username;
    }

    public String getApiKey() {
        return apiKey;
    }
}
