package com.server.auditor.ssh.client.models.connections;

import java.io.Serializable;

/** Something the app connects to, as the SFTP screens hand it on. */
public interface Connection extends Serializable {

    long getId();

    String getLabel();
}
