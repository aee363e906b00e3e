/*
 * Holds one stored completion command on top of the common record fields of DbModel.
 */
package com.server.auditor.ssh.client.database.models;

public class CompletionDBModel extends DbModel {

    private String command;

    public CompletionDBModel(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
