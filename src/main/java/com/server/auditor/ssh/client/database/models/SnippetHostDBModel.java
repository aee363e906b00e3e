/*
 * Links a snippetId to a hostId and gives the pair value equality, so instances can be matched in
 * sets and maps by those two ids alone. Inherited DbModel state plays no part in the comparison.
 */
package com.server.auditor.ssh.client.database.models;

import java.util.Objects;

/** A default host of a snippet. Two rows are equal when they link the same snippet and host. */
public class SnippetHostDBModel extends DbModel {

    private Long snippetId;
    private long hostId;

    public SnippetHostDBModel(Long snippetId, long hostId) {
        this.snippetId = snippetId;
        this.hostId = hostId;
    }

    public Long getSnippetId() {
        return snippetId;
    }

    public void setSnippetId(Long snippetId) {
        this.snippetId = snippetId;
    }

    public long getHostId() {
        return hostId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SnippetHostDBModel)) return false;
        SnippetHostDBModel row = (SnippetHostDBModel) other;
        // Objects.equals lets two null snippetIds match, so (null, 5) equals (null, 5) but not (3,
        // 5).
        return Objects.equals(snippetId, row.snippetId) && hostId == row.hostId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(snippetId, hostId);
    }
}
