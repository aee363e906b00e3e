package com.server.auditor.ssh.client.synchronization.api.models.user;

import com.google.gson.annotations.SerializedName;

/** The account as the backend describes it. */
public class BulkAccountResponse {

    @SerializedName("username")
    private String username;

    public String getUsername() {
        return username;
    }
}
