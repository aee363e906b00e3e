/*
 * Holds a group's stored columns (title, parent and config ids, and content) on top of DbModel's
 * common fields. It also holds a nested-host count that GroupDBAdapter neither writes nor reads.
 */
package com.server.auditor.ssh.client.database.models;

public class GroupDBModel extends DbModel {

    private String title;
    /**
     * These fields are boxed so a group with no parent or no config can hold null, which getLong
     * returns for a NULL column.
     */
    private Long parentGroupId;
    private Long sshConfigId;
    private Long telnetConfigId;
    private String content;
    /**
     * This is not a column: it starts at 0 for every loaded group and holds only what a caller
     * sets.
     */
    private int countAllNestedHosts;

    public GroupDBModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getParentGroupId() {
        return parentGroupId;
    }

    public void setParentGroupId(Long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public Long getTelnetConfigId() {
        return telnetConfigId;
    }

    public void setTelnetConfigId(Long telnetConfigId) {
        this.telnetConfigId = telnetConfigId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCountAllNestedHosts() {
        return countAllNestedHosts;
    }

    public void setCountAllNestedHosts(int countAllNestedHosts) {
        this.countAllNestedHosts = countAllNestedHosts;
    }
}
