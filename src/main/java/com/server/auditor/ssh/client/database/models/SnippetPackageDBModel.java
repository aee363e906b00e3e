package com.server.auditor.ssh.client.database.models;

/** A snippet package: a named folder of snippets, personal or shared with the team. */
public class SnippetPackageDBModel extends DbModel {

    private String label;

    public SnippetPackageDBModel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
