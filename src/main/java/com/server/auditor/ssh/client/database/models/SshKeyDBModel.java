package com.server.auditor.ssh.client.database.models;

public class SshKeyDBModel extends DbModel {

    private String label;

    public SshKeyDBModel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
