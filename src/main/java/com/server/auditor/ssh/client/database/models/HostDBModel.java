/*
 * Holds one host record: a label and address given at construction, a content string, and four
 * Long ids (groupId, sshConfigId, telnetConfigId, localConfigId) that stay null until set. Every
 * field is read and replaced through plain getters and setters with no checks, so null is accepted
 * for any of them.
 */
package com.server.auditor.ssh.client.database.models;

public class HostDBModel extends DbModel {

    private String label;
    private String address;
    /**
     * A boxed Long rather than long, so null can mean that no id is set. The same holds for the
     * other three ids.
     */
    private Long groupId;
    private Long sshConfigId;
    private Long telnetConfigId;
    private String content;
    private Long localConfigId;

    /**
     * Neither argument is checked, so a null label or address is stored as given.
     */
    public HostDBModel(String label, String address) {
        this.label = label;
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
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

    public Long getLocalConfigId() {
        return localConfigId;
    }

    public void setLocalConfigId(Long localConfigId) {
        this.localConfigId = localConfigId;
    }
}
