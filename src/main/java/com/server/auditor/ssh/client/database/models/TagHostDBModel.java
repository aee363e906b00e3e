/*
 * Pairs a hostId with a tagId. Both are primitive longs that read 0 until set, and only their
 * setters change them.
 */
package com.server.auditor.ssh.client.database.models;

public class TagHostDBModel extends DbModel {

    private long hostId;
    private long tagId;

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }
}
