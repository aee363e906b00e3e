package com.server.auditor.ssh.client.synchronization.api.models;

import com.google.gson.annotations.SerializedName;

/** The signed-in account's name and the key the backend gave it. */
public class ApiKey {

    @SerializedName("username")
    private final String username;
    @SerializedName("key")
    private final String key;

    public ApiKey(String username, String key) {
        this.username = username;
        this.key = key;
    }

    public String getUsername() {
        return username;
    }

    public String getKey() {
        return key;
    }
}
