package com.server.auditor.ssh.client.synchronization.api.submodels;

import com.google.gson.annotations.SerializedName;

/**
 * A link from a synced record to another record, e.g. a host's group, sent as {"id": ...}.
 */
public class WithRecourseId {
    @SerializedName("id")
    private Long id;

    public Long getId() {
        return id;
    }
}
